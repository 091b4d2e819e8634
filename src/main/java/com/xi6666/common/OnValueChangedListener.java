/*
 * Callback receiving one int value when an implementer signals a value change.
 */
package com.xi6666.common;

public interface OnValueChangedListener {
    void onValueChanged(int value);
}
