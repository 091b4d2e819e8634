package com.xi6666.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the time left as "HH:MM:SS" and counts it down once a second. start replaces any count
 * already running; at the end the text stays at "00:00:00".
 */
public class CountdownView extends TextView {
    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        stop();
        if (millis <= 0) {
            showTime(0);
            return;
        }
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(DensityUtil.toTwoDigitText((int) (seconds / 3600)) + ":"
                + DensityUtil.toTwoDigitText((int) (seconds / 60 % 60)) + ":"
                + DensityUtil.toTwoDigitText((int) (seconds % 60)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
