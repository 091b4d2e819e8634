/*
 * Screen that shows car wash card packages in a vertical RecyclerView and asks the presenter to
 * load them. setUp creates the list, layout manager and adapter before calling initData. This
 * order means the adapter already exists when showCarWashList runs. A failed response shows the
 * server's info text as a toast rather than changing the list.
 */
package com.xi6666.carWash.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.adapter.CarWashCardAdapter;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.mvp.CarWashCardContract;
import com.xi6666.carWash.mvp.CarWashCardModel;
import com.xi6666.carWash.mvp.CarWashCardPresenter;
import com.xi6666.carWash.mvp.bean.CarWashListBean;

public class CarWashCardAct extends BaseToolbarView<CarWashCardPresenter, CarWashCardModel>
        implements CarWashCardContract.View{
    private CarWashCardAdapter adapter;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_carwash_card;
    }

    @Override
    public String getToolbarTitle() {
        return "洗车卡充值";
    }

    @Override
    public void setUp(View v) {
        RecyclerView list = (RecyclerView) v.findViewById(R.id.carwash_card_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarWashCardAdapter(this);
        list.setAdapter(adapter);
        // Loading starts only after the adapter is assigned, because showCarWashList writes into
        // it.
        initData();
    }

    private void initData() {
        presenter.loadCarWashList();
    }

    @Override
    public void showCarWashList(CarWashListBean carWashListBean) {
        Log.e("TAG","carwash-->"+carWashListBean);
        // Only a successful response replaces the adapter's items. Otherwise the current items
        // stay and the info message is shown.
        if (carWashListBean.success) {
            adapter.setItems(carWashListBean.data);
        } else {
            showToast(carWashListBean.info);
        }
    }
}
