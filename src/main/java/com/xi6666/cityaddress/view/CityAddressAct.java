/*
 * Second step of choosing a city: lists the cities under the province passed as "province_id" and
 * "province_name". Unlike AddressAct, it receives AddressModel and ApiService by injection and
 * acts as the model's listener itself. loadCities sets the EmptyLayout states, and the model's
 * callbacks fill the list. A tap stores the city in CityBean, posts AddressEvent, and closes
 * AddressAct through ActivityCollector before finishing this screen, so the user returns past both
 * choice screens.
 */
package com.xi6666.cityaddress.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.ActivityCollector;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.cityaddress.adapter.RegionAdapter;
import com.xi6666.cityaddress.contract.AddressContract;
import com.xi6666.cityaddress.di.DaggerAddressComponent;
import com.xi6666.cityaddress.mvp.AddressModel;
import com.xi6666.common.CityBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.network.ApiService;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The cities of one province ("province_id", "province_name"). The city tapped becomes the user's
 * city (CityBean, with its region id), AddressEvent tells the screens, and the choice screens close.
 */
public class CityAddressAct extends ToolbarActivity implements AddressContract.Listener, RegionAdapter.OnRegionClickListener {

    @Inject
    AddressModel model;

    @Inject
    ApiService apiService;

    @BindView(R.id.rl_city_address)
    RecyclerView mRlCityAddress;
    @BindView(R.id.el_city_address)
    EmptyLayout mElCityAddress;

    private final List<CityReginBean.DataBean> cities = new ArrayList<>();
    private RegionAdapter adapter;

    /**
     * Both extras are needed: the id drives the request, and the name is used both as the title
     * and as the stored province.
     */
    public static void start(Context context, String provinceId, String provinceName) {
        Intent intent = new Intent(context, CityAddressAct.class);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("province_name", provinceName);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("province_name");
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_address);
        DaggerAddressComponent.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .build()
                .inject(this);
        // The model needs its API and listener before the first loadCities call below, so these
        // lines must come first.
        model.setApi(apiService);
        model.setListener(this);
        mRlCityAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionAdapter(cities, this);
        mRlCityAddress.setAdapter(adapter);
        mElCityAddress.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses loadCities, so the spinner shows again before the new request.
                loadCities();
            }
        });
        loadCities();
    }

    private void loadCities() {
        mElCityAddress.showLoading();
        model.loadRegions(getIntent().getStringExtra("province_id"));
    }

    @Override
    public void onRegionsLoaded(List<CityReginBean.DataBean> regions) {
        // The list is cleared and refilled in place because the adapter holds it, so a retry never
        // stacks duplicate cities.
        cities.clear();
        cities.addAll(regions);
        adapter.notifyDataSetChanged();
        if (cities.isEmpty()) {
            mElCityAddress.showEmpty();
        } else {
            mElCityAddress.showContent();
        }
    }

    @Override
    public void onRegionsFailed() {
        mElCityAddress.showError();
    }

    @Override
    public void onRegionClick(CityReginBean.DataBean city) {
        CityBean.setProvince(getIntent().getStringExtra("province_name"));
        // Drops the last character of the region name, the same trim AddressAct applies to a
        // located city; for example, a three-character name keeps two. Unlike that path, the
        // region id is kept here.
        CityBean.setCity(city.getRegion_name().substring(0, city.getRegion_name().length() - 1));
        CityBean.setRegionId(city.getRegion_id());
        EventBus.getDefault().post(new AddressEvent());
        // AddressAct is still open beneath this screen, so it is finished as well; finishing only
        // this screen would leave the user on the province list.
        ActivityCollector.getInstance().finishActivitiesOf(AddressAct.class);
        finish();
    }
}
