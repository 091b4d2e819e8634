/*
 * Wires the recharge screen's views into a PackageRechargeActivity. The constructor looks up
 * twenty views by id through the Finder and stores each one in a field of the target. Eight of
 * them also get a debounced click listener that forwards to target.viewOnclick, so a single
 * handler serves every clickable view. Those eight views are kept in this object's own fields as
 * well, so unbind can remove their listeners and null every reference. unbind may run once after
 * construction; a second call throws.
 */
package com.xi6666.ui.addoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class PackageRechargeActivityBinding<T extends PackageRechargeActivity> implements
    Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    protected T target;
    /**
     * The eight clickable views are kept here as well as in the target, so unbind can still detach
     * their listeners after the target's fields have been nulled.
     */
    private View ivChoiceCard;
    private View txtOilcardNum;
    private View txtAddoilCard;
    private View ivAddoilReduce;
    private View ivAddoilPlus;
    private View ivAddoilNotifacationClose;
    private View txtRechargeDetial;
    private View btnRecharge;

    public PackageRechargeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;
        // A required lookup fails when the id is not found in source, and the quoted text names
        // the field in that failure.
        target.mIvOilCardBg = finder.findRequiredViewAsType(source, R.id.iv_oil_card_bg, "field 'mIvOilCardBg'",
                ImageView.class);
        target.mTxtOilCardType = finder.findRequiredViewAsType(source, R.id.txt_oil_card_type, "field 'mTxtOilCardType'",
                TextView.class);
        // One local variable is reused for each clickable view in turn; it is reassigned before
        // every use.
        View view;
        // Views that have a click handler are found and cast in two separate steps, because the
        // uncast View is also stored locally and given a listener.
        view = finder.findRequiredView(source, R.id.iv_choice_card, "field 'mIvChoiceCard' and method 'viewOnclick'");
        target.mIvChoiceCard = finder.castView(view, R.id.iv_choice_card, "field 'mIvChoiceCard'",
                ImageView.class);
        ivChoiceCard = view;
        // Every listener forwards to the same viewOnclick, which must tell the views apart itself.
        // The debouncing base class keeps a burst of taps from firing the handler repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_oilcard_num, "field 'mTxtOilcardNum' and method 'viewOnclick'");
        target.mTxtOilcardNum = finder.castView(view, R.id.txt_oilcard_num, "field 'mTxtOilcardNum'",
                TextView.class);
        txtOilcardNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_addoil_card, "field 'mTxtAddoilCard' and method 'viewOnclick'");
        target.mTxtAddoilCard = finder.castView(view, R.id.txt_addoil_card, "field 'mTxtAddoilCard'",
                TextView.class);
        txtAddoilCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_addoil_reduce, "field 'mIvAddoilReduce' and method 'viewOnclick'");
        target.mIvAddoilReduce = finder.castView(view, R.id.iv_addoil_reduce, "field 'mIvAddoilReduce'",
                ImageView.class);
        ivAddoilReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_addoil_plus, "field 'mIvAddoilPlus' and method 'viewOnclick'");
        target.mIvAddoilPlus = finder.castView(view, R.id.iv_addoil_plus, "field 'mIvAddoilPlus'",
                ImageView.class);
        ivAddoilPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        // Views without a handler need only the one-step typed lookup and are not kept locally.
        target.mEtInputMoney = finder.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'",
                EditText.class);
        target.mRcPackageType = finder.findRequiredViewAsType(source, R.id.rc_package_type, "field 'mRcPackageType'",
                RecyclerView.class);
        target.mLlRootView = finder.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootView'",
                LinearLayout.class);
        // The notification close icon follows the same find, cast, store and listen steps as the
        // clickable views above.
        view = finder.findRequiredView(source, R.id.iv_addoil_notifacation_close,
            "field 'mIvAddoilNotifacationClose' and method 'viewOnclick'");
        target.mIvAddoilNotifacationClose = finder.castView(view, R.id.iv_addoil_notifacation_close,
                "field 'mIvAddoilNotifacationClose'", ImageView.class);
        ivAddoilNotifacationClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        target.mTxtNotifacationContent = finder.findRequiredViewAsType(source, R.id.txt_notifacation_content,
            "field 'mTxtNotifacationContent'", TextView.class);
        target.mRlAddoilNotifacation = finder.findRequiredViewAsType(source, R.id.rl_addoil_notifacation,
            "field 'mRlAddoilNotifacation'", RelativeLayout.class);
        target.mTxtAddoilTime = finder.findRequiredViewAsType(source, R.id.txt_addoil_time, "field 'mTxtAddoilTime'",
                TextView.class);
        target.mTxtAddoilOriginalPrice = finder.findRequiredViewAsType(source, R.id.txt_addoil_original_price,
            "field 'mTxtAddoilOriginalPrice'", TextView.class);
        target.mTxtAddoilDiscountPrice = finder.findRequiredViewAsType(source, R.id.txt_addoil_discount_price,
            "field 'mTxtAddoilDiscountPrice'", TextView.class);
        target.mTxtAddoilSavePrice = finder.findRequiredViewAsType(source, R.id.txt_addoil_save_price,
            "field 'mTxtAddoilSavePrice'", TextView.class);
        view = finder.findRequiredView(source, R.id.txt_recharge_detial, "field 'mTxtRechargeDetial' and method 'viewOnclick'");
        target.mTxtRechargeDetial = finder.castView(view, R.id.txt_recharge_detial, "field 'mTxtRechargeDetial'",
                TextView.class);
        txtRechargeDetial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
        target.mTxtArrivalTime = finder.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'",
        TextView.class);
        // The recharge button is the last of the eight clickable views and is bound in the same
        // way.
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'viewOnclick'");
        target.mBtnRecharge = finder
                .castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
        btnRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewOnclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local so that the guard and all the clearing below act on one
        // value.
        T target = this.target;
        // A repeat call finds target already null and throws instead of clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty view fields of the target are nulled, so any use of them after unbind meets
        // null.
        target.mIvOilCardBg = null;
        target.mTxtOilCardType = null;
        target.mIvChoiceCard = null;
        target.mTxtOilcardNum = null;
        target.mTxtAddoilCard = null;
        target.mIvAddoilReduce = null;
        target.mIvAddoilPlus = null;
        target.mEtInputMoney = null;
        target.mRcPackageType = null;
        target.mLlRootView = null;
        target.mIvAddoilNotifacationClose = null;
        target.mTxtNotifacationContent = null;
        target.mRlAddoilNotifacation = null;
        target.mTxtAddoilTime = null;
        target.mTxtAddoilOriginalPrice = null;
        target.mTxtAddoilDiscountPrice = null;
        target.mTxtAddoilSavePrice = null;
        target.mTxtRechargeDetial = null;
        target.mTxtArrivalTime = null;
        target.mBtnRecharge = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener that points back at target.
        ivChoiceCard.setOnClickListener(null);
        ivChoiceCard = null;
        txtOilcardNum.setOnClickListener(null);
        txtOilcardNum = null;
        txtAddoilCard.setOnClickListener(null);
        txtAddoilCard = null;
        ivAddoilReduce.setOnClickListener(null);
        ivAddoilReduce = null;
        ivAddoilPlus.setOnClickListener(null);
        ivAddoilPlus = null;
        ivAddoilNotifacationClose.setOnClickListener(null);
        ivAddoilNotifacationClose = null;
        txtRechargeDetial.setOnClickListener(null);
        txtRechargeDetial = null;
        btnRecharge.setOnClickListener(null);
        btnRecharge = null;

        // target is cleared last, so the null check at the top catches any later call.
        this.target = null;
    }
}
