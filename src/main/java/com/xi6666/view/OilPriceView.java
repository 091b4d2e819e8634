/*
 * Inflates a price row into this vertical layout and binds its two texts and its arrow with Butter
 * Knife. setPrice then fills them and chooses the arrow by the sign of wave alone.
 */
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
 * Today's price of one oil type, with an arrow for the last change: up, down, or none when it
 * stayed.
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

    public void setPrice(String price, String type, int wave) {
        mTxtViewPrice.setText(price);
        mTxtViewType.setText(type);
        // Only the sign of wave counts: 3 and 1 both give the yellow up arrow, and -2 gives the
        // green down arrow.
        if (wave > 0) {
            mIvViewState.setVisibility(VISIBLE);
            mIvViewState.setImageResource(R.mipmap.ic_recharge_tab_yellow_up);
        } else if (wave < 0) {
            mIvViewState.setVisibility(VISIBLE);
            mIvViewState.setImageResource(R.mipmap.ic_recharge_tab_green_down);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout whether or not a
            // change is shown.
            mIvViewState.setVisibility(INVISIBLE);
        }
    }
}
