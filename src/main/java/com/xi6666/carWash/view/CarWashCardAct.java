package com.xi6666.carWash.view;

import android.util.Log;
import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.mvp.CarWashCardContract;
import com.xi6666.carWash.mvp.CarWashCardModel;
import com.xi6666.carWash.mvp.CarWashCardPresenter;
import com.xi6666.carWash.mvp.bean.CarWashListBean;

/**
 * Card recharge list screen. It starts the load in setUp.
 */
public class CarWashCardAct extends BaseToolbarView<CarWashCardPresenter, CarWashCardModel>
        implements CarWashCardContract.View{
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
        // The list request starts each time the base class calls setUp.
        initData();
    }

    private void initData() {
        presenter.loadCarWashList();
    }

    @Override
    public void showCarWashList(CarWashListBean carWashListBean) {
        // Only logs the result at error level. The bean's toString prints every package.
        Log.e("TAG","carwash-->"+carWashListBean);
    }
}
