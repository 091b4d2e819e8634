/*
 * A vertical LinearLayout that inflates view_illega_order into itself, binds six TextViews with
 * ButterKnife in the constructor, and fills them through setOrderInfo. It formats nothing itself;
 * each text is shown exactly as passed in.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * Head of a violation agency order: date, car number, number of violations, points, fines and
 * the service fee.
 */
public class IllegaOrderView extends LinearLayout {
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_card_num)
    TextView mTxtCardNum;
    @BindView(R.id.txt_illega_num)
    TextView mTxtIllegaNum;
    @BindView(R.id.txt_count)
    TextView mTxtCount;
    @BindView(R.id.txt_money)
    TextView mTxtMoney;
    @BindView(R.id.txt_fen)
    TextView mTxtFen;

    public IllegaOrderView(Context context) {
        this(context, null);
    }

    public IllegaOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = View.inflate(context, R.layout.view_illega_order, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Arguments map to views by position, so callers must keep this order: fen comes before money
     * here, and serviceMoney is shown in mTxtCount.
     */
    public void setOrderInfo(String time, String cardNum, String illegaNum, String fen, String money, String serviceMoney) {
        mTxtTime.setText(time);
        mTxtCardNum.setText(cardNum);
        mTxtIllegaNum.setText(illegaNum);
        mTxtFen.setText(fen);
        mTxtMoney.setText(money);
        mTxtCount.setText(serviceMoney);
    }
}
