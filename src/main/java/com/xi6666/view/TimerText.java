/*
 * Countdown view. setTime loads the remaining time, and start builds a java.util.Timer whose task
 * posts to a Handler once a second. On that Handler, tick takes off one second and the hour,
 * minute and second TextViews are redrawn with two-digit text. When all four parts reach zero, the
 * timer is cancelled and the OnTimeEndListener is notified. Detaching from the window stops a
 * running countdown, and the next attach restarts it from the time left.
 */
package com.xi6666.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 使用方法：1.new TimerText(context); 2.TimerText.setTime(day,hour,minute,second)
 *          3.TimerText.start()开始 4.OnTimeEndListener中写时间到要做的工作
 */
public class TimerText extends LinearLayout {

    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private Timer timer;
    private Handler handler;
    private TimerTask timerTask;
    /**
     * start checks this to avoid a second Timer; it is cleared when the countdown ends or the view
     * detaches.
     */
    private boolean running = false;
    /**
     * Set only when a detach stops a running countdown, so the next attach knows to restart it.
     */
    private boolean resumeOnAttach = false;
    /**
     * Remaining time. Only hours, minutes and seconds are displayed; days matter only when an hour
     * has to be borrowed.
     */
    private long days, hours, minutes, seconds;
    private OnTimeEndListener endListener;

    public TimerText(Context context) {
        this(context, null);
    }

    public TimerText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setTime(long d, long h, long m, long s) {
        this.days = d;
        this.hours = h;
        this.minutes = m;
        this.seconds = s;
    }

    public interface OnTimeEndListener {
        void onTimeEnd();
    }

    /**
     * Takes off one second by borrowing from the larger units. For example, 0d 1h 0m 0s becomes
     * hours 0, minutes 59, seconds 60, then 59 after the shared decrement. At all zeros it stops
     * the timer and notifies the listener instead.
     */
    private void tick() {
        if (this.seconds == 0) {
            if (this.minutes == 0) {
                if (this.hours == 0) {
                    if (this.days == 0) {
                        this.running = false;
                        this.timer.cancel();
                        if (this.endListener != null) {
                            this.endListener.onTimeEnd();
                        }
                        return;
                    }
                    this.days--;
                    this.hours = 23;
                    this.minutes = 59;
                } else {
                    this.hours--;
                    this.minutes = 59;
                }
                // Set to 60 because the decrement below brings it down to 59.
                this.seconds = 60;
            } else {
                this.minutes--;
                this.seconds = 60;
            }
        }
        this.seconds--;
    }


    public void initView(Context context) {
        // Inflated without a parent and then added, so the layout becomes the single child of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_timertextview, null);
        hoursView = (TextView) view.findViewById(R.id.tv_hours);
        minutesView = (TextView) view.findViewById(R.id.tv_minutes);
        secondsView = (TextView) view.findViewById(R.id.tv_seconds);
        addView(view);
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * The first tick comes one second after start, then one every second. Each call made while not
     * running builds a new Timer and task.
     */
    public void start() {
        if (!isRunning()) {
            this.createTimer();
            this.setRun(true);
            this.timer.schedule(this.timerTask, 1000, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared before start, so later attaches restart only after another detach
        // has stopped the countdown.
        if (this.resumeOnAttach) {
            this.resumeOnAttach = false;
            this.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null && isRunning()) {
            this.timer.cancel();
            // Drops tick posts that are already queued, so no update runs after the stop.
            this.handler.removeCallbacksAndMessages(null);
            this.setRun(false);
            this.resumeOnAttach = true;
        }
    }


    public void createTimer() {
        this.timer = new Timer();
        // Created on the Looper of the thread that calls start. The Timer thread posts here, so
        // tick and the text updates run on that thread rather than on the Timer's.
        this.handler = new Handler() {
        };
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        running = true;
                        TimerText.this.tick();
                        if (days < 0) {
                            setRun(false);
                        }
                        // Values under 10 get a leading zero, e.g. 7 shows as "07"; days are never
                        // displayed, so 1d 2h shows the hours as "02".
                        hoursView.setText(hours < 10 ? "0" + hours : "" + hours);
                        secondsView.setText(seconds < 10 ? "0" + seconds : "" + seconds);
                        minutesView.setText(minutes < 10 ? "0" + minutes : "" + minutes);
                    }
                });
            }
        };
    }

    public void setOnTimeEndListener(OnTimeEndListener endListener) {
        this.endListener = endListener;
    }

    public void setRun(boolean running) {
        this.running = running;
    }


}
