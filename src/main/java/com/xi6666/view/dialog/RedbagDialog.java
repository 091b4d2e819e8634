/*
 * Shows a red packet in a dialog styled with a transparent background. The constructor inflates
 * dialog_red_bag and binds its views. showRedBag switches from the closed packet to the open one
 * and displays the amount with an enlarged first character. viewOnclick handles three views:
 * cancel, the closed packet and the look link. Tapping the closed packet does not open it; it only
 * notifies the listener set through setOnRedBagCloseListener, so the packet opens only when the
 * caller calls showRedBag.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.utils.DensityUtil;

public class RedbagDialog extends Dialog{
    @BindView(R.id.rl_red_bag_close)
    RelativeLayout mRlRedBagClose;
    @BindView(R.id.rl_red_bag_open)
    RelativeLayout mRlRedBagOpen;
    @BindView(R.id.txt_red_bag_type)
    TextView mTxtRedBagType;
    @BindView(R.id.txt_red_bag_money)
    TextView mTxtRedBagMoney;
    /**
     * Used later to start CardBagAct and to convert dp, so it must be a context that can start an
     * activity.
     */
    private Context context;
    private OnRedBagCloseListener closeListener;
    @BindView(R.id.iv_item_cancle)
    ImageView ivCancle;
    public RedbagDialog(@NonNull Context context) {
        super(context, R.style.transpant_bg_dialog);
        this.context=context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_red_bag, null);
        // The binding targets contentView itself, so the views are found before setContentView
        // attaches them to the window.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
    }



    public void setOnRedBagCloseListener(OnRedBagCloseListener listener){
        closeListener = listener;
    }
    /**
     * money must have at least one character, because the size span covers index 0 to 1. For
     * "8.88", only the leading "8" gets the span. Its size is the dp2px result, which
     * AbsoluteSizeSpan's single-int constructor treats as pixels.
     */
    public void showRedBag(String money,String type){
        // The closed and open panels are toggled together with the cancel icon, so exactly one
        // packet state is visible after this call.
        mRlRedBagClose.setVisibility(View.GONE);
        mRlRedBagOpen.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        mTxtRedBagMoney.setText(money);
        Spannable spannable = new SpannableString(mTxtRedBagMoney.getText());
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,15)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtRedBagMoney.setText(spannable);
    }

    @OnClick(value = {R.id.txt_hava_look,R.id.iv_item_cancle,R.id.rl_red_bag_close})
    public void viewOnclick(View view){

        switch (view.getId()){
            case R.id.iv_item_cancle:
                this.dismiss();
                break;
            case R.id.rl_red_bag_close:
                // If no listener has been set, tapping the closed packet does nothing.
                if (closeListener!=null){
                    closeListener.onClose();
                }                break;
            case R.id.txt_hava_look:
                // The dialog is dismissed before CardBagAct starts, and the intent carries the
                // extra type = 1.
                this.dismiss();
                Intent intent=new Intent(context,CardBagAct.class);
                intent.putExtra("type",1);
                context.startActivity(intent);
                break;
        }
    }

    public interface OnRedBagCloseListener{
        void onClose();
    }
}
