/*
 * Shows a home screen as one RecyclerView list. It has six fixed rows (banner carousel, a row of
 * shortcut blocks, an oil price panel, two recharge cards and a title row), followed by one row
 * per explain item. Each setter swaps one data list and refreshes only the rows that depend on it.
 * onBindViewHolder then reads those lists by adapter position. The banner, block and explain
 * clicks share one routing rule: require login when the item asks for it, then open either a web
 * page built from the item URL or an activity named by the item.
 */
package com.xi6666.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.common.UserData;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.ui.addoil.view.InstantRechargeActivity;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;
import com.xi6666.ui.homepage.bean.HomePageBean;
import com.xi6666.ui.homepage.bean.OilPriceBean;
import com.xi6666.ui.store.banner.BannerImageHolder;
import com.xi6666.utils.DensityUtil;
import com.xi6666.view.OilPriceView;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from the parent in onCreateViewHolder, so it stays null until the first row is
     * created. Binding, Glide loads and every click handler rely on it being set by then.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Mirrors banners index for index, because setBanners rebuilds it in the same order. A page
     * index from the carousel can therefore be used directly on banners in onBannerClick.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<HomePageBean.BannerBean> banners = new ArrayList<>();
    private List<HomePageBean.IndexBlockBean> blocks = new ArrayList<>();
    private List<HomePageBean.IndexOilBean> addOilItems = new ArrayList<>();
    private List<HomePageBean.OilExplainBean> explains = new ArrayList<>();
    /**
     * Null until setOilPrice runs; until then the oil price row binds nothing and keeps whatever
     * its layout shows.
     */
    private OilPriceBean oilPrice;

    /**
     * Only row 2, the oil price panel, reads this value, so only that row is rebound.
     */
    public void setOilPrice(OilPriceBean oilPrice) {
        this.oilPrice = oilPrice;
        notifyItemChanged(2);
    }

    /**
     * The explain list decides the item count, so adding or removing rows needs a full refresh
     * rather than a single-row notify.
     */
    public void setExplains(List<HomePageBean.OilExplainBean> explains) {
        this.explains = explains;
        notifyDataSetChanged();
    }

    /**
     * The blocks all live inside row 1, which clears and rebuilds its children on every bind.
     */
    public void setBlocks(List<HomePageBean.IndexBlockBean> blocks) {
        this.blocks = blocks;
        notifyItemChanged(1);
    }

    /**
     * Refreshes positions 3 and 4, the two recharge cards, which read addOilItems index 0 and 1
     * respectively.
     */
    public void setAddOilItems(List<HomePageBean.IndexOilBean> addOilItems) {
        this.addOilItems = addOilItems;
        notifyItemRangeChanged(3, 2);
    }

    public void setBanners(List<HomePageBean.BannerBean> banners) {
        this.banners = banners;
        // Cleared first so repeated calls do not pile up image URLs from earlier banner lists.
        bannerImages.clear();
        for (int i = 0; i < this.banners.size(); i++) {
            bannerImages.add(this.banners.get(i).getImg());
        }
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Six fixed rows plus one per explain item; with three explains the count is 9 and
        // positions 6 to 8 are explain rows.
        return 6 + explains.size();
    }

    @Override
    public int getItemViewType(int position) {

        // This default is overwritten by every branch below, so it never reaches the return.
        int type = 0xFF04;

        if (position == 0) {
            type = 0xFF01;
        } else if (position == 1) {
            type = 0xFF02;
        } else if (position == 2) {
            type = 0xFF03;
        } else if (position == 3 ||
                position == 4) {
            // Both recharge cards share one view type and one holder class; onBindViewHolder tells
            // them apart by position.
            type = 0xFF04;
        } else if (position == 5) {
            type = 0xFF05;
        } else {
            // Explain rows use plain 6, which matches no case in onCreateViewHolder and therefore
            // falls into its default branch, the explain layout.
            type = 6;
        }

        return type;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are set only when the list uses a grid; with any other layout manager each
        // row simply takes its natural width.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Banner, block, oil price and title rows take 2 spans, and recharge cards and
                    // explain rows take 1. In a two-span grid, positions 3 and 4 therefore sit
                    // side by side, and explain rows pair up two per line.
                    switch (type) {
                        case 0xFF01:
                            return 2;
                        case 0xFF02:
                            return 2;
                        case 0xFF03:
                            return 2;
                        case 0xFF04:
                            return 1;
                        case 0xFF05:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {

            // With no banners, setPages is skipped, so the carousel keeps any pages from an
            // earlier bind or shows none.
            if (banners.size() > 0) {
                ((ConvenientBanner)holder.itemView).setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

                    @Override
                    public Object createHolder() {
                        return b();
                    }

                    public BannerImageHolder b() {
                        return new BannerImageHolder(context);
                    }
                }, bannerImages).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        onBannerClick(position);
                    }
                });

                ((ConvenientBanner) ((BannerViewHolder) holder).itemView).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue});
                ((ConvenientBanner) ((BannerViewHolder) holder).itemView).setCanLoop(true);
                // Auto-turning every 3000 ms starts only when there are at least two images.
                // Because the counter is never reset, it is started on at most two binds over the
                // adapter's life, even though this row may be rebound many more times.
                if (bannerImages.size() > 1 && bannerStartCount < BANNER_START_COUNT_LIMIT) {
                    ((ConvenientBanner) ((BannerViewHolder) holder).itemView).startTurning(3000L);
                    bannerStartCount++;
                }
            }

            List<String> texts = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                texts.add(banners.get(i).getTitle());
            }
        }
        if (holder instanceof BlockViewHolder) {
            LinearLayout blockLayout = ((BlockViewHolder) holder).blockLayout;
            // The holder may be recycled or rebound after setBlocks, so old block views are
            // removed before the current list is inflated again.
            blockLayout.removeAllViews();
            for (int i = 0; i < blocks.size(); i++) {
                View blockView = LayoutInflater.from(context).inflate(R.layout.view_home_page_block, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Width 0 with weight 1 makes every block take an equal share of the row; four
                // blocks each get a quarter.
                params.width = 0;


                // Copied to a final local so the click listener keeps this block's index rather
                // than the loop variable.
                final int finalI = i;
                params.weight = 1;
                params.gravity = Gravity.CENTER_VERTICAL;

                blockView.setLayoutParams(params);

                ImageView blockImage = (ImageView) blockView.findViewById(R.id.iv_home_block);
                TextView blockText = (TextView) blockView.findViewById(R.id.txt_home_block);

                Glide.with(context).load(blocks.get(i).getImg()).into(blockImage);
                blockText.setText(blocks.get(i).getTitle());

                blockLayout.addView(blockView);
                blockView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        onBlockClick(finalI, view);
                    }
                });
            }
        }
        if (holder instanceof AddOilViewHolder) {
            // Returns before touching index 0 or 1, leaving the card unbound while no recharge
            // items have arrived.
            if (addOilItems.size() == 0) {
                return;
            }
            // Position 3 shows item 0 and opens instant recharge; position 4 shows item 1 and
            // opens package recharge.
            if (position == 3) {
                ((AddOilViewHolder) holder).titleText.setText(addOilItems.get(0).getTitle());
                ((AddOilViewHolder) holder).discountText.setText(addOilItems.get(0).getDiscount_info());
                Glide.with(context).load(addOilItems.get(0).getImg()).into(((AddOilViewHolder) holder).icon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        onInstantRechargeClick(view);
                    }
                });
            }
            if (position == 4) {
                ((AddOilViewHolder) holder).titleText.setText(addOilItems.get(1).getTitle());
                ((AddOilViewHolder) holder).discountText.setText(addOilItems.get(1).getDiscount_info());
                Glide.with(context).load(addOilItems.get(1).getImg()).into(((AddOilViewHolder) holder).icon);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the second card gets a 12 dp right margin, giving it a gap from the right
                // edge of the screen.
                params.rightMargin = DensityUtil.dp2px(context, 12);
                ((AddOilViewHolder) holder).itemLayout.setLayoutParams(params);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        onPackageRechargeClick(view);
                    }
                });
            }
        }
        if (holder instanceof ExplainViewHolder) {
            // An empty explain list yields a count of 6, so no explain row exists; this guard
            // returns without reading the list.
            if (explains.size() == 0) {
                return;
            }
            // Explain items follow the six fixed rows
            Glide.with(context).load(explains.get(position - 6).getImg()).into(((ExplainViewHolder) holder).explainIcon);
            ((ExplainViewHolder) holder).explainTitle.setText(explains.get(position - 6).getTitle());
            ((ExplainViewHolder) holder).explainContent.setText(explains.get(position - 6).getDiscount_info());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Passes the adapter position, not the list index; onExplainClick subtracts 6
                    // itself.
                    onExplainClick(position, view);
                }
            });
        }
        if (holder instanceof OilPriceViewHolder) {
            // Appends a fixed label to the city name and feeds each OilPriceView its price, label
            // and wave. Integer.parseInt throws NumberFormatException if a wave string is not a
            // whole number, and a null oilPrice skips the whole row.
            if (oilPrice != null) {

                ((OilPriceViewHolder) holder).cityText.setText(oilPrice.getData().getCity() + "今日油价");
                ((OilPriceViewHolder) holder).dieselView.setPrice(oilPrice.getData().getDieseloil(), "柴油0#", Integer.parseInt(oilPrice.getData().getDieseloil_wave()));
                ((OilPriceViewHolder) holder).gasoline95View.setPrice(oilPrice.getData().getGasoline95(), "汽油95#", Integer.parseInt(oilPrice.getData().getGasoline95_wave()));
                ((OilPriceViewHolder) holder).gasoline92View.setPrice(oilPrice.getData().getGasoline92(), "汽油92#", Integer.parseInt(oilPrice.getData().getGasoline92_wave()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are refreshed on every call, so they always belong to the most
        // recent parent.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0xFF01:
                ConvenientBanner banner = new ConvenientBanner(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The carousel is built in code and fixed at 160 dp tall, converted to pixels for
                // the current screen density.
                params.height = DensityUtil.dp2px(context, 160);
                banner.setLayoutParams(params);
                holder = new BannerViewHolder(banner);
                break;
            case 0xFF02:
                View blockView = inflater.inflate(R.layout.home_adapter_block, null);
                holder = new BlockViewHolder(blockView);
                break;
            case 0xFF03:
                holder = new OilPriceViewHolder(inflater.inflate(R.layout.home_adapter_oil_info, null));
                break;
            case 0xFF04:
                View addOilView = inflater.inflate(R.layout.view_home_page_addoil, null);
                holder = new AddOilViewHolder(addOilView);
                break;
            case 0xFF05:
                holder = new TitleViewHolder(inflater.inflate(R.layout.home_adapter_title, null));
                break;
            default:
                // Reached for view type 6, so every explain row is inflated here and also fixed at
                // 160 dp tall.
                View explainView = inflater.inflate(R.layout.view_home_page_explain, null);

                ViewGroup.LayoutParams explainParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                explainParams.height = DensityUtil.dp2px(context, 160);
                explainView.setLayoutParams(explainParams);

                holder = new ExplainViewHolder(explainView);
                break;
        }

        return holder;
    }

    /**
     * Counts how many binds have started banner auto-turning; it lives as long as the adapter.
     */
    private int bannerStartCount = 0;
    private static final int BANNER_START_COUNT_LIMIT = 2;

    private void onPackageRechargeClick(View view) {
        context.startActivity(new Intent(context, PackageRechargeActivity.class));
    }

    private void onInstantRechargeClick(View view) {
        context.startActivity(new Intent(context, InstantRechargeActivity.class));
    }


    /**
     * Maps the adapter position back to the explains list by subtracting 6; for example, position
     * 7 reads explains index 1.
     */
    final void onExplainClick(int position, View view) {

        // An item flagged with is_login "1" sends a logged-out user to the login screen and stops
        // there; the item's own target is not opened afterwards.
        if (TextUtils.equals(explains.get(position - 6).getIs_login(), "1")) {
            if (!UserData.isLoginIn()) {
                context.startActivity(new Intent(context, LoginAct.class));
                return;
            }
        }

        // With no URL, the item names an activity class to open. A bad name, or any other
        // exception from loading or starting it, shows a short toast instead of crashing.
        if (TextUtils.isEmpty(explains.get(position - 6).getUrl())) {
            try {

                Class<?> clz = Class.forName(explains.get(position - 6).getActionAndroid());
                context.startActivity(new Intent(context, clz));
            } catch (Exception e) {
                VdsAgent.showToast(Toast.makeText(context, "类名错误", Toast.LENGTH_SHORT));
            }
        } else {
            // Adds the device type as a query parameter, choosing the separator by whether a query
            // already exists. For example, "/pay" becomes "/pay?get_device_type=android" and
            // "/pay?a=1" becomes "/pay?a=1&get_device_type=android", each followed by whatever
            // HtmlAct.userParams returns for the original URL.
            String urlForSubmit = explains.get(position - 6).getUrl() + (explains.get(position - 6).getUrl().contains("?") ? "&" : "?") + "get_device_type=android" + HtmlAct.userParams(explains.get(position - 6).getUrl());
            // Casts context to Activity, so the RecyclerView must sit inside an Activity for web
            // targets to open.
            HtmlAct.start((Activity) context, urlForSubmit);
        }
    }
    /**
     * Uses the same login, class and URL routing as onExplainClick, but the index comes straight
     * from the block loop, so no offset is applied.
     */
    final void onBlockClick(int position, View view) {

        if (TextUtils.equals(blocks.get(position).getIs_login(), "1")) {
            if (!UserData.isLoginIn()) {
                context.startActivity(new Intent(context, LoginAct.class));
                return;
            }
        }

        if (TextUtils.isEmpty(blocks.get(position).getUrl())) {
            try {

                Class<?> clz = Class.forName(blocks.get(position).getActionAndroid());
                context.startActivity(new Intent(context, clz));
            } catch (Exception e) {
                VdsAgent.showToast(Toast.makeText(context, "类名错误", Toast.LENGTH_SHORT));
            }
        } else {
            String urlForSubmit = blocks.get(position).getUrl() + (blocks.get(position).getUrl().contains("?") ? "&" : "?") + "get_device_type=android" + HtmlAct.userParams(blocks.get(position).getUrl());
            HtmlAct.start((Activity) context, urlForSubmit);
        }

    }
    private void onBannerClick(int position) {
        // Only a banner whose title equals this one fixed string sends the tracking report with
        // the current user id, before any login check.
        if (TextUtils.equals(banners.get(position).getTitle(), "车主注册100%中奖")) {
            new BuriedPointReporter().reportLog(UserData.getUserId(), "2", "APPbanner");
        }

        // The login gate, activity lookup and URL building from here on match onExplainClick,
        // keyed by the banner page index.
        if (TextUtils.equals(banners.get(position).getIs_login(), "1")) {
            if (!UserData.isLoginIn()) {
                context.startActivity(new Intent(context, LoginAct.class));
                return;
            }
        }

        if (TextUtils.isEmpty(banners.get(position).getUrl())) {
            try {

                Class<?> clz = Class.forName(banners.get(position).getActionAndroid());
                context.startActivity(new Intent(context, clz));
            } catch (Exception e) {
                VdsAgent.showToast(Toast.makeText(context, "类名错误", Toast.LENGTH_SHORT));
            }
        } else {
            String urlForSubmit = banners.get(position).getUrl() + (banners.get(position).getUrl().contains("?") ? "&" : "?") + "get_device_type=android" + HtmlAct.userParams(banners.get(position).getUrl());
            HtmlAct.start((Activity) context, urlForSubmit);
        }
    }

    /**
     * The item view is the ConvenientBanner itself, so binding casts itemView back to that type.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class BlockViewHolder extends RecyclerView.ViewHolder {

        /**
         * Container that onBindViewHolder empties and refills with one weighted child per block.
         */
        private LinearLayout blockLayout;
        public BlockViewHolder(View itemView) {
            super(itemView);
            blockLayout = (LinearLayout) itemView.findViewById(R.id.ll_home_block);
        }
    }

    /**
     * Holds the city label and three price views that onBindViewHolder fills from oilPrice.
     */
    public class OilPriceViewHolder extends RecyclerView.ViewHolder {

        private OilPriceView dieselView;
        private OilPriceView gasoline95View;
        private OilPriceView gasoline92View;
        private TextView cityText;

        public OilPriceViewHolder(View itemView) {
            super(itemView);
            cityText = (TextView) itemView.findViewById(R.id.txt_oil_city);
            dieselView = (OilPriceView) itemView.findViewById(R.id.opv_zero);
            gasoline95View = (OilPriceView) itemView.findViewById(R.id.opv_jiuwu);
            gasoline92View = (OilPriceView) itemView.findViewById(R.id.opv_jiuer);
        }
    }

    /**
     * Shared by both recharge cards. itemLayout is the view whose layout params receive the extra
     * margin on position 4.
     */
    public class AddOilViewHolder extends RecyclerView.ViewHolder {

        private TextView discountText;
        private TextView titleText;
        private ImageView icon;
        private LinearLayout itemLayout;

        public AddOilViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_addoil_type);
            discountText = (TextView) itemView.findViewById(R.id.txt_addoil_title);
            titleText = (TextView) itemView.findViewById(R.id.txt_addoil_type);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.rl_addoil_item);
        }
    }

    /**
     * Bound from explains at index position minus 6, and clicked through onExplainClick.
     */
    public class ExplainViewHolder extends RecyclerView.ViewHolder {

        private ImageView explainIcon;
        private TextView explainContent;
        private TextView explainTitle;

        public ExplainViewHolder(View itemView) {
            super(itemView);
            explainIcon = (ImageView) itemView.findViewById(R.id.iv_explain);
            explainTitle = (TextView) itemView.findViewById(R.id.txt_explain_title);
            explainContent = (TextView) itemView.findViewById(R.id.txt_explain_content);
        }
    }


    /**
     * Static heading row. onBindViewHolder has no branch for it, so it only shows its inflated
     * layout.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
