/*
 * Full-screen dialog that inflates its own layout and shows a background image, either from a
 * Drawable or loaded by URL through Glide, with two text buttons. The look button opens HtmlAct on
 * the oil service page built from ApiService.baseUrl and then dismisses. The know button only
 * dismisses. A tap on the root view reaches onCloseClick through DismissClickListener, which also
 * dismisses. After construction, callers may hide either button or turn on cancel by outside
 * touch.
 */
package com.xi6666.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;

public class AddOilServerDialog extends Dialog implements View.OnClickListener{
    private TextView lookText, konwText;
    private Context context;
    private ImageView bgImage;

    public AddOilServerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Kept for Glide and for the Activity cast in onClick, so it must be an Activity whenever
        // the look button can be tapped.
        this.context=context;
        initView(context);
    }

    private View contentView;

    private void initView(Context context) {
        contentView= LayoutInflater.from(context).inflate(R.layout.dialog_addoil_server,null);
        bgImage=(ImageView)contentView.findViewById(R.id.iv_bg);
        lookText=(TextView)contentView.findViewById(R.id.iv_look);
        lookText.setOnClickListener(this);
        konwText=(TextView)contentView.findViewById(R.id.txt_konw);
        konwText.setOnClickListener(this);
        setContentView(contentView);
        // Window attributes are read after setContentView and set to MATCH_PARENT in both
        // directions so the dialog fills the screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        // Root click listener. Taps on the two buttons are handled by their own listeners, not by
        // this one.
        contentView.setOnClickListener(DismissClickListener.create(this));
    }

    void onCloseClick(View v){
        dismiss();
    }

    public void hideLookText(){
        lookText.setVisibility(View.GONE);
    }

    public void setBgDrawable(Drawable drawable){
        bgImage.setImageDrawable(drawable);
    }
    public void setBgUrl(String url){
        Glide.with(context).load(url).into(bgImage);
    }

    public void hideKonwText(){
        konwText.setVisibility(View.GONE);
    }

    public void enableOutsideCancel() {
        setCanceledOnTouchOutside(true);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.iv_look:
                HtmlAct.start((Activity) context, ApiService.baseUrl + "index.php/Oilcard/oli_service?get_device_type=android");
                dismiss();
                break;
            case R.id.txt_konw:
                dismiss();
                break;
        }

    }
}
