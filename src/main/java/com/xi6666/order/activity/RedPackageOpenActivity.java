package com.xi6666.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;

/**
 * The opened red package: shows the xidou won (int extra "xidou"). Leaving it opens the order
 * list, like the payment screens it comes from.
 */
public class RedPackageOpenActivity extends StatusBarActivity {
    ImageView mIvRpOpenBack;
    Toolbar mRpOpenTb;
    TextView mTvXidouCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_package_open);
        ButterKnife.bind(this);
        mTvXidouCount.setText(String.valueOf(getIntent().getIntExtra("xidou", 0)));
    }

    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }
}
