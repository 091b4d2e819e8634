package com.xi6666.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Random;

/**
 * Text view that rolls the digits of a new text through random digits for a moment before it
 * settles on the text. Characters that are not digits stay as they are while rolling.
 */
public class RandomTextView extends AppCompatTextView {
    private static final int FRAMES = 10;
    private static final long FRAME_MILLIS = 40;

    private final Random random = new Random();
    private String finalText = "";
    private int frame;

    public RandomTextView(Context context) {
        this(context, null);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts rolling towards text; a roll still under way ends on the newest text.
     */
    public void setRandomText(String text) {
        finalText = text == null ? "" : text;
        frame = 0;
        removeCallbacks(rollFrame);
        post(rollFrame);
    }

    private final Runnable rollFrame = new Runnable() {
        @Override
        public void run() {
            if (frame >= FRAMES) {
                setText(finalText);
                return;
            }
            frame++;
            char[] chars = finalText.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (Character.isDigit(chars[i])) {
                    chars[i] = (char) ('0' + random.nextInt(10));
                }
            }
            setText(new String(chars));
            postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollFrame);
        super.onDetachedFromWindow();
    }
}
