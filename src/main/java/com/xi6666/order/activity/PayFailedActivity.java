/*
 * Shows the page for a failed payment. Pressing back or logging in again opens the order list and
 * closes this page, while the bound click only closes it. ButterKnife binding runs after the
 * layout is set.
 */
package com.xi6666.order.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.illegal.other.BaseToolbarActivity;

public class PayFailedActivity extends BaseToolbarActivity {
    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }

    @Override
    public String getTitleText() {
        return "支付失败";
    }

    /**
     * Back goes to the order list, not the previous screen, and finish keeps this page off the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }

    @OnClick(2131690046)
    public void onClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        ButterKnife.bind(this);

    }
}
