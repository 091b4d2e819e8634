/*
 * Shows the receive-success text inside the coupon popup, and either tap finishes the host
 * activity. Tapping the text first opens CardBagAct with the extra "type" set to 2; tapping the
 * close icon only finishes. Bindings made in onCreateView are released in onDestroyView.
 */
package com.xi6666.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xi6666.R;
import com.xi6666.cardbag.view.CardBagAct;

/**
 * Says that the received coupons are in the card bag; a tap on the text opens the coupons of the
 * card bag, the close icon closes the popup.
 */
public class ReceiveSuccessFrg extends Fragment {
    @BindView(R.id.txt_receive_success_content)
    TextView mTxtReceiveSuccessContent;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receive_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTxtReceiveSuccessContent.setText("领取成功,优惠券已放入您的卡包");
        mTxtReceiveSuccessContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CardBagAct.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                // Finishing removes the popup activity from the back stack, so going back from the
                // card bag does not return to it.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_receive_success_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
