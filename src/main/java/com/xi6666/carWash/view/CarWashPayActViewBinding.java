/*
 * Binds the views of a CarWashPayAct layout into the target's fields and sends clicks on the
 * pay_wechat row, the pay_ali row and the pay button to target.viewOnclick. The constructor looks
 * up every view through the Finder and casts it to the field's type. unbind later nulls those
 * fields and removes the three click listeners, so the constructor must come first and unbind may
 * run only once.
 */
package com.xi6666.carWash.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * T lets the binding serve CarWashPayAct or any subclass, whose fields are written directly.
 */
public class CarWashPayActViewBinding<T extends CarWashPayAct> implements Unbinder {
    protected T target;

    /**
     * The three click targets are kept as raw View references so unbind can clear their listeners
     * after the typed fields on the target are already nulled.
     */
    private View viewPayWechatLl;

    private View viewPayAliLl;

    private View viewCarWashPayBtn;

    public CarWashPayActViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws an exception naming the described field if the id is missing from
        // source or the view is not of the requested class.
        target.mCarWashPayTitle = finder.findRequiredViewAsType(source, R.id.car_wash_pay_title, "field 'mCarWashPayTitle'", TextView.class);
        target.mCarWashPayMoeny = finder.findRequiredViewAsType(source, R.id.car_wash_pay_moeny, "field 'mCarWashPayMoeny'", TextView.class);
        target.mCarWashPayTotalMoeny = finder.findRequiredViewAsType(source, R.id.car_wash_pay_total_moeny, "field 'mCarWashPayTotalMoeny'", TextView.class);
        target.mCarWashPayDiscountMoeny = finder.findRequiredViewAsType(source, R.id.car_wash_pay_discount_moeny, "field 'mCarWashPayDiscountMoeny'", TextView.class);
        target.mCarWashPayArrivalTime = finder.findRequiredViewAsType(source, R.id.car_wash_pay_arrival_time, "field 'mCarWashPayArrivalTime'", TextView.class);
        target.mRv = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RelativeLayout.class);
        target.mTv01 = finder.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
        target.mPayWechatIv = finder.findRequiredViewAsType(source, R.id.pay_wechat_iv, "field 'mPayWechatIv'", ImageView.class);
        target.mPayWechatTv = finder.findRequiredViewAsType(source, R.id.pay_wechat_tv, "field 'mPayWechatTv'", TextView.class);
        target.mPayWechatRb = finder.findRequiredViewAsType(source, R.id.pay_wechat_rb, "field 'mPayWechatRb'", CheckBox.class);
        // Clickable views are found once as View and then cast for the field, so the field and the
        // listener share the same instance.
        viewPayWechatLl = finder.findRequiredView(source, R.id.pay_wechat_ll, "field 'mPayWechatLl' and method 'viewOnclick'");
        target.mPayWechatLl = finder.castView(viewPayWechatLl, R.id.pay_wechat_ll, "field 'mPayWechatLl'", RelativeLayout.class);
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches viewOnclick once.
        viewPayWechatLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        target.mPayAliIv = finder.findRequiredViewAsType(source, R.id.pay_ali_iv, "field 'mPayAliIv'", ImageView.class);
        target.mPayAliTv = finder.findRequiredViewAsType(source, R.id.pay_ali_tv, "field 'mPayAliTv'", TextView.class);
        target.mPayAliRb = finder.findRequiredViewAsType(source, R.id.pay_ali_rb, "field 'mPayAliRb'", CheckBox.class);
        viewPayAliLl = finder.findRequiredView(source, R.id.pay_ali_ll, "field 'mPayAliLl' and method 'viewOnclick'");
        target.mPayAliLl = finder.castView(viewPayAliLl, R.id.pay_ali_ll, "field 'mPayAliLl'", RelativeLayout.class);
        viewPayAliLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        // The pay button shares viewOnclick with both rows, and the view passed in is the only
        // thing that tells the callbacks apart.
        viewCarWashPayBtn = finder.findRequiredView(source, R.id.car_wash_pay_btn, "field 'mCarWashPayBtn' and method 'viewOnclick'");
        target.mCarWashPayBtn = finder.castView(viewCarWashPayBtn, R.id.car_wash_pay_btn, "field 'mCarWashPayBtn'", Button.class);
        viewCarWashPayBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call ends here with an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this, any target code that reads these fields sees null.
        target.mCarWashPayTitle = null;
        target.mCarWashPayMoeny = null;
        target.mCarWashPayTotalMoeny = null;
        target.mCarWashPayDiscountMoeny = null;
        target.mCarWashPayArrivalTime = null;
        target.mRv = null;
        target.mTv01 = null;
        target.mPayWechatIv = null;
        target.mPayWechatTv = null;
        target.mPayWechatRb = null;
        target.mPayWechatLl = null;
        target.mPayAliIv = null;
        target.mPayAliTv = null;
        target.mPayAliRb = null;
        target.mPayAliLl = null;
        target.mCarWashPayBtn = null;

        // The anonymous listeners capture target, so removing them drops each view's path back to
        // the activity.
        viewPayWechatLl.setOnClickListener(null);
        viewPayWechatLl = null;
        viewPayAliLl.setOnClickListener(null);
        viewPayAliLl = null;
        viewCarWashPayBtn.setOnClickListener(null);
        viewCarWashPayBtn = null;

        this.target = null;
    }
}
