/*
 * Shows one store's banner, name and service categories, plus the service items of the chosen
 * category. The data comes from the store-details API through RxJava, using the store id, the
 * category id and CityBean's coordinates. Tapping another category changes serviceId and
 * serviceName and fetches again, and each fetch unsubscribes the previous one so an earlier
 * request stops delivering. Replies arrive on an IO thread; DetailsSubscriber posts them to the UI
 * thread, where showDetails refills the shared categories and items lists. Buying an item sends a
 * signed-out user to login and otherwise opens the order screen for it.
 */
package com.xi6666.evaluate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.carWash.view.DetermineOrderAct;
import com.xi6666.common.CityBean;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.order.other.HorizontalListView;
import com.xi6666.store.StoreDetailsAct;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The services one store offers in one category; the other categories of the store are a tap
 * away, and a service can be ordered from here.
 */
public class StoreServiceItemActivity extends StatusBarActivity {

    ImageView mIvStoreImgSsi;
    TextView mTvStoreNameSsi;
    HorizontalListView mServiceHorizontalListView;
    LinearLayout mLlServiceDetails;
    LinearLayout mLlReloadData;
    Button mBtnReloadData;
    LinearLayout mLlStoreServiceItem;
    TextView mTvStoreServiceItem;
    RecyclerView mServiceItemRecyclerView;

    /**
     * Category now shown: it starts from the service_id extra and is replaced when a category is
     * tapped.
     */
    private String serviceId;
    private String serviceName;
    /**
     * Store id from the shop_id extra; it stays fixed for the life of the screen.
     */
    private String shopId;
    /**
     * Kept in the same order as the names in the horizontal list, so a tapped position indexes
     * straight into it.
     */
    private List<StoreDetailsBean.DataBean.ServiceListBean> categories = new ArrayList<>();
    /**
     * itemAdapter's data, refilled in place by showDetails.
     */
    private List<StoreDetailsBean.DataBean.ServiceItemBean> items = new ArrayList<>();
    private ServiceItemAdapter itemAdapter = new ServiceItemAdapter();
    /**
     * The running details request, kept so that a new fetch or onDestroy can cancel it.
     */
    private Subscription detailsSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_service_item);
        serviceId = getIntent().getStringExtra("service_id");
        serviceName = getIntent().getStringExtra("service_name");
        shopId = getIntent().getStringExtra("shop_id");
        mServiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mServiceItemRecyclerView.setAdapter(itemAdapter);
        // Only the ids change here. loadData puts the new name in the header at once, before the
        // reply arrives.
        mServiceHorizontalListView.setOnItemClickListener((parent, view, position, id) -> {
            serviceId = categories.get(position).service_cate_id;
            serviceName = categories.get(position).cate_name;
            loadData();
        });
        mBtnReloadData.setOnClickListener(StoreServiceItemClickListener.create(this));
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its subscriber stops receiving after the screen is gone.
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Fetches again with the current store and category.
     */
    void reloadData(View view) {
        loadData();
    }

    /**
     * Sets the header text first, then replaces any running request with one for shopId and
     * serviceId.
     */
    private void loadData() {
        mTvStoreServiceItem.setText(serviceName);
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
        }
        // The work runs on the IO scheduler with no observeOn, so the subscriber is called off the
        // main thread and has to post to it.
        detailsSubscription = ApiConfig.getInstance().apiService.getStoreDetailsInfo(shopId, serviceId, CityBean.getLng(), CityBean.getLat())
                .subscribeOn(Schedulers.io())
                .subscribe(new DetailsSubscriber());
    }

    /**
     * The shop row opens the store's details.
     */
    void viewOnclick(View view) {
        Intent intent = new Intent(this, StoreDetailsAct.class);
        intent.putExtra("store_id", shopId);
        intent.putExtra("service_cate_id", serviceId);
        startActivity(intent);
    }

    /**
     * Runs on the UI thread. A false success flag shows the reload panel and leaves the previous
     * lists untouched.
     */
    private void showDetails(StoreDetailsBean bean) {
        if (!bean.success) {
            showReload();
            return;
        }
        mLlReloadData.setVisibility(View.GONE);
        mLlServiceDetails.setVisibility(View.VISIBLE);
        StoreDetailsBean.DataBean data = bean.data;
        // The default image is shown while loading and also when loading fails.
        Glide.with(this).load(data.storeinfo.shop_banner).placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default).centerCrop().into(mIvStoreImgSsi);
        mTvStoreNameSsi.setText(data.storeinfo.shop_name);
        // Categories and names are rebuilt together, so they keep the same length and order; a
        // null servicelist leaves both empty.
        categories.clear();
        List<String> names = new ArrayList<>();
        if (data.servicelist != null) {
            categories.addAll(data.servicelist);
            for (StoreDetailsBean.DataBean.ServiceListBean category : data.servicelist) {
                names.add(category.cate_name);
            }
        }
        // A new ArrayAdapter is set for every reply rather than updating the old one.
        mServiceHorizontalListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_store_service_category, names));
        items.clear();
        if (data.serviceitem != null) {
            items.addAll(data.serviceitem);
        }
        // The item section is hidden when the category has no items, for example when serviceitem
        // is null or empty.
        mLlStoreServiceItem.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        itemAdapter.notifyDataSetChanged();
    }

    private void showReload() {
        mLlServiceDetails.setVisibility(View.GONE);
        mLlReloadData.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the store details off the main thread and hands them over to it.
     */
    class DetailsSubscriber extends Subscriber<StoreDetailsBean> {
        /**
         * The last reply, kept so the work posted to the UI thread can read it in onRun.
         */
        private StoreDetailsBean bean;

        /**
         * Nothing to do here, because each reply is handled in onNext.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(StoreDetailsBean bean) {
            this.bean = bean;
            // Hands the work to the UI thread, since this subscriber is called on an IO thread.
            runOnUiThread(StoreServiceItemRunnable.create(this));
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Any error, from the network or from parsing, shows the reload panel on the UI
            // thread.
            runOnUiThread(() -> showReload());
        }

        /**
         * Shows the reply that onNext stored.
         */
        void onRun() {
            showDetails(bean);
        }
    }

    /**
     * Lists the current category's items, each with a name, a price and a buy button.
     */
    class ServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty ViewHolder subclass is enough, because every bind looks its views up by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_service_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StoreDetailsBean.DataBean.ServiceItemBean item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.item_store_service_name_tv)).setText(item.service_name);
            ((TextView) holder.itemView.findViewById(R.id.item_store_service_price_tv)).setText("¥" + item.service_price);
            // The listener is set again on every bind, so a recycled row buys the item it now
            // shows.
            holder.itemView.findViewById(R.id.item_store_service_buy_tv).setOnClickListener(v -> {
                // A null or empty user id counts as signed out.
                if (TextUtils.isEmpty(UserData.getUserId())) {
                    startActivity(new Intent(StoreServiceItemActivity.this, LoginAct.class));
                } else {
                    DetermineOrderAct.start(StoreServiceItemActivity.this, item.service_id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
