/*
 * Lays out a four-column grid of icon tiles and decides where each tile leads when tapped. Each
 * row is bound with an image loaded through Glide, a title, and a BlockClickListener that calls
 * back into handleItemClick with that row's position. A tap first checks whether the item needs a
 * logged-in user. It then either starts an activity named by class in the item's data, or opens
 * the item's URL in HtmlAct with extra query parameters added.
 */
package com.xi6666.ui.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.common.UserData;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.ui.find.bean.FindBean;
import com.xi6666.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends DelegateAdapter.Adapter {


    private Context context;
    private List<FindBean.IndexIconBean> items = new ArrayList<>();

    public BlockAdapter(Context context) {

        this.context = context;
    }

    /**
     * Reads the item at position again at click time, so the tap uses whatever list setItems last
     * supplied.
     */
    void handleItemClick(final int position, View view) {
        // Only the exact value "1" demands a login; null or any other value lets the tap through,
        // and a logged-out user is sent to LoginAct instead.
        if (TextUtils.equals(items.get(position).getIs_login(), "1") && !UserData.isLoginIn()) {
            context.startActivity(new Intent(context, LoginAct.class));
        } else {

            // A null or empty URL means the item names an activity class in actionAndroid, loaded
            // by reflection.
            if (TextUtils.isEmpty(items.get(position).getUrl())) {
                try {
                    // Both the class name and the trimmed title must match before the extra type=1
                    // is added; every other class is started with no extras.
                    if (TextUtils.equals(items.get(position).getActionAndroid(), "com.xi6666.ui.illegalquery.view" +
                            ".IllegalHomeActivity") && TextUtils.equals(items.get(position).getTitle().trim(), "违章代缴")) {

                        Class aClass = Class.forName(items.get(position).getActionAndroid());
                        Intent intent = new Intent(context, aClass);
                        intent.putExtra("type",1);
                        context.startActivity(intent);
                    } else {
                        Class aClass = Class.forName(items.get(position).getActionAndroid());
                        Intent intent = new Intent(context, aClass);
                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    // the action class could not be started: ignore the click
                }

            } else {
                // This one URL is matched exactly. Its query string already exists, so the device
                // type and the current CityBean latitude and longitude are appended with "&".
                if (TextUtils.equals(items.get(position).getUrl(), "http://h5.edaijia.cn/app/index.html?from=01051396")) {
                    HtmlAct.start((Activity) context, items.get(position).getUrl() +
                            "&get_device_type=android" +
                            "&lat=" + CityBean.getLat() + "&lng=" + CityBean.getLng());
                } else {
                    // The separator depends on the URL: "a/b" becomes
                    // "a/b?get_device_type=android", and "a/b?x=1" becomes
                    // "a/b?x=1&get_device_type=android". HtmlAct.userParams output goes after it.
                    // The context is cast to Activity here.
                    HtmlAct.start((Activity) context, items.get(position).getUrl() +
                            (items.get(position).getUrl().contains("?") ? "&" : "?") + "get_device_type=android" +
                            HtmlAct.userParams(items.get(position).getUrl())
                    );
                }

            }

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBlockHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBlock((BlockHolder) holder, position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four columns, sized to the item count when the helper is built; for example, 6 items
        // make a row of 4 and a row of 2.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4, items.size());
        gridLayoutHelper.setMarginTop(DensityUtil.dp2px(context, 1));
        gridLayoutHelper.setMarginBottom(DensityUtil.dp2px(context, 33));
        gridLayoutHelper.setVGap(DensityUtil.dp2px(context, 1));
        gridLayoutHelper.setHGap(DensityUtil.dp2px(context, 1));
        // With auto-expand off, a short last row keeps normal-width cells instead of stretching
        // them to fill the width.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    class BlockHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;

        public BlockHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_block);
            title = (TextView) itemView.findViewById(R.id.txt_block_name);
        }
    }

    public BlockHolder createBlockHolder(ViewGroup parent, int viewType) {
        // Swaps in the parent's context, which bindBlock later hands to Glide and handleItemClick
        // uses to start activities.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_block, parent, false);
        BlockHolder blockHolder = new BlockHolder(view) {
        };
        return blockHolder;
    }

    public void bindBlock(BlockHolder holderBean, int position) {
        Glide.with(context).load(items.get(position).getImg()).into(holderBean.icon);
        holderBean.title.setText(items.get(position).getTitle());
        // A new listener is set on every bind, holding the position it was bound at.
        holderBean.itemView.setOnClickListener(BlockClickListener.create(this, position));

    }

    public void setItems(List<FindBean.IndexIconBean> items) {
        // Stores the list given, not a copy; the notify rebinds every tile.
        this.items = items;
        notifyDataSetChanged();
    }
}
