/*
 * Callback receiving one int position when an implementer signals an index change.
 */
package com.xi6666.common;

public interface OnIndexChangedListener {

    void onIndexChanged(int position);
}
