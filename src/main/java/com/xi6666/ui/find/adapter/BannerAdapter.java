/*
 * Shows a single full-width row holding an auto-turning image carousel for a list of image
 * strings. DelegateAdapter asks for one item; createBannerHolder builds the carousel view in code
 * and bindBanner fills it with pages and wires clicks. setBanners swaps the list and re-binds, and
 * setListener supplies the callback that receives the clicked page index.
 */
package com.xi6666.ui.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.xi6666.R;
import com.xi6666.common.OnIndexChangedListener;
import com.xi6666.ui.store.banner.BannerImageHolder;
import com.xi6666.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter {


    /**
     * Replaced by the parent's context each time a holder is created; the page holders are later
     * built with it.
     */
    private Context context;
    /**
     * Starts empty so the size check in bindBanner has a list before setBanners is first called.
     */
    private List<String> banners = new ArrayList<>();
    private OnIndexChangedListener listener;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the banner count: every banner is a page inside that one
        // carousel.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerHolder holderBean = (BannerHolder) holder;
        bindBanner(holderBean, position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public BannerHolder createBannerHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ConvenientBanner<String> convenientBanner = new ConvenientBanner<>(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        // The 160dp height overrides the MATCH_PARENT height set just above, so the row is full
        // width but fixed in height.
        layoutParams.height = DensityUtil.dp2px(parent.getContext(), 160);
        convenientBanner.setLayoutParams(layoutParams);

        return new BannerHolder(convenientBanner);
    }

    public void setListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindBanner(BannerHolder holderBean, int position) {

        ((ConvenientBanner) holderBean.itemView).setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createBannerHolder();
            }

            public BannerImageHolder createBannerHolder() {

                // Each carousel page gets its own BannerImageHolder, built with the context saved
                // in createBannerHolder.
                return new BannerImageHolder(context);
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int i) {
                // A click on page i is passed on as index i; with no listener set, the click does
                // nothing.
                if (listener != null)
                    listener.onIndexChanged(i);
            }
        });

        // With zero or one banner there are no indicator dots and no turning; from two banners on,
        // dots show and pages advance every 5000 ms.
        if (banners.size() > 1) {
            ((ConvenientBanner) holderBean.itemView).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable
                    .enabletrue}).startTurning(5000L);
        }


    }

    public void setBanners(List<String> banners) {
        // Keeps the given list itself rather than a copy; the notify re-runs bindBanner so the
        // carousel picks up the new pages.
        this.banners = banners;
        notifyDataSetChanged();
    }
}
