/*
 * Card-bag screen that shows one of four fragments, chosen by the "type" intent extra, in the
 * fl_carbag container. For oil cards and coupons it also sets up the toolbar's right-hand text as
 * an action link. The single fragment transaction begun in onCreate is committed by showFragment.
 * Both a login success and a back press post a PointerChangeEvent("success") on the default
 * EventBus.
 */
package com.xi6666.cardbag.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.xi6666.R;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.eventbus.PointerChangeEvent;
import com.xi6666.ui.handleoilcard.AgencyRecordAct;
import com.xi6666.view.dialog.RedeemCodeDialog;

import org.greenrobot.eventbus.EventBus;

public class CardBagAct extends ToolbarActivity {


    /**
     * Created once in onCreate, and its transaction is committed exactly once by showFragment;
     * calling showFragment a second time would commit the same transaction again, which
     * FragmentTransaction rejects.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardbag);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();


        // Missing extras default to 0, so an intent without "type" opens the oil-card fragment,
        // and without "page" the car-wash fragment gets no arguments.
        int type = getIntent().getIntExtra("type", 0);
        int page = getIntent().getIntExtra("page", 0);
        int name = getIntent().getIntExtra("name", 0);
        // A type outside 0–3 matches no case, so no fragment is added and the transaction is never
        // committed.
        switch (type) {
            case 0:
                AddOilCardFrgm addOilCardFrgm = new AddOilCardFrgm();
                Bundle bundle = new Bundle();
                // Only "name" is passed here; the oil-card fragment never receives a page.
                bundle.putInt("name", name);
                addOilCardFrgm.setArguments(bundle);
                showFragment("加油卡", addOilCardFrgm);
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText("代办记录");
                rightTextView.setTextColor(getResources().getColor(R.color.themeColor));
                rightTextView.setOnClickListener(CardBagViewClickListener.create(this));

                break;
            case 1:
                CarWashCardFrgm carWashCardFrgm = new CarWashCardFrgm();
                // With page 0 no bundle is set at all, so "name" is dropped too; for example,
                // page=2 and name=5 pass both values, while page=0 and name=5 pass neither.
                if (page != 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("page", page);
                    bundle1.putInt("name", name);
                    carWashCardFrgm.setArguments(bundle1);
                }
                showFragment("洗车卡", carWashCardFrgm);
                break;
            case 2:
                CouponFrgm couponFrgm = new CouponFrgm();
                showFragment("优惠券", couponFrgm);
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText("兑换码");
                // Uses ContextCompat rather than the deprecated getResources().getColor used for
                // the oil-card case; both resolve a colour resource.
                rightTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.gray626262));
                rightTextView.setOnClickListener(CardBagActionClickListener.create(this));
                break;
            case 3:
                IllageBagFrgm illegalCardFrgm = new IllageBagFrgm();
                showFragment("违章卡", illegalCardFrgm);
                break;


        }
    }

    /**
     * Takes a View so it fits a click-handler shape; the view itself is unused.
     */
    void showRedeemDialog(View view) {
        RedeemCodeDialog redeemCodeDialog = new RedeemCodeDialog(this);
        redeemCodeDialog.show();
    }


    /**
     * Sets the toolbar title, then replaces whatever is in fl_carbag with the given fragment and
     * commits the transaction created in onCreate.
     */
    private void showFragment(String title, Fragment fragment) {
        titleView.setText(title);
        fragmentTransaction.replace(R.id.fl_carbag, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public String getTitleText() {
        return "卡券包";
    }

    final void openAgencyRecord(View view) {
        Intent intent = new Intent(this, AgencyRecordAct.class);
        startActivity(intent);
    }


    @Override
    public void onLoginSuccess() {
        EventBus.getDefault().post(new PointerChangeEvent("success"));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new PointerChangeEvent("success"));

    }
}
