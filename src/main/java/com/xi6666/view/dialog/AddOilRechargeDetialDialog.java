/*
 * Dialog that shows recharge details in a ListView. The constructor inflates and binds the layout,
 * sizes the window to its content and wires the close icon. Callers then supply data with
 * initAdapter and open or close the dialog with toggleShowing. The context must be an Activity,
 * because setup casts it to reach the window manager.
 */
package com.xi6666.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.addoil.adapter.DetailAdapter;

public class AddOilRechargeDetialDialog extends Dialog {

    @BindView(R.id.iv_recharge_detial_close)
    ImageView mIvRechargeDetialClose;
    @BindView(R.id.lv_recharge_detial)
    ListView mLvRechargeDetial;
    private Context context;
    private DetailAdapter adapter;

    public AddOilRechargeDetialDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Dismisses the dialog; it is package-private, so classes in this package can call it.
     */
    final void onCloseClick(View view) {
        dismiss();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_recharge_detial, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.dialogAnima);
        WindowManager.LayoutParams lp = window.getAttributes();
        // If there is no title divider, the null lookup throws and the exception is swallowed, so
        // setup continues.
        try {
            int titleDividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = findViewById(titleDividerId);
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        // The close listener comes from a factory that is given this dialog.
        mIvRechargeDetialClose.setOnClickListener(AddOilRechargeDetialDialogClickListener.create(this));
    }

    /**
     * 切换显示
     */
    public void toggleShowing() {
        // Shows the dialog when hidden and hides it when shown, so one control can both open and
        // close it.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Each call builds a new DetailAdapter from type and money and replaces the previous adapter.
     */
    public void initAdapter(int type, int money) {
        adapter = new DetailAdapter(type, money, context);
        mLvRechargeDetial.setAdapter(adapter);
    }
}
