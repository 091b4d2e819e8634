// Small replacement for the ConvenientBanner library (not served by the registry): only what the app calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Gives a new page holder for each page the banner shows.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
