/*
 * Injects its ApiService and repository, shows the loading panel and asks for page 1. Each refresh
 * resets to page 1, each load-more moves one page on, and every answer goes through loadPage's
 * subscriber. The shared details list is handed to the adapter once and then cleared or appended
 * in place, and the EmptyLayout is switched to content, empty or error from it.
 */
package com.xi6666.cardbag.view;

import android.support.v7.widget.LinearLayoutManager;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SuperFrgm;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.adapter.WashCarDetialAdapter;
import com.xi6666.cardbag.component.DaggerWashCardDetialComponent;
import com.xi6666.cardbag.presenter.WashCardDetialRepository;
import com.xi6666.common.UserData;
import com.xi6666.databean.WashCardDetialBean;
import com.xi6666.network.ApiService;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The uses of the wash cards, page by page.
 */
public class WashCardDetialFrgm extends SuperFrgm implements XRecyclerView.LoadingListener {

    XRecyclerView mXrvWashcardetial;
    EmptyLayout mElWashcardetial;

    @Inject
    ApiService api;
    @Inject
    WashCardDetialRepository repository;

    private WashCarDetialAdapter adapter;
    /**
     * One list shared with the adapter: page 1 clears it and later pages add to it.
     */
    private List<WashCardDetialBean.DataBean> details = new ArrayList<>();
    /**
     * The page asked for; a failed later page steps it back, so the next load-more asks for the
     * same page again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_washcard_detial;
    }

    @Override
    protected void initViews() {
        DaggerWashCardDetialComponent.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .build()
                .inject(this);
        mXrvWashcardetial.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WashCarDetialAdapter();
        adapter.setData(details);
        mXrvWashcardetial.setAdapter(adapter);
        mXrvWashcardetial.setLoadingListener(this);
        mElWashcardetial.showLoading();
        loadPage();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage();
    }

    private void loadPage() {
        repository.getWashCardDetail(api, UserData.getUserId(), UserData.getUserToken(), page)
                .subscribe(new Subscriber<WashCardDetialBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mXrvWashcardetial.finishLoading();
                        // Only a failed first page shows the error panel: page 3 failing sets page
                        // back to 2, and the list keeps what it has.
                        if (page > 1) {
                            page--;
                            return;
                        }
                        mElWashcardetial.showError();
                    }

                    @Override
                    public void onNext(WashCardDetialBean bean) {
                        // Loading ends on every answer before the outcome is checked.
                        mXrvWashcardetial.finishLoading();
                        // An unsuccessful answer is handled the same way as an error.
                        if (!bean.isSuccess()) {
                            if (page > 1) {
                                page--;
                                return;
                            }
                            mElWashcardetial.showError();
                            return;
                        }
                        if (page == 1) {
                            details.clear();
                        }
                        details.addAll(bean.getData());
                        adapter.setData(details);
                        // Emptiness is judged on the whole list, so an empty page 2 after a full
                        // page 1 still shows content.
                        if (details.isEmpty()) {
                            mElWashcardetial.showEmpty();
                        } else {
                            mElWashcardetial.showContent();
                        }
                        // Only an empty later page ends load-more; an empty first page shows the
                        // empty panel instead.
                        if (page > 1 && bean.getData().isEmpty()) {
                            mXrvWashcardetial.setNoMore(true);
                        }
                    }
                });
    }
}
