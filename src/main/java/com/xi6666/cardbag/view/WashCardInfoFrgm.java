/*
 * Injects its ApiService and presenter through Dagger, then gives the presenter the api and itself
 * as its view before asking for the card info. The presenter answers through showCardInfo and
 * setUsable, which only set the texts and the state's color.
 */
package com.xi6666.cardbag.view;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SuperFrgm;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.component.DaggerWashCardInfoComponent;
import com.xi6666.cardbag.contract.WashCardInfoContract;
import com.xi6666.cardbag.presenter.WashCardInfoPresenter;
import com.xi6666.common.UserData;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

/**
 * The wash card's info: number, balance, next use and its rules, and whether it can be used now.
 */
public class WashCardInfoFrgm extends SuperFrgm implements WashCardInfoContract.WashCardInfoView {

    TextView mTxtWashcardinfoSn;
    TextView mTxtWashcardinfoAmount;
    TextView mTxtWashcardinfoTime;
    TextView mTxtWashcardinfoExplain;
    TextView mTxtWashcardinfoState;

    @Inject
    ApiService api;
    @Inject
    WashCardInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_washcard_info;
    }

    @Override
    protected void initViews() {
        DaggerWashCardInfoComponent.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .build()
                .inject(this);
        // Both setters run before loadWashCardInfo, so the api and the view are already in place
        // when the load starts.
        presenter.setApi(api);
        presenter.setView(this);
        presenter.loadWashCardInfo(UserData.getUserId(), UserData.getUserToken());
    }

    @Override
    public void showCardInfo(String cardSn, String cashAmount, String explain, String nextUsedTime) {
        mTxtWashcardinfoSn.setText(cardSn);
        mTxtWashcardinfoAmount.setText(cashAmount);
        mTxtWashcardinfoTime.setText(nextUsedTime);
        mTxtWashcardinfoExplain.setText(explain);
    }

    @Override
    public void setUsable(boolean usable) {
        mTxtWashcardinfoState.setText(usable ? "可使用" : "暂不可用");
        // A usable card gets the theme color, otherwise light gray; the text and the color always
        // switch together.
        mTxtWashcardinfoState.setTextColor(ContextCompat.getColor(activity, usable ? R.color.themeColor : R.color.light_gray_text));
    }
}
