package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * One oil price on the home screen: the price, the oil type, and whether the price went up or down.
 */
public class OilPriceView extends LinearLayout {

    @BindView(R.id.txt_view_price)
    TextView mTxtViewPrice;
    @BindView(R.id.txt_view_type)
    TextView mTxtViewType;
    @BindView(R.id.iv_view_state)
    ImageView mIvViewState;

    public OilPriceView(Context context) {
        this(context, null);
    }

    public OilPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = View.inflate(context, R.layout.view_oil_price, this);
        ButterKnife.bind(this, view);
    }

    /**
     * @param wave above 0 the price rose, below 0 it fell, 0 it stayed
     */
    public void setPrice(String price, String type, int wave) {
        mTxtViewPrice.setText(price);
        mTxtViewType.setText(type);
        if (wave == 0) {
            mIvViewState.setVisibility(INVISIBLE);
        } else {
            mIvViewState.setVisibility(VISIBLE);
            mIvViewState.setImageResource(wave > 0 ? R.drawable.ic_oil_price_up : R.drawable.ic_oil_price_down);
        }
    }
}
