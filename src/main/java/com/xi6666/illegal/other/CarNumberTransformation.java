package com.xi6666.illegal.other;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows plate, engine and frame numbers in capitals while they are typed; the text itself keeps
 * what was typed.
 */
public class CarNumberTransformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
