/*
 * Screen that lists the records of an OilCardNotAlreadyBean reply. setUp first finds the
 * RecyclerView. showErrorMessage then attaches a vertical linear layout and an adapter, and asks
 * the presenter for data using the card id from the launching intent. The reply arrives in
 * showNotAlready, which hands its list to the adapter's addData.
 */
package com.xi6666.cardbag.view.oilcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.cardbag.view.mvp.OilCardNotAlreadyContract;
import com.xi6666.cardbag.view.mvp.OilCardNotAlreadyModel;
import com.xi6666.cardbag.view.mvp.OilCardNotAlreadyPresenter;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;
import com.xi6666.cardbag.view.oilcard.adapter.OilCardNotAlreadyAdapter;

public class OilCardNotAlreadyAct extends BaseToolbarView<OilCardNotAlreadyPresenter, OilCardNotAlreadyModel> implements OilCardNotAlreadyContract.View {

    private RecyclerView rvList;
    private OilCardNotAlreadyAdapter adapter;

    @Override
    public String getToolbarTitle() {
        return "未到账明细";
    }

    @Override
    public void showNotAlready(OilCardNotAlreadyBean result) {
        adapter.addData(result.data);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_oil_card_not_already;
    }

    @Override
    public void setUp(View rootView) {
        initViews(rootView);
        showErrorMessage();
    }

    private void initViews(View rootView) {
        // This must run before showErrorMessage, which uses rvList.
        rvList = (RecyclerView) rootView.findViewById(R.id.oil_card_not_already_rv);
    }

    private void showErrorMessage() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilCardNotAlreadyAdapter(this);
        rvList.setAdapter(adapter);
        // The extra key must match the one the launching code sets; if the extra is missing,
        // getStringExtra returns null.
        presenter.queryNotAlready(getIntent().getStringExtra("com.xi6666.card_id"));
    }
}
