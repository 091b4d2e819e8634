/*
 * Shows one oil card's recharges, using the card id from the "cardId" extra that start puts on the
 * intent. initViews reads that id, sets up the toolbar, the links and the list, then asks the
 * presenter for the card summary and for page 1 of the list. The presenter answers through the
 * RechargeContract.View2 callbacks: showBalance, showRechargeList and showDeleteResult. The page
 * field is shared by the refresh and load-more callbacks and showRechargeList, which uses it to
 * decide whether an answer replaces the rows or adds to them.
 */
package com.xi6666.cardbag.view.oilcard;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.cardbag.view.mvp.RechargeContract;
import com.xi6666.cardbag.view.mvp.RechargeModel;
import com.xi6666.cardbag.view.mvp.RechargePresenter;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.oilcard.adapter.RechargeDetailsAdapter;
import com.xi6666.common.UserData;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Recharges of one oil card: what is still to arrive, what was recharged in all, and the
 * recharges page by page. The toolbar's right text deletes the card; "未到账" opens the packages
 * not yet paid out.
 */
public class OilRechargeDetailsAct extends BaseMvpActivity<RechargePresenter, RechargeModel>
        implements RechargeContract.View2, XRecyclerView.LoadingListener {

    TextView mTxtBasetoolbarLeft;
    TextView mTxtBasetoolbarTitle;
    TextView mTxtBasetoolbarRight;
    CompatToolbar mBaseTb;
    TextView mWdzTv;
    TextView mOilRechargeWDetailsMoeny;
    TextView mItemOilRechargeDetailsCk;
    TextView mTxtLjcz;
    Button mOilRechargeDetailsTopayBtn;

    private XRecyclerView mRechargeXrv;
    private RechargeDetailsAdapter adapter;
    private String cardId;
    private int page = 1;

    /**
     * Callers should use this, or set the same "cardId" extra, because initViews reads that key
     * and passes the value unchecked to every presenter request.
     */
    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, OilRechargeDetailsAct.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_recharge_details;
    }

    @Override
    public void initViews() {
        cardId = getIntent().getStringExtra("cardId");
        mTxtBasetoolbarTitle.setText("充值明细");
        mTxtBasetoolbarLeft.setText("返回");
        mTxtBasetoolbarRight.setText("删除油卡");
        mTxtBasetoolbarLeft.setOnClickListener(OilRechargeDetailsClickListener.create(this));
        mTxtBasetoolbarRight.setOnClickListener(OilRechargeDetailsClickListener.create(this));
        mWdzTv.setOnClickListener(OilRechargeDetailsClickListener.create(this));
        mItemOilRechargeDetailsCk.setOnClickListener(OilRechargeDetailsClickListener.create(this));

        mRechargeXrv = (XRecyclerView) findViewById(R.id.xrv_oil_recharge_details);
        mRechargeXrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeDetailsAdapter();
        mRechargeXrv.setAdapter(adapter);
        mRechargeXrv.setLoadingListener(this);

        // Both requests carry the stored user id and token, and the list starts at page 1 because
        // page is initialised to 1.
        presenter.getRechargeDetail(cardId, UserData.getUserId(), UserData.getUserToken());
        presenter.getRechargeList(cardId, UserData.getUserId(), page, UserData.getUserToken());
    }

    /**
     * The toolbar's texts and the "not yet arrived" links.
     */
    void handleViewClick(View view) {
        // Only the two toolbar texts have their own cases. Any other id falls to default, so both
        // "not yet arrived" links open OilCardNotAlreadyAct with the card id under the
        // "com.xi6666.card_id" key.
        switch (view.getId()) {
            case R.id.txt_basetoolbar_left:
                finish();
                break;
            case R.id.txt_basetoolbar_right:
                // The screen is not closed here; showDeleteResult finishes it only when the
                // presenter reports success.
                presenter.deleteOilCard(cardId);
                break;
            default:
                Intent intent = new Intent(this, OilCardNotAlreadyAct.class);
                intent.putExtra("com.xi6666.card_id", cardId);
                startActivity(intent);
                break;
        }
    }

    /**
     * "去充值".
     */
    void viewOnclick(View view) {
        // No extras are passed, so the recharge screen opens without this card's id.
        startActivity(new Intent(this, PackageRechargeActivity.class));
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1, so showRechargeList replaces the rows instead of adding to
        // them.
        page = 1;
        presenter.getRechargeList(cardId, UserData.getUserId(), page, UserData.getUserToken());
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and showRechargeList reads it to treat the answer as
        // a later page. For example, after page 1 a load-more asks for page 2 and appends its
        // rows.
        page++;
        presenter.getRechargeList(cardId, UserData.getUserId(), page, UserData.getUserToken());
    }

    @Override
    public void showRechargeList(List<RechargeListBean.DataBeanX.DataBean> list) {
        // Loading is finished before the branch, so both the refresh spinner and the load-more
        // spinner stop whatever page came back.
        mRechargeXrv.finishLoading();
        if (page == 1) {
            // The list is expected to be non-null, since setData and addData both addAll it.
            adapter.setData(list);
        } else {
            adapter.addData(list);
            // Only a later page that comes back empty turns on setNoMore; an answer for page 1
            // never changes it.
            mRechargeXrv.setNoMore(list.isEmpty());
        }
    }

    @Override
    public void showRechargeDetail(RechargeDetialBean bean) {
    }

    @Override
    public void showDeleteResult(OilCardDeleteBean bean) {
        // The server message is shown in both cases, and on failure the screen stays open so the
        // user can try again.
        showToast(bean.info);
        if (bean.success) {
            finish();
        }
    }

    @Override
    public void showBalance(String availableBalance, String rechargeBalance) {
        mOilRechargeWDetailsMoeny.setText(availableBalance);
        mTxtLjcz.setText(rechargeBalance);
    }
}
