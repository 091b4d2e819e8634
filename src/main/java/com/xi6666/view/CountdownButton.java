package com.xi6666.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The get-code button: a click runs the caller's listener, then the button counts down 60 seconds
 * ("59s", "58s"...) and takes no clicks until the count ends and its text comes back.
 */
public class CountdownButton extends Button implements View.OnClickListener {
    private static final long COUNTDOWN_MILLIS = 60 * 1000L;

    private OnClickListener onClickListener;
    private CountDownTimer timer;
    private CharSequence normalText;
    private Drawable background;

    public CountdownButton(Context context) {
        this(context, null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = getBackground();
        super.setOnClickListener(this);
    }

    /**
     * False shows the button as bare text; true gives it back its background.
     */
    public void setHasBackGround(boolean hasBackGround) {
        setBackground(hasBackGround ? background : null);
    }

    /**
     * The caller's listener runs on each click, before the countdown starts.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        startCountdown();
    }

    private void startCountdown() {
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
