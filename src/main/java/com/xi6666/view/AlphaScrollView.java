/*
 * A ScrollView that keeps a reference to a title-and-head view passed in through setTitleAndHead,
 * along with an alpha threshold of 10; the constructors chain to the three-argument form and add
 * no other setup.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class AlphaScrollView extends ScrollView {
    private int alphaThreshold =  10;
    private View titleAndHeadView;
    public AlphaScrollView(Context context) {
        this(context, null);
    }

    public AlphaScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTitleAndHead(View titleView){
        titleAndHeadView = titleView;
    }
}
