/*
 * Loads one wash card's details and pushes them to the view. Unlike the other presenters it has no
 * base class, so setView and setApi must both be called before loadWashCardInfo, which uses both
 * fields. The request runs on the io scheduler and its result is delivered on the Android main
 * thread.
 */
package com.xi6666.cardbag.presenter;

import com.xi6666.cardbag.contract.WashCardInfoContract.WashCardInfoView;
import com.xi6666.databean.WashCardInfoBean;
import com.xi6666.network.ApiService;
import com.xi6666.utils.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WashCardInfoPresenter {
    private ApiService api;
    private WashCardInfoView view;


    public void setView(WashCardInfoView view) {
        this.view = view;
    }

    public void setApi(ApiService api) {
        this.api = api;
    }

    public void loadWashCardInfo(String access_token, String sn) {
        LogUtil.log("WashCardInfoImpl","issucce--->"+access_token+"---------"+sn);
        // Errors are only logged, and a reply with success false leaves the view untouched.
        api.getWashCardInfo(access_token,sn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WashCardInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("WashCardInfoImpl","error--->"+e);
            }

            @Override
            public void onNext(WashCardInfoBean bean) {
                LogUtil.log("WashCardInfoImpl","issucce--->"+bean.isSuccess());
                if (bean.isSuccess()) {
                    StringBuilder builder = new StringBuilder();
                    // Only the first data element is read, so data must be non-empty. Each explain
                    // line is followed by a newline, so the lines "a" and "b" become "a", newline,
                    // "b", newline.
                    for (int i = 0; i < bean.getData().get(0).getExplain().getList().size(); i++) {
                        builder.append(bean.getData().get(0).getExplain().getList().get(i) + "\n");
                    }
                    view.showCardInfo(bean.getData().get(0).getWashcard_sn(), bean.getData().get(0).getWashcard_cash_amount(), builder.toString(),bean.getData().get(0).getWashcard_next_used_time());
                    // An is_used value of 1 marks the card unusable, and any other value marks it
                    // usable.
                    if (bean.getData().get(0).getIs_used() == 1) {
                        view.setUsable(false);
                    } else {
                        view.setUsable(true);
                    }
                }

            }
        });
    }
}
