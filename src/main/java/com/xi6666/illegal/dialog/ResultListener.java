package com.xi6666.illegal.dialog;

/**
 * Told which button of a CommonAlertDialog was pressed: -1 for the cancel button, otherwise the
 * index among the destructive buttons followed by the other buttons.
 */
public interface ResultListener {
    void onItemClick(Object info, int position);
}
