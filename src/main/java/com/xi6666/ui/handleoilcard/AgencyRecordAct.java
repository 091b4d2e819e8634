/*
 * Lists the current user's oil-card agency records in a pull-to-refresh, load-more XRecyclerView;
 * the presenter fetches pages and calls back into the View2 methods here. The first load, a pull
 * refresh and a HandleOilCardEvent all request records for UserData's user id. Refresh and the
 * event first reset the presenter's page to 1, while load-more keeps the page as it is. The
 * activity registers with the default EventBus in initData and unregisters in onDestroy. Leaving,
 * by back press or after login, opens a fresh card bag screen and closes the other oil-card flow
 * screens.
 */
package com.xi6666.ui.handleoilcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.ActivityCollector;
import com.xi6666.app.MvpActivity;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.common.UserData;
import com.xi6666.databean.AgencyRecordBean;
import com.xi6666.eventbus.HandleOilCardEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.ui.cashier.BaseCashierAct;
import com.xi6666.ui.handleoilcard.adapter.AgencyRecordAdapter;
import com.xi6666.ui.handleoilcard.contract.AgencyRecordContract;
import com.xi6666.ui.handleoilcard.model.AgencyRecordRepository;
import com.xi6666.ui.handleoilcard.presenter.AgencyRecordPresenter;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 代办油卡历史记录页面
 */
public class AgencyRecordAct extends MvpActivity<AgencyRecordPresenter, AgencyRecordRepository> implements AgencyRecordContract.View2, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_agency)
    XRecyclerView mXrvAgency;
    @BindView(R.id.el_agency)
    EmptyLayout mEmptyLayout;
    /**
     * Backing list for the adapter. showRecords only appends to it, and showError is the one place
     * it is emptied.
     */
    private List<AgencyRecordBean.DataBean> records = new ArrayList<>();
    private AgencyRecordAdapter adapter;

    /**
     * Runs on the main thread, so it can start a load from UI code. It resets paging to the first
     * page before loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshData(HandleOilCardEvent event) {
        presenter.setPageIndex(1);
        presenter.loadRecords(UserData.getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agency_record;
    }

    @Override
    public String getTitleText() {
        return "代办记录";
    }

    @Override
    public void onLoginSuccess() {
        // Same exit as onBackPressed: open a fresh card bag screen with type 0 and close this
        // flow.
        Intent intent = new Intent(this,CardBagAct.class);
        intent.putExtra("type", 0);
        // Old card bag instances are finished before the new one starts, so the new one is the
        // only card bag left.
        ActivityCollector.getInstance().finishActivitiesOf(CardBagAct.class);
        startActivity(intent);
        ActivityCollector.getInstance().finishActivitiesOf(HtmlAct.class);
        ActivityCollector.getInstance().finishActivitiesOf(HandleOilCardActivity.class);
        ActivityCollector.getInstance().finishActivitiesOf(BaseCashierAct.class);
        finish();
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without this, RefreshData never receives events.
        EventBus.getDefault().register(this);
        mXrvAgency.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgencyRecordAdapter();
        adapter.setData(records);
        mXrvAgency.setAdapter(adapter);
        presenter.loadRecords(UserData.getUserId());
        mXrvAgency.setLoadingListener(this);
    }

    @Override
    public void showLoading() {
        // Despite its name, this ends the pull-to-refresh animation and switches the EmptyLayout
        // to its content state.
        mXrvAgency.refreshComplete();
        mEmptyLayout.showContent();
    }

    @Override
    public void hideLoading() {
        // Ends the load-more footer state.
        mXrvAgency.loadMoreComplete();
    }

    @Override
    public void showError() {
       records.clear();
    }

    @Override
    public void showRecords(List<AgencyRecordBean.DataBean> dataBeen) {
        records.addAll(dataBeen);
        adapter.setData(records);
    }

    @Override
    public void onRefresh() {
        presenter.setPageIndex(1);
        presenter.loadRecords(UserData.getUserId());
    }

    @Override
    public void onLoadMore() {
        // Loads with whatever page index the presenter currently holds, unlike onRefresh, which
        // resets it to 1.
        presenter.loadRecords(UserData.getUserId());
    }

    @Override
    public void finishRefresh() {
        // Switches the EmptyLayout to its empty state.
        mEmptyLayout.showEmpty();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,CardBagAct.class);
        intent.putExtra("type", 0);
        ActivityCollector.getInstance().finishActivitiesOf(CardBagAct.class);
        startActivity(intent);
        ActivityCollector.getInstance().finishActivitiesOf(HtmlAct.class);
        ActivityCollector.getInstance().finishActivitiesOf(HandleOilCardActivity.class);
        ActivityCollector.getInstance().finishActivitiesOf(BaseCashierAct.class);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
