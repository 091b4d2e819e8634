/*
 * A store list row. The constructor inflates view_storeitem into this RelativeLayout and binds its
 * children with ButterKnife, and every other method relies on those bound fields. bindData loads
 * the store image with Glide, fills the name, score, distance, address, open-state and time texts,
 * and styles the score and state. setIvSateShow toggles the state icon. setServerType rebuilds a
 * row of tag TextViews from a list.
 */
package com.xi6666.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

import java.util.List;

public class StoreItemView extends RelativeLayout{

    @BindView(R.id.iv_store)
    ImageView mIvStore;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_score)
    TextView mTxtScore;
    @BindView(R.id.txt_sate)
    TextView mTxtSate;
    @BindView(R.id.txt_tiem)
    TextView mTxtTiem;
    @BindView(R.id.iv_sate)
    ImageView mIvSate;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    /**
     * Kept from construction for inflation, resource lookups, Glide and dp conversion.
     */
    private Context context;

    public StoreItemView(Context context) {
        this(context,null);
    }

    public StoreItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        // Inflating with this view as root makes the layout's views children of this view, so
        // ButterKnife finds them here.
        View view = View.inflate(context, R.layout.view_storeitem,this);
        ButterKnife.bind(this,view);

    }


    public void bindData(String name, String score, String distance, String address, String sate, String time, String url) {
        // Glide shows bg_store_title until the image loads, then center-crops the result into
        // mIvStore.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.bg_store_title).into(mIvStore);

        mTxtName.setText(name);
        // The "分" suffix is always appended; a score of exactly "0" hides the view instead of
        // showing it.
        mTxtScore.setText(score+"分");
        if (TextUtils.equals("0",score))
            mTxtScore.setVisibility(GONE);
        else
            mTxtScore.setVisibility(VISIBLE);
        mTxtDistance.setText( distance);
        mTxtAddress.setText(address);
        mTxtSate.setText(sate);
        // Only the exact text "营业中" turns black; any other state, including null, uses
        // light_gray_text.
        if (TextUtils.equals(sate,"营业中")){
            mTxtSate.setTextColor(Color.BLACK);
        }else{
            mTxtSate.setTextColor(context.getResources().getColor(R.color.light_gray_text));
        }
        mTxtTiem.setText(time);

        // Read back from the view, so the text is the score plus its suffix, e.g. "4.5分".
        CharSequence text = mTxtScore.getText();
        // Enlarges the last two characters to 16dp, e.g. "4.5分" gets "5分" enlarged.
        if(text.length()>2){
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,16)),text.length()-2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtScore.setText(spannable);
        }
        // A two-character text such as "5分" enlarges only the suffix.
        if(text.length()==2){
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,16)),text.length()-1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtScore.setText(spannable);
        }
    }


    public void setIvSateShow(boolean isShow) {
        mIvSate.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setServerType(List<String> storeType) {
        // Old tags are cleared first, so repeated calls replace the row instead of adding to it.
        mLlType.removeAllViews();


        // Each entry becomes one tag in list order, with 12sp gray text centered on bg_store_type;
        // an empty list leaves the row empty.
        for(int i=0;i<storeType.size();i++){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These fixed sizes of 75x26dp with 5dp side margins replace the WRAP_CONTENT values
            // given above.
            layoutParams.width = DensityUtil.dp2px(context,75);
            layoutParams.height = DensityUtil.dp2px(context,26);
            layoutParams.leftMargin = DensityUtil.dp2px(context,5);
            layoutParams.rightMargin = DensityUtil.dp2px(context,5);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(context.getResources().getColor(R.color.light_gray_text));
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.bg_store_type);
            textView.setText(storeType.get(i));
            textView.setGravity(Gravity.CENTER);
            mLlType.addView(textView);
        }
    }
}
