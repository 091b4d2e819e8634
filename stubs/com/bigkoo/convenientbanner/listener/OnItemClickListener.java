// Small replacement for the ConvenientBanner library (not served by the registry): only what the app calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the position of the banner page that was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
