/*
 * Converts dp and sp sizes to pixels with the context's display metrics, and formats integers as
 * two-character text; both conversions return 0 for non-positive input.
 */
package com.xi6666.view.countdownview;

import android.content.Context;

final class DensityUtil {

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: density 1.5 and 3 dp give 4.5
     * + 0.5 = 5 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return dpValue <= 0 ? 0 : (int) (context.getResources().getDisplayMetrics().density * dpValue + 0.5f);
    }

    public static float sp2px(Context context, float spValue) {
        return spValue <= 0 ? 0 : spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 5 gives "05" and 42 gives "42", while above 99 the last digit is dropped, so 123 gives "12".
     */
    public static String toTwoDigitText(int number) {
        String text;
        if (number > 99) {
            text = String.valueOf(number / 10);
        } else if (number <= 9) {
            text = "0" + number;
        } else {
            text = String.valueOf(number);
        }

        return text;
    }

    public static String padTwoDigits(int number) {
        return (number < 10) ? "0" + number : String.valueOf(number);
    }

}
