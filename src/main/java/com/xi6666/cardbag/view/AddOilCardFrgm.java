/*
 * Lists the user's oil cards page by page in an XRecyclerView and acts on the card actions the
 * adapter reports. Page 1 loads on every resume and refresh, replacing the list or showing the
 * empty view; later pages append, and load-more stops once a page comes back empty. Setting the
 * default and recharging both go through the presenter's unbindOilCard, and showUnbindResult then
 * opens the recharge screen, closes the activity in mode 1, or only marks the card. Deleting asks
 * first in a dialog whose positive button comes back through onOilCardAction.
 */
package com.xi6666.cardbag.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.cardbag.view.mvp.OilCardContract;
import com.xi6666.cardbag.view.mvp.OilCardModel;
import com.xi6666.cardbag.view.mvp.OilCardPresenter;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.cardbag.view.oilcard.OilRechargeDetailsAct;
import com.xi6666.cardbag.view.oilcard.adapter.MyOilCardListAdapter;
import com.xi6666.eventbus.ChoiceDefaultOilCardEvent;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;
import com.xi6666.ui.handleoilcard.HandleOilCardActivity;
import com.xi6666.view.NoOilCardView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * My oil cards: set the default card, delete a card, see its arrivals, recharge it, add a card or
 * apply for one. Argument "name" 1 is the choose mode of the recharge screens: choosing a card
 * makes it the default and closes the card bag.
 */
public class AddOilCardFrgm extends BaseFrgm<OilCardPresenter, OilCardModel> implements OilCardContract.View,
        MyOilCardListAdapter.OnOilCardActionListener, OilCardDialogAction, XRecyclerView.LoadingListener {

    XRecyclerView mOilCardListXrv;
    NoOilCardView mOidCardNotView;
    Button mHandleCard;
    View mDivView;

    private MyOilCardListAdapter adapter;
    /**
     * Read once in initViews2 and passed to the adapter too; stays 0 when the argument is missing.
     */
    private int mode;
    /**
     * The page last asked for; showError steps it back after a failed load-more, so the next
     * scroll retries the same page.
     */
    private int page = 1;
    /**
     * Set when a recharge made the card the default first; the recharge opens once that is done.
     */
    private boolean rechargeAfterDefault;
    /**
     * True only between onLoadMore and its answer, so showError can tell a failed load-more from a
     * failed first page.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_oil_card;
    }

    @Override
    protected void initViews2() {
        if (getArguments() != null) {
            mode = getArguments().getInt("name", 0);
        }
        adapter = new MyOilCardListAdapter(Glide.with(this), activity);
        adapter.setMode(mode);
        adapter.setActionListener(this);
        mOilCardListXrv.setLayoutManager(new LinearLayoutManager(activity));
        mOilCardListXrv.setAdapter(adapter);
        mOilCardListXrv.setLoadingListener(this);
        mOidCardNotView.setNoOilCardListener(AddOilCardFrgmNoCardListener.create(this));
    }

    /**
     * Loads again on every return, so a card added meanwhile shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        presenter.getOilCardList(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getOilCardList(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadingMore = true;
        presenter.getOilCardList(page);
    }

    @Override
    public void showOilCardList(OilCardListBean bean) {
        loadingMore = false;
        // Page 1 replaces the list: after a refresh from page 3, the cards of pages 1 to 3 are
        // dropped and the new first page is shown alone.
        if (page == 1) {
            mOilCardListXrv.refreshComplete();
            adapter.replaceData(bean.data);
            // An empty first page swaps in the no-card view and leaves the list hidden.
            if (bean.data.isEmpty()) {
                onListEmpty();
                return;
            }
            mOilCardListXrv.setVisibility(View.VISIBLE);
            mOidCardNotView.setVisibility(View.GONE);
        } else {
            mOilCardListXrv.loadMoreComplete();
            adapter.addData(bean.data);
            // An empty later page marks the end: page 4 returning no cards stops further
            // load-more.
            mOilCardListXrv.setNoMore(bean.data.isEmpty());
        }
    }

    @Override
    public void showError(String msg) {
        // Only a failed load-more rolls back: page 3 failing returns page to 2, and the next
        // onLoadMore asks for 3 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        // A failed call also drops any pending recharge, so a later default change won't open the
        // recharge screen.
        rechargeAfterDefault = false;
        mOilCardListXrv.finishLoading();
        showToast(msg);
    }

    @Override
    public void showDeleteResult(OilCardDeleteBean bean, int position) {
        showToast(bean.info);
        if (bean.success) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void showUnbindResult(OilCardDeleteBean bean, int position) {
        // On failure the pending recharge is cleared and the server's message shown; the selection
        // stays as it was.
        if (!bean.success) {
            rechargeAfterDefault = false;
            showToast(bean.info);
            return;
        }
        adapter.setSelectedPosition(position);
        // Other screens learn of the new default through EventBus before this one moves on.
        EventBus.getDefault().post(new ChoiceDefaultOilCardEvent("success"));
        // A pending recharge wins over mode 1: the recharge screen opens and the card bag stays
        // open.
        if (rechargeAfterDefault) {
            rechargeAfterDefault = false;
            startActivity(new Intent(activity, PackageRechargeActivity.class));
        } else if (mode == 1) {
            activity.finish();
        }
    }

    @Override
    public void onSetDefault(OilCardListBean.DataBean bean, int position) {
        presenter.unbindOilCard(bean, position);
    }

    @Override
    public void onArrival(OilCardListBean.DataBean bean, int position) {
        OilRechargeDetailsAct.start(activity, bean.card_id);
    }

    /**
     * A card is recharged as the default card, so it is made the default first.
     */
    @Override
    public void onRecharge(OilCardListBean.DataBean bean, int position) {
        rechargeAfterDefault = true;
        presenter.unbindOilCard(bean, position);
    }

    @Override
    public void onDelete(OilCardListBean.DataBean bean, int position) {
        new AlertDialog.Builder(activity)
                .setMessage("确定删除该油卡吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", OilCardDialogClickListener.create(this, bean, position))
                .show();
    }

    @Override
    public void onOilCardAction(OilCardListBean.DataBean bean, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The card leaves the list only when showDeleteResult reports success, at the same
        // position.
        presenter.deleteOilCard(bean, position);
    }

    @Override
    public void onItemClick(OilCardListBean.DataBean bean, int position) {
        // In mode 1 a tap makes the card the default, and showUnbindResult then closes the
        // activity unless a recharge is pending.
        if (mode == 1) {
            onSetDefault(bean, position);
        } else {
            OilRechargeDetailsAct.start(activity, bean.card_id);
        }
    }

    @Override
    public void onListEmpty() {
        mOilCardListXrv.setVisibility(View.GONE);
        mOidCardNotView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty view's "办理油卡".
     */
    void onNoOilCardClick() {
        startActivity(new Intent(activity, HandleOilCardActivity.class));
    }

    /**
     * "办理油卡" applies for a card by agency, the add button adds one the user has.
     */
    void onAddOilCardClick(View view) {
        // The apply button and the add button share this handler and are told apart by view id.
        if (view.getId() == R.id.btn_handlecard) {
            startActivity(new Intent(activity, HandleOilCardActivity.class));
        } else {
            startActivity(new Intent(activity, AddOilCardAct.class));
        }
    }
}
