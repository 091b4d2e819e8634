/*
 * Wraps each layout set by resource id in a container holding a shared toolbar, and installs that
 * toolbar as the action bar with a back icon. The toolbar's title and side text views are exposed
 * to subclasses, which supply the title text and the back-click action through getTitleText and
 * onLoginSuccess.
 */
package com.xi6666.app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.ToolbarContainer;

public abstract class ToolbarActivity extends StatusBarActivity {
    /**
     * These fields stay null until setContentView(int) runs, so setRightText must be called after
     * it.
     */
    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView rightTextView;
    protected TextView rightTextView2;
    protected TextView leftTextView;
    private ToolbarContainer toolbarHelper;

    public abstract void onLoginSuccess();
    public void initToolbar(Toolbar toolbar){
        toolbar.setContentInsetsAbsolute(0,0);
    }
    public abstract String getTitleText();


    protected void setRightText(String rightTitle){
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(rightTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        //获取toolbar和container
        toolbarHelper=new ToolbarContainer(this,layoutResID);
        toolbar=toolbarHelper.getToolbar();

        // Passing the container through setContentView(View) lets the parent class bind
        // ButterKnife for the whole wrapped layout. setSupportActionBar comes first because the
        // getSupportActionBar calls below read the bar installed there.
        setContentView(toolbarHelper.getContainer());
        setSupportActionBar(toolbar);
        initToolbar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The navigation click runs onLoginSuccess rather than finishing the activity
                // itself.
                onLoginSuccess();
            }
        });
        //标题设定
        titleView=(TextView) toolbar.findViewById(R.id.txt_basetoolbar_title);
        titleView.setText(getTitleText());
        rightTextView=(TextView) toolbar.findViewById(R.id.txt_basetoolbar_right);
        rightTextView2=(TextView) toolbar.findViewById(R.id.txt_basetoolbar_right2);
        leftTextView=(TextView) toolbar.findViewById(R.id.txt_basetoolbar_left);
        // All three side text views start hidden; setRightText shows the right one.
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightTextView2.setVisibility(View.GONE);
    }

}
