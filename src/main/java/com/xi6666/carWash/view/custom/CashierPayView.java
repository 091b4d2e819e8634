/*
 * Shows a titled ListView of pay methods with exactly one row marked as selected. The constructor
 * reads payMode and payTitle from the XML attributes. Only payMode 1 loads
 * PayMethod.getPayMethods(); any other value leaves the list null and the view shows no rows. The
 * inner adapter reads the outer items and context directly and keeps selectedPosition, which
 * getSelectedMethod uses as an index into items. Tapping a row moves that index and redraws the
 * list, so only the tapped row's checkbox is ticked.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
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

/**
 * Pay-method list with one selected row. Mode 1 in XML fills it with WeChat and Alipay.
 */
public class CashierPayView extends LinearLayout {

    @BindView(R.id.cashier_pay_lv)
    ListView mItemLv;
    @BindView(R.id.cashier_pay_title_tv)
    TextView mTitleTv;

    /**
     * Used by the adapter to inflate rows.
     */
    private Context context;
    /**
     * Set only in the constructor, and only when payMode is 1; while it is null, the adapter
     * reports zero rows.
     */
    private List<PayMethod> items;
    private CashierItemAdapter itemAdapter;

    public CashierPayView(Context context) {
        this(context, null);
    }

    public CashierPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ButterKnife.bind(this, inflate(context, R.layout.view_cashier_pay, this));
        // A view created in code has no attrs, so it gets no title and no items.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CashierPayView);
            // getInt returns the default 0 when payMode is absent, so an unset mode also leaves
            // the list empty.
            if (typedArray.getInt(R.styleable.CashierPayView_payMode, 0) == 1) {
                items = PayMethod.getPayMethods();
            }
            mTitleTv.setText(typedArray.getString(R.styleable.CashierPayView_payTitle));
            // Recycling hands the TypedArray back to the framework; it must not be read after this
            // call.
            typedArray.recycle();
        }
        // The adapter reads items from the outer view on every call rather than copying the list,
        // so it sees whatever the constructor set above.
        itemAdapter = new CashierItemAdapter();
        mItemLv.setAdapter(itemAdapter);
    }

    /**
     * The selected method, or null while the list is empty.
     */
    public PayMethod getSelectedMethod() {
        // selectedPosition starts at 0, so the first method counts as selected until the user taps
        // another row.
        return items == null || items.isEmpty() ? null : items.get(itemAdapter.selectedPosition);
    }

    class CashierItemAdapter extends BaseAdapter {

        /**
         * Index into items. It starts at the first row and changes only when a row is tapped.
         */
        private int selectedPosition = 0;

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
            // Rows are recycled: a new row is inflated once and stores its holder in its tag; a
            // reused row takes the holder back from that tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_cashier_pay, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PayMethod method = (PayMethod) getItem(position);
            holder.mIconIv.setImageResource(method.iconRes);
            holder.mTitleTv.setText(method.name);
            // Set on every bind, because a recycled row keeps the checkbox state it showed for its
            // previous position.
            holder.mSelectCK.setChecked(selectedPosition == position);
            // Replaced on every bind, so the captured position always matches the row this view
            // now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectedPosition = position;
                    // Redraws every row so the previously selected one is unticked. For example, a
                    // tap on row 1 after row 0 sets selectedPosition to 1, and row 0 rebinds
                    // unchecked.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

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
