/*
 * Injects its ApiService and repository through Dagger, reads the wash cards once, and picks one
 * of two panels. With at least one card it fills the ViewPager with a WashCardPagerAdapter, links
 * the TabLayout to it and opens the tab given by "page". Otherwise, or on any error, the empty
 * panel shows, and its buy link opens CarWashCardAct. The request's subscription is dropped in
 * onDestroyView.
 */
package com.xi6666.cardbag.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SuperFrgm;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.carWash.view.CarWashCardAct;
import com.xi6666.cardbag.adapter.WashCardPagerAdapter;
import com.xi6666.cardbag.component.DaggerCarWashCardComponent;
import com.xi6666.cardbag.presenter.CarWashCardRepository;
import com.xi6666.common.UserData;
import com.xi6666.databean.WashCardInfoBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

/**
 * The wash-card tab of the card bag: the card's info and its uses in two tabs, or, without a card,
 * a link to buy one. Arguments: "page" the tab to open first, "name" handed to the uses tab.
 */
public class CarWashCardFrgm extends SuperFrgm {

    TabLayout mTlCarwashfrgm;
    ViewPager mVpCarwashfrgm;
    LinearLayout mLlCarwashfrgmData;
    TextView mTxtCarwashfrgmBuying;
    LinearLayout mLlCarwashfrgmEmpty;

    @Inject
    ApiService api;
    @Inject
    CarWashCardRepository repository;

    /**
     * Held so that onDestroyView can stop a request still in flight from touching views that are
     * gone.
     */
    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carwash_card;
    }

    @Override
    protected void initViews() {
        // Injection has to come first, because api and repository are used a few lines further
        // down.
        DaggerCarWashCardComponent.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .build()
                .inject(this);
        // Both arguments default to 0 when absent, so the first tab opens and 0 goes to the
        // adapter.
        final int page = getArguments() == null ? 0 : getArguments().getInt("page", 0);
        final int name = getArguments() == null ? 0 : getArguments().getInt("name", 0);
        mTxtCarwashfrgmBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, CarWashCardAct.class));
            }
        });
        mSubscription = repository.getWashCardInfo(api, UserData.getUserId(), UserData.getUserToken())
                .subscribe(new Subscriber<WashCardInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showEmpty();
                    }

                    @Override
                    public void onNext(WashCardInfoBean bean) {
                        // A failed answer, a null list and an empty list all count as having no
                        // card.
                        if (!bean.isSuccess() || bean.getData() == null || bean.getData().isEmpty()) {
                            showEmpty();
                            return;
                        }
                        mLlCarwashfrgmEmpty.setVisibility(View.GONE);
                        mLlCarwashfrgmData.setVisibility(View.VISIBLE);
                        mVpCarwashfrgm.setAdapter(new WashCardPagerAdapter(getChildFragmentManager(), name));
                        // The tabs are linked only after the adapter is set, because
                        // setupWithViewPager builds the tabs from the pager's adapter.
                        mTlCarwashfrgm.setupWithViewPager(mVpCarwashfrgm);
                        mVpCarwashfrgm.setCurrentItem(page);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Guarded in case no request was ever made.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void showEmpty() {
        mLlCarwashfrgmData.setVisibility(View.GONE);
        mLlCarwashfrgmEmpty.setVisibility(View.VISIBLE);
    }
}
