/*
 * Dialog that lists coupons in a ListView and offers a receive button. The inner adapter reads the
 * dialog's coupons list directly, so each row shows the coupon money of the entry at that
 * position. Receive calls the optional OnReceiveListener and then closes, while the cancel icon
 * only closes.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.databean.AddOilPopuBean;

import java.util.ArrayList;
import java.util.List;

public class AddOilPromotionDialog extends Dialog {

    /**
     * May be null; viewOnclick checks it before calling.
     */
    private OnReceiveListener listener;
    private CouponAdapter2 adapter;
    /**
     * Shared with the adapter, whose getCount reports its size, so the list shows no rows while it
     * is empty.
     */
    private List<AddOilPopuBean.DataBean.CouponListBean> coupons = new ArrayList<>();
    @BindView(R.id.lv_item_popu)
    ListView mLvItemPopu;
    @BindView(R.id.tv_item_receive)
    TextView mTvItemReceive;

    public AddOilPromotionDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addoil_promotion, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
        // Created after binding, because mLvItemPopu is set only by ButterKnife.bind.
        adapter = new CouponAdapter2();
        mLvItemPopu.setAdapter(adapter);
    }

    @OnClick({R.id.iv_item_cancle, R.id.tv_item_receive})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_cancle:
                dismiss();
                break;
            case R.id.tv_item_receive:
                // Dismisses whether or not a listener is set.
                if (listener != null)
                    listener.onReceive();
                dismiss();
                break;
        }
    }

    public interface OnReceiveListener {
        void onReceive();
    }

    /**
     * Non-static, so it can read the enclosing dialog's coupons.
     */
    public class CouponAdapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call and fills its text from the coupon at position.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.addoil_promotion_item, null);
            TextView txt_addoil_popu = (TextView) inflate.findViewById(R.id.txt_addoil_popu);
            txt_addoil_popu.setText(coupons.get(position).getCoupon_money());
            return inflate;
        }
    }
}
