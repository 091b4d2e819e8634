/*
 * A list row that inflates view_illega_query_item, shows one saved car's IllegaHomeBean.DataBean
 * and routes clicks. A delete click goes to the listener set by setDeleteOnclickListener; a click
 * on the car number or the detail text opens HtmlAct at the pay URL for that car. setViewdata must
 * run before either of those two clicks, because they read the stored data. setType changes only
 * the detail label.
 */
package com.xi6666.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.common.UserData;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;

/**
 * Row of a saved car on the violation screen: date, car number, number of violations, fines and
 * points. The car number and the detail text open the car's violations on the web page where they
 * can be paid; delete asks the listener.
 */
public class IllegaQueryItemView extends LinearLayout {
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_card_num)
    TextView mTxtCardNum;
    @BindView(R.id.txt_count)
    TextView mTxtCount;
    @BindView(R.id.txt_money)
    TextView mTxtMoney;
    @BindView(R.id.txt_fen)
    TextView mTxtFen;
    @BindView(R.id.txt_delete)
    TextView mTxtDelete;
    @BindView(R.id.txt_detial)
    TextView mTxtDetial;
    private IllegaHomeBean.DataBean data;
    private OnDeleteClickListener deleteListener;

    public IllegaQueryItemView(Context context) {
        this(context, null);
    }

    public IllegaQueryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // RecyclerView layout params, full width and content height, so the row spans the list
        // when used as an item view.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = View.inflate(context, R.layout.view_illega_query_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The bean is kept for the click handler, and each text is shown exactly as the bean returns
     * it.
     */
    public void setViewdata(IllegaHomeBean.DataBean data) {
        this.data = data;
        mTxtTime.setText(data.getData_addtime());
        mTxtCardNum.setText(data.getCarnumber());
        mTxtCount.setText(data.getTotal());
        mTxtMoney.setText(data.getMoney());
        mTxtFen.setText(data.getDegree());
    }

    /**
     * 0: violation query, 1: paying violations by agency.
     */
    public void setType(int type) {
        // Any type other than 1 gets the second label; until setType is called, the text is
        // whatever the layout sets.
        mTxtDetial.setText(type == 1 ? "立即代缴" : "查看详情");
    }

    public void setDeleteOnclickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    @OnClick({R.id.txt_card_num, R.id.txt_delete, R.id.txt_detial})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.txt_delete:
                // With no listener set, a delete click does nothing.
                if (deleteListener != null) {
                    deleteListener.onDeleteClick();
                }
                break;
            case R.id.txt_card_num:
            case R.id.txt_detial:
                // The car number is stored in the shared AppConstants.carNumber before the page
                // opens, where other code can read it.
                AppConstants.carNumber = data.getCarnumber();
                // The context is cast to Activity, so the row must be created with an Activity
                // context. The two query parameters are appended to the pay URL as they are: user
                // 12 with car ABC123 adds &user_id=12&carnumber=ABC123.
                HtmlAct.start((Activity) getContext(), ApiService.illegalPayUrl + "&user_id=" + UserData.getUserId()
                        + "&carnumber=" + data.getCarnumber());
                break;
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
