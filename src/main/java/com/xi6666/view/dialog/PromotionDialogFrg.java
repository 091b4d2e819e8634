/*
 * Fetches the user's pending coupons, lists their amounts, and either goes on to the success
 * message or closes the host activity. onCreateView binds the views, injects the ApiService
 * through a freshly built component and attaches the adapter before it starts the request, because
 * loadCoupons needs both. The request runs on the IO scheduler and delivers on the main thread.
 * Its result replaces the coupons list that CouponAdapter reads. onDestroyView cancels the request
 * and releases the bindings.
 */
package com.xi6666.view.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.network.ApiService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

/**
 * The coupons the user's login brought, with the button that receives them. With nothing to
 * receive the popup closes.
 */
public class PromotionDialogFrg extends Fragment {
    @BindView(R.id.iv_item_cancle)
    ImageView mIvItemCancle;
    @BindView(R.id.lv_item_popu)
    ListView mLvItemPopu;
    @BindView(R.id.tv_item_receive)
    TextView mTvItemReceive;
    @Inject
    ApiService apiService;
    /**
     * Shared with CouponAdapter; only onNext replaces its contents, and it then calls
     * notifyDataSetChanged.
     */
    private List<AddOilPopuBean.DataBean.CouponListBean> coupons = new ArrayList<>();
    private CouponAdapter adapter;
    private Unbinder unbinder;
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_addoil_promotion, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new component graph is built from the application instance on every view creation.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
        adapter = new CouponAdapter();
        mLvItemPopu.setAdapter(adapter);
        loadCoupons();
        return view;
    }

    private void loadCoupons() {
        subscription = apiService.getCoupons(UserData.getUserId(), UserData.getUserToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddOilPopuBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        close();
                    }

                    @Override
                    public void onNext(AddOilPopuBean bean) {
                        // Only a successful response whose is_receive is 1 fills the list. A
                        // successful response with is_receive 0 closes the popup without a
                        // message. A failed one first toasts the server's info, provided the
                        // fragment is still attached.
                        if (bean.isSuccess() && bean.getData().getIs_receive() == 1) {
                            coupons.clear();
                            coupons.addAll(bean.getData().getCoupon_list());
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!bean.isSuccess() && getActivity() != null) {
                                Toast.makeText(getActivity(), bean.getInfo(), Toast.LENGTH_SHORT).show();
                            }
                            close();
                        }
                    }
                });
    }

    /**
     * Finishes the host activity; it does nothing once the fragment is no longer attached.
     */
    private void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick({R.id.iv_item_cancle, R.id.tv_item_receive})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_cancle:
                close();
                break;
            // Requires the host to be PromotionDialogAct, since the cast fails for any other
            // activity.
            case R.id.tv_item_receive:
                ((PromotionDialogAct) getActivity()).showReceiveSuccess();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbinding keeps a late response from running its callbacks after
        // the view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    private class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given and shows only the coupon amount in each row.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.addoil_promotion_item, parent, false);
            TextView money = (TextView) view.findViewById(R.id.txt_addoil_popu);
            money.setText(coupons.get(position).getCoupon_money());
            return view;
        }
    }
}
