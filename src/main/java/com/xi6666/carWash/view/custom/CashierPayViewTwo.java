/*
 * Shows a titled list of payment methods, one check box per row, and reports taps to two optional
 * listeners. The constructors inflate the layout, bind the views, read the title and mode from XML
 * attributes, and only then attach the adapter; mode 1 preloads the list from
 * PayMethod.getPayMethods(). Callers replace the list with setItemDatas and adjust payClickable,
 * unSelect and the selected position, and each setter redraws the list. The adapter reads the
 * outer items, flags and listeners directly, so rows render and taps behave according to whatever
 * state the view holds at redraw or tap time.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

import java.util.List;

public class CashierPayViewTwo extends LinearLayout {

    @BindView(R.id.txt_cashier_canuse_money)
    TextView canUseMoney;
    private Context context;
    @BindView(R.id.cashier_pay_title_tv)
    TextView mTitleTv;
    @BindView(R.id.cashier_pay_lv)
    ListView mItemLv;

    private CashierItemAdapter itemAdapter;

    public CashierPayViewTwo(Context context) {
        this(context, null);
    }

    public CashierPayViewTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CashierPayViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // The layout is attached to this view, so ButterKnife must bind here, before
        // parseAttributes writes to mTitleTv.
        View view = inflate(context, R.layout.view_cashier_pay_two, this);
        ButterKnife.bind(this, view);

        // This runs before the adapter exists; any list loaded here is counted when setAdapter
        // first queries the adapter.
        parseAttributes(attrs);

        itemAdapter = new CashierItemAdapter();
        mItemLv.setAdapter(itemAdapter);


    }

    /**
     * With null attrs, as from the one-argument constructor, the title stays unset and items stays
     * null, which gives the list a count of zero.
     */
    private void parseAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CashierPayView);
            // Mode 1 loads the default list from PayMethod.getPayMethods().
            int method = typedArray.getInt(R.styleable.CashierPayView_payMode, 0);
            String title = typedArray.getString(R.styleable.CashierPayView_payTitle);
            mTitleTv.setText(title);

            //显示支付方式
            if (1 == method) {
                items = PayMethod.getPayMethods();
            }

            typedArray.recycle();
        }
    }

    private void updateVisibility() {
        // size() >= 0 is true for every list, so the view is hidden only when items is null; an
        // empty list still shows.
        if (null != items && items.size() >= 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

   public void clearSelection() {
        itemAdapter.clearSelection();
    }

    public void setItemDatas(List<PayMethod> datas) {
        if (null != datas) {
            items = datas;
            updateVisibility();

            // Only the first method's extra fills the usable-money text, so datas must hold at
            // least one element or get(0) throws.
            canUseMoney.setText(datas.get(0).extra);

            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setOnCashierItemListener(OnCashierItemListener l) {
        itemListener = l;
    }

    public void setOnCashierPayListener(OnCashierPayListener l) {
        payListener = l;
    }

    /**
     * Shared with the adapter; null gives a count of zero.
     */
    List<PayMethod> items;
    private OnCashierItemListener itemListener;
    private OnCashierPayListener payListener;
    /**
     * When true, a tap is reported to itemListener and does not move selectedPosition.
     */
    boolean unSelect = false;
    /**
     * When false, icons use their grey variant, every check box is cleared and taps do nothing.
     */
    boolean payClickable = true;

    public void setPayClick(boolean bool) {
        this.payClickable = bool;
        itemAdapter.notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        itemAdapter.setSelectedPosition(position);
    }

    public void setUnSelect(boolean bool) {
        unSelect = bool;
        itemAdapter.notifyDataSetChanged();
    }

    public interface OnCashierItemListener {
        void onItemClick(int position, boolean isChecked);
    }

    public interface OnCashierPayListener {
        void onPayClick(String methodName, int type);
    }

    class CashierItemAdapter extends BaseAdapter {

        /**
         * Starting at 0 checks the first row by default; the -1 set by clearSelection matches no
         * row.
         */
        private int selectedPosition = 0;

        public void clearSelection() { // 取消选择
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        public void setSelectedPosition(int position) { // 设置默认选中项

            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_cashier_pay, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final PayMethod method = (PayMethod) getItem(position);
            // A row with an empty hint picks its normal or grey icon from payClickable; a row with
            // a hint shows a card icon chosen by checked.
            if (TextUtils.isEmpty(method.hint)) {
                if (payClickable) {
                    holder.mIconIv.setImageResource(method.iconRes);
                } else {
                    holder.mIconIv.setImageResource(method.grayIconRes);
                }
            } else {
                if (method.checked) {
                    holder.mIconIv.setImageResource(R.drawable.ic_clean_car_card);
                } else {
                    holder.mIconIv.setImageResource(R.drawable.ic_clean_car_card_pre);
                }
            }
            holder.mTitleTv.setText(method.name);
            // Checked names are red from index 6 to the end, and unchecked names only at index 8.
            // For example, a 10-character name has indexes 6–9 red when checked and only index 8
            // red when unchecked. setSpan needs 6 characters for the first case and 9 for the
            // second.
            if (method.checked) {
                SpannableString spanString = new SpannableString(holder.mTitleTv.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                spanString.setSpan(span, 6, holder.mTitleTv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTitleTv.setText(spanString);
            } else {
                SpannableString s = new SpannableString(holder.mTitleTv.getText());
                s.setSpan(new ForegroundColorSpan(Color.RED), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTitleTv.setText(s);
            }


            // The box follows selectedPosition only while payClickable; the check below then
            // forces it off for unchecked methods even if they are selected.
            if (payClickable) {
                holder.mSelectCK.setChecked(selectedPosition == position);
            } else {
                holder.mSelectCK.setChecked(false);
            }
            if (!method.checked) {
                holder.mSelectCK.setChecked(false);
            }
            // The anonymous listener needs a final reference to this row's holder.
            final ViewHolder finalHolder = holder;
            // Rows are recycled, so unchecked methods must clear the listener a reused view may
            // still carry.
            if (method.checked) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Passes the click to the GrowingIO agent before any handling.
                        VdsAgent.onClick(this, v);
                        if (payClickable) {
                            if (unSelect) {
                                if (null != itemListener) {
                                    // isChecked reads the box as last drawn, because the redraw
                                    // below runs after this call.
                                    itemListener.onItemClick(position, finalHolder.mSelectCK.isChecked());
                                }
                            } else {
                                // The following redraw leaves only this row's box checked.
                                selectedPosition = position;
                            }
                            notifyDataSetChanged();
                            // Runs after the redraw in both modes, passing the tapped method's
                            // name and type.
                            if (null != payListener)
                                payListener.onPayClick(method.name, method.type);


                        }
                    }
                });
            } else {
                convertView.setOnClickListener(null);
            }
            return convertView;
        }

        /**
         * Holds one row's icon, title and check box, bound once per inflated row.
         */
        class ViewHolder {
            @BindView(R.id.item_view_cashier_pay_icon_iv)
            ImageView mIconIv;
            @BindView(R.id.item_view_cashier_pay_title_tv)
            TextView mTitleTv;
            @BindView(R.id.item_view_cashier_pay_select_ck)
            CheckBox mSelectCK;

            public ViewHolder(View view) {
               ButterKnife.bind(this, view);
            }
        }

    }
}
