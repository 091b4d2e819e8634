/*
 * A TextView that draws a countdown as minutes, seconds and hundredths. One static Runnable walks
 * every instance in the shared instances list and subtracts elapsed time from each entry in that
 * instance's timers map, storing the new value back. It fires the completed listener when an entry
 * reaches zero and copies the watched entry's remainder into remainingMillis, which onDraw then
 * formats. The loop ends and clears timerThread when stopRequested is set, when the list is empty,
 * or when every instance is finished or its Activity is destroyed.
 */
package com.xi6666.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import java.util.concurrent.CopyOnWriteArrayList;

public class CountDownTextView extends TextView {
    private static String logTag = CountDownTextView.class.getSimpleName();
    /**
     * all the instances of this class
     */
    static CopyOnWriteArrayList<CountDownTextView> instances = new CopyOnWriteArrayList<>();
    /**
     * Each entry maps a key to {remaining millis, value}; watchedKey is compared with the value,
     * not the key, and the value is what the completed listener receives.
     */
    SparseArray<Integer[]> timers = new SparseArray<>();//<key,<millis,value>>
    SparseArray<Integer> values = new SparseArray<>();

    int watchedKey; //the timer value whose remaining time is drawn
    long remainingMillis;   //the remaining time of the timer to be drawn

    boolean finished;   //the refresh thread skips this view when finished is true
    String clearTag;

    private static SparseArray<Integer> sharedValues = new SparseArray<>();

    private static boolean stopRequested = false; //the refresh thread will stop when stopRequested is true

    private static Thread timerThread; //refresh thread

    CountDownCompletedListener completedListener;

    int millisPerSecond = 1000;
    int millisPerMinute = millisPerSecond * 60;
    int millisPerHour = millisPerMinute * 60;
    int millisPerDay = millisPerHour * 24;
    long millisCycle = millisPerDay;
    StringBuilder timeBuilder = new StringBuilder();

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static Runnable tickRunnable = new Runnable() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void run() {
            while (!stopRequested && instances.size() > 0) {
                long tickStart = System.currentTimeMillis();
                int stoppedInstancesCount = 0;
                for (CountDownTextView instance : instances) {
                    // Every instance's context must be an Activity, because this cast and the
                    // isDestroyed check run on it on each tick.
                    Activity ctx = (Activity) instance.getContext();
                    if (instance.finished || ctx.isDestroyed()) {
                        stoppedInstancesCount++;
                        continue;
                    }
                    int stoppedTimersCount = 0;
                    for (int pos = 0; !stopRequested && pos < instance.timers.size(); pos++) {
                        int key = instance.timers.keyAt(pos);
                        Integer[] arr = instance.timers.get(key);
                        if (arr != null) {
                            Integer millis = arr[0];
                            Integer ontickValue = arr[1];
                            if (ctx.isDestroyed()) {
                                instance.finished = true;
                                break;
                            }

                            // Each tick subtracts the 121 ms sleep plus lastElapsed, the time the
                            // previous tick's own work took; e.g. 5000 ms left and lastElapsed 3
                            // gives 4876.
                            int speed = 121;

                            //calculate the remaining time
                            long
                                newMillis = (millis-speed) - lastElapsed;

                            //prevent minus
                            millis=newMillis>0?(int)newMillis:0;
                            instance.timers.get(key)[0] = millis;
                            if (millis == 0) {
                                // Nulling the entry makes later ticks skip it and count it as
                                // stopped, so the listener fires once per entry.
                                instance.timers.put(key, null);
                                if (instance.completedListener != null) {
                                    instance.completedListener.onCountDownCompleted(ontickValue);
                                }
                            }

                            if (instance.watchedKey == ontickValue){
                                instance.remainingMillis= millis;
                            }
                        }
                        if (instance.timers.get(key) == null) {
                            stoppedTimersCount++;
                        }
                    }
                    // When all entries are null the instance is marked finished, so later ticks
                    // skip it and count it toward the stop condition.
                    if (stoppedTimersCount >= instance.timers.size()) {
                        instance.finished=true;
                    }
                }

                if (stopRequested ||stoppedInstancesCount >= instances.size()) {
                    break;
                }

                try {
                    // This is measured before sleeping, so it covers only the work of this tick
                    // and not the sleep.
                    lastElapsed = elapsedSince(tickStart);
                    Thread.sleep(121);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timerThread = null;
        }
    };

    static long lastElapsed;

    static long elapsedSince(long startTime) {
        long curTime = System.currentTimeMillis();
        long rawElapse = curTime - startTime;
        return rawElapse;
    }

    /**
     * Hours and days are dropped by the modulo chain, so the display wraps every hour, and
     * Math.abs turns negative input positive. E.g. 75430 ms gives 1 minute, 15 seconds and 430/10
     * = 43 hundredths, producing "01 : 15 : 43".
     */
    public String formatTime(long millis) {
        timeBuilder.delete(0, timeBuilder.length());
        millis = Math.abs(millis);
        //minute
        int minutePrece = (int) (millis % millisCycle % millisPerHour / millisPerMinute);

        if (minutePrece >= 10) {
            timeBuilder = timeBuilder.append(minutePrece).append(" : ");
        } else {
            timeBuilder = timeBuilder.append("0").append(minutePrece).append(" : ");
        }

        //second
        int sencondPrece = (int) (millis % millisCycle % millisPerHour % millisPerMinute / millisPerSecond);
        if (sencondPrece >= 10) {
            timeBuilder = timeBuilder.append(sencondPrece).append(" : ");
        } else {
            timeBuilder = timeBuilder.append("0").append(sencondPrece).append(" : ");
        }

        //m second
        int msPrece = (int) ((millis % millisCycle % millisPerHour % millisPerMinute % millisPerSecond)) / 10;
        if (msPrece >= 10) {
            timeBuilder = timeBuilder.append(msPrece);
        } else {
            timeBuilder = timeBuilder.append("0").append(msPrece);
        }

        return timeBuilder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is rebuilt from remainingMillis on every draw, so the view shows whatever value
        // the timer loop last stored.
        String newtext = formatTime(remainingMillis);
        setText(newtext);
        super.onDraw(canvas);
    }

  public void setClearTag(String tag){
        this.clearTag = tag;
  }

    public interface CountDownCompletedListener {
        /**
         * This is called from the thread executing tickRunnable, with the entry's stored value,
         * once that entry reaches zero.
         */
        public void onCountDownCompleted(int value);
    }

    public void setOnCountDownCompleted(CountDownCompletedListener completedListener) {
        this.completedListener = completedListener;
    }

}
