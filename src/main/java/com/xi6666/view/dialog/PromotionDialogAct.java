package com.xi6666.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * Coupon popup over the screen that opens it: first the coupons to receive (PromotionDialogFrg),
 * then the receive message (ReceiveSuccessFrg).
 */
public class PromotionDialogAct extends AppCompatActivity {
    @BindView(R.id.fl_coupon_popu)
    FrameLayout mFlCouponPopu;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PromotionDialogAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_dialog);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_coupon_popu, new PromotionDialogFrg())
                    .commit();
        }
    }

    /**
     * Replaces the coupon list with the message that the coupons are in the card bag.
     */
    public void showReceiveSuccess() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_coupon_popu, new ReceiveSuccessFrg())
                .commit();
    }
}
