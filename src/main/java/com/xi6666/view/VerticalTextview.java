/*
 * TextSwitcher that shows the strings of a list one at a time, each for a set time, with a
 * vertical slide between them. Call order matters. setAnimTime installs this view as the factory
 * and sets the slide animations. setTextStillTime creates the Handler that drives the loop, and
 * startFlipping sends that Handler its first message, so setTextStillTime must come before
 * startFlipping. Clicking a line reports the index of the string on screen.
 */
package com.xi6666.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 需要循环物理 执行变换 首页(消息滚动) :调用 setAnimTime(long z) setTextStillTime(long z);
 * startFlipping();
 * 
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

	
	private ArrayList<String> textList;

	private Context context;

	private  float textSize = 16; // 字体大小

	private  int padding = 5; // padding

	private  int textColor = 0xff000000; // 字体颜色

	/**
	 * Counts steps without wrapping; -1 means nothing has been shown since the last setTextList,
	 * and the list index is currentIndex % size.
	 */
	private int currentIndex = -1;
	private OnItemClickListener listener;
	private Handler handler;

	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	public VerticalTextview(Context context) {
		this(context, null);
		this.context=context;
	}

	public VerticalTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		textList = new ArrayList<String>();
	}

	public void startFlipping() {
		handler.sendEmptyMessage(0);
	}

	public void setTextStyle(float textSize, int padding, int color) {
		this.textSize = textSize;
		this.padding = padding;
		this.textColor = color;
	}

	@Override
	public View makeView() {
		TextView t = new TextView(context);
		t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		t.setMaxLines(1);
		t.setPadding(padding, padding, padding, padding);
		t.setTextColor(textColor);
		t.setTextSize(textSize);
		t.setClickable(true);
		t.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				if (listener != null) {
					if (textList.size() > 0) {
						if (currentIndex != -1) {
							// Modulo turns the running count into a list index, e.g. a count of 7
							// over 3 strings reports index 1.
							listener.onItemClick(currentIndex % textList.size());
						}
					}
				}
			}
		});
		return t;
	}

	/**
	 * 设置文字动画时间
	 *
	 */
	public void setAnimTime(long animDuration) {
		this.setFactory(this);
		// The duration also serves as the travel distance in pixels: with 500, text enters from
		// 500px below and leaves 500px upward.
		TranslateAnimation in = new TranslateAnimation(0, 0, animDuration, 0);
		in.setDuration(animDuration);
		in.setInterpolator(new AccelerateInterpolator());
		TranslateAnimation out = new TranslateAnimation(0, 0, 0, -animDuration);
		out.setDuration(animDuration);
		out.setInterpolator(new AccelerateInterpolator());

		this.setInAnimation(in);
		this.setOutAnimation(out);
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setTextList(ArrayList<String> textList) {
		this.textList.clear();
		// The items are copied into this view's own list, and the count is reset so the next step
		// shows the first item.
		this.textList.addAll(textList);
		this.currentIndex = -1;
	}

	/**
	 * 设置还停留时间
	 * 
	 */
	public void setTextStillTime(final long textStillTime) {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// With an empty list nothing is shown, but the next step is still scheduled,
					// so the loop keeps checking the list.
					if (textList.size()>0){
						currentIndex++;
						setText(textList.get(currentIndex % textList.size()));
					}
					handler.sendEmptyMessageDelayed(0, textStillTime);
					break;
				case 1:
					// Message 1 removes the pending step and so ends the loop; nothing in this
					// class sends it.
					handler.removeMessages(0);
					break;
				}
			}
		};

	}

}
