/*
 * Three unrelated static helpers: a short toast, the dialer opened with a number, and a list check
 * that treats null as empty.
 */
package com.xi6666.order.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static boolean isEmpty(List<?> list) {
        // Null counts as empty, so callers don't need a separate null check.
        return list == null || list.isEmpty();
    }
}
