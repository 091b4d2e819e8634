/*
 * startCountDown fixes an end time on the elapsed-realtime clock and posts tick, which compares
 * the clock with that end and either reports the time left or finishes. Each tick reschedules
 * itself after the shorter of the interval and the time left, so the last wait ends right at the
 * end time. Calling startCountDown again removes the pending tick and counts ticks from zero.
 */
package com.xi6666.order.other;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every countDownInterval ms with the time left and the
 * number of ticks before it (0 for the first), then onFinish.
 */
public abstract class CustomCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private int cycleCount;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Uses elapsed realtime, so changes to the wall clock don't shift the count.
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else {
                onTick(millisLeft, cycleCount++);
                handler.postDelayed(this, Math.min(millisLeft, countDownInterval));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void startCountDown() {
        handler.removeCallbacks(tick);
        cycleCount = 0;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public abstract void onTick(long millisUntilFinished, int cycleCount);

    public abstract void onFinish();
}
