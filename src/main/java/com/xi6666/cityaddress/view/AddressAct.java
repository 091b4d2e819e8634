/*
 * Lets the user pick a city either from their location or from a list of provinces. onCreate
 * injects the presenter and builds the list around the provinces field, then attaches the view and
 * starts both locating and loading the provinces. Location answers switch between three rows
 * (locating, located, failed) and store the LocationBean for chooseLocatedCity. Province answers
 * refill the list and move EmptyLayout between its loading, empty, content and error states. A
 * located city is written to CityBean and announced with AddressEvent; a tap on a province opens
 * CityAddressAct instead.
 */
package com.xi6666.cityaddress.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.cityaddress.adapter.RegionAdapter;
import com.xi6666.cityaddress.contract.AddressContract;
import com.xi6666.cityaddress.di.DaggerAddressComponent;
import com.xi6666.cityaddress.mvp.AddressPresenter;
import com.xi6666.common.CityBean;
import com.xi6666.common.LocationBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Choose the city: the located city (tap to take it; locating, or failed with tap to retry) above
 * the provinces, each opening its cities in CityAddressAct. Opened with no extras.
 */
public class AddressAct extends ToolbarActivity implements AddressContract.View, RegionAdapter.OnRegionClickListener {

    @Inject
    AddressPresenter presenter;

    @BindView(R.id.txt_address_location)
    TextView mTxtAddressLocation;
    @BindView(R.id.rl_address_location)
    RelativeLayout mRlAddressLocation;
    @BindView(R.id.rl_address_prover)
    RelativeLayout mRlAddressProver;
    @BindView(R.id.rl_address_fail)
    RelativeLayout mRlAddressFail;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.el_address)
    EmptyLayout mEmptyLayout;

    private LocationBean location;
    /**
     * The adapter holds this same list, so showProvinces refills it in place instead of replacing
     * it.
     */
    private final List<CityReginBean.DataBean> provinces = new ArrayList<>();
    private RegionAdapter adapter;

    @Override
    public String getTitleText() {
        return "选择城市";
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        DaggerAddressComponent.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .build()
                .inject(this);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionAdapter(provinces, this);
        mRvAddress.setAdapter(adapter);
        // Retrying a failed load shows the spinner again and asks for the provinces again; the
        // location rows have their own retry.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                presenter.loadProvinces();
            }
        });
        // attachView must run before locate and loadProvinces, because it gives the presenter its
        // view and gives the model its API and listener.
        presenter.attachView(this);
        presenter.locate();
        mEmptyLayout.showLoading();
        presenter.loadProvinces();
    }

    @OnClick({R.id.rl_address_location, R.id.rl_address_prover, R.id.rl_address_fail})
    void onViewClick(View view) {
        // A tap on the locating row or the failed row starts a new locate. Only the located row
        // picks a city, and the code makes that row visible only in showLocation, after location
        // has been stored.
        switch (view.getId()) {
            case R.id.rl_address_location:
                chooseLocatedCity();
                break;
            case R.id.rl_address_prover:
            case R.id.rl_address_fail:
                presenter.locate();
                break;
        }
    }

    /**
     * Takes the located city as LocationDialogSwitch does: the city without its last character,
     * no region id.
     */
    private void chooseLocatedCity() {
        CityBean.setProvince(location.getProvince());
        CityBean.setLat(location.getLatitude());
        CityBean.setLng(location.getLongitude());
        // The last character is dropped; for example, a three-character name keeps its first two.
        // The name is not empty here, because the presenter reports a location with an empty city
        // as a failure.
        CityBean.setCity(location.getCity().substring(0, location.getCity().length() - 1));
        CityBean.setAddress(location.getAddress());
        // The region id is set to "", so an id from an earlier list choice is not left paired with
        // the located city.
        CityBean.setRegionId("");
        // The event carries no data, so the CityBean values set above are what it announces.
        EventBus.getDefault().post(new AddressEvent());
        finish();
    }

    @Override
    public void onRegionClick(CityReginBean.DataBean region) {
        CityAddressAct.start(this, region.getRegion_id(), region.getRegion_name());
    }

    @Override
    public void showLocating() {
        mRlAddressProver.setVisibility(View.VISIBLE);
        mRlAddressLocation.setVisibility(View.GONE);
        mRlAddressFail.setVisibility(View.GONE);
    }

    @Override
    public void showLocation(LocationBean location) {
        this.location = location;
        // Uses the same last-character trim as chooseLocatedCity, so the name shown matches the
        // name stored.
        mTxtAddressLocation.setText(location.getCity().substring(0, location.getCity().length() - 1));
        mRlAddressLocation.setVisibility(View.VISIBLE);
        mRlAddressProver.setVisibility(View.GONE);
        mRlAddressFail.setVisibility(View.GONE);
    }

    @Override
    public void showLocationFailed() {
        mRlAddressFail.setVisibility(View.VISIBLE);
        mRlAddressLocation.setVisibility(View.GONE);
        mRlAddressProver.setVisibility(View.GONE);
    }

    @Override
    public void showProvinces(List<CityReginBean.DataBean> data) {
        provinces.clear();
        provinces.addAll(data);
        adapter.notifyDataSetChanged();
        // A successful but empty answer shows the empty state instead of a blank list.
        if (provinces.isEmpty()) {
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showContent();
        }
    }

    @Override
    public void showLoadFailed() {
        mEmptyLayout.showError();
    }
}
