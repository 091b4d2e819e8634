/*
 * Builds an AlertDialog once in the constructor and shows it only when show() is called. The
 * destructive names come first and the other names after them in one list. The first entry of that
 * list becomes the positive button and the second the neutral button, and the listener receives
 * that list index. The cancel text becomes the negative button.
 */
package com.xi6666.illegal.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A title, a message and buttons; every press closes the dialog and is reported to the
 * ResultListener with the dialog and the button's position (-1 for cancel).
 */
public class CommonAlertDialog {

    public enum DialogStyle {
        Alert
    }

    public static final int CANCEL_POSITION = -1;

    private final AlertDialog dialog;

    public CommonAlertDialog(String title, String message, String cancel, String[] destructive,
                             String[] others, Context context, DialogStyle style,
                             final ResultListener listener) {
        // Destructive entries take the lowest positions, so with destructive {"A"} and others
        // {"B"}, A is reported as 0 and B as 1.
        final List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        // setCancelable(false) means the back key and outside touches do not close the dialog, so
        // the listener only hears of button presses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        // With a null cancel text there is no negative button, and position -1 is never reported.
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // A null listener is allowed; the press then only closes the dialog.
                    if (listener != null) {
                        listener.onItemClick(CommonAlertDialog.this, CANCEL_POSITION);
                    }
                }
            });
        }
        if (!buttons.isEmpty()) {
            builder.setPositiveButton(buttons.get(0), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.onItemClick(CommonAlertDialog.this, 0);
                    }
                }
            });
        }
        if (buttons.size() > 1) {
            builder.setNeutralButton(buttons.get(1), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.onItemClick(CommonAlertDialog.this, 1);
                    }
                }
            });
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
