/*
 * Reduces a string to one upper-case letter for index grouping. If pinyin4j has readings for the
 * first character, the result is the first letter of its first reading. An ASCII letter is
 * upper-cased, and anything else, including a null or empty string, gives '#'.
 */
package com.xi6666.car.adapter;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class InitialLetterUtil {

    /**
     * Returns the upper-case initial letter of the given text (the pinyin initial for Chinese
     * characters), or "#" when there is none.
     */
    public static String getInitialLetter(String sourceStr) {
        String result = "#";
        if (TextUtils.isEmpty(sourceStr)) return result;
        char headChar = 0;
        try {
            headChar = sourceStr.charAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] headStringArray = PinyinHelper.toHanyuPinyinStringArray(headChar);

        if (headStringArray == null) {

            // A null array means pinyin4j has no reading for this character, so the code tests it
            // as a plain letter.
            if (headChar >= 'a' && headChar <= 'z') {
                // Subtracting 32 turns an ASCII lower-case letter into its upper-case form, so 'b'
                // becomes 'B'.
                headChar -= 32;
            }
            if (headChar >= 'A' && headChar <= 'Z') {

                result = String.valueOf(headChar);
            } else {

                result = "#";
            }
        } else {

            // Only the first of several readings is used. Its lower-case first letter is
            // upper-cased the same way, so a reading starting with 'z' yields 'Z'.
            result = String.valueOf((char) (headStringArray[0].charAt(0) - 32));
        }

        if(result == null) return "?";

        return result;
    }
}
