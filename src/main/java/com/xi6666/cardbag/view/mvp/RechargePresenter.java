/*
 * Presents recharge records, details and card deletion. Each call subscribes to a RechargeModel
 * Observable and registers the subscription with rxManager. Each reply is checked for success
 * before it reaches the view; otherwise its info text is shown as a toast. Delete reads the user
 * id and token from UserData itself, while the other two calls take them from the caller.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.common.UserData;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;

import rx.Subscriber;

public class RechargePresenter extends RechargeContract.Presenter {


    /**
     * cardNo, userId, page and token are passed to the model unchanged.
     */
    public void getRechargeList(String cardNo, String userId, int page, String token) {
        rxManager.add(model.getRechargeList(cardNo,userId,page,token).subscribe(new Subscriber<RechargeListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(RechargeListBean bean) {
                if (bean.isSuccess()){
                    // Only the nested record list, getData().getData(), reaches the view; both
                    // levels are expected to be present when success is true.
                    view.showRechargeList(bean.getData().getData());
                }else {
                    view.showToast(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error shows a fixed retry message instead of the exception
                // text.
                view.showToast("网络异常，请稍后重试");
            }
        }));
    }
    public void getRechargeDetail(String cardNo, String userId, String token) {
        rxManager.add(model.getRechargeDetail(cardNo,  userId,  token).subscribe(new Subscriber<RechargeDetialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(RechargeDetialBean bean) {
                if (bean.isSuccess()){
                    view.showRechargeDetail(bean);
                    // The two amounts are prefixed with ¥ here; for example, a getSoon_money value
                    // of 12.5 reaches the view as "¥12.5". A null value would show as "¥null".
                    view.showBalance("¥"+bean.getData().getSoon_money(),"¥"+bean.getData().getLeiji_money());
                }else {
                    view.showToast(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This handler shows the exception's own toString text, unlike the list and delete
                // handlers, which use the fixed message.
                view.showToast(e.toString());
            }
        }));
    }

    public void deleteOilCard(String cardId) {
        // The user id and token are read from UserData each time delete is called, not cached.
        rxManager.add(model.deleteOilCard(cardId, UserData.getUserId(), UserData.getUserToken()).subscribe(bean -> onDeleteSuccess(bean), e -> onError(e)));
    }

    private void onDeleteSuccess(OilCardDeleteBean bean) {
        // The delete reply goes to the view without a success check.
        view.showDeleteResult(bean);
    }

    private void onError(Throwable e) {
        view.showToast("网络异常，请稍后重试");
    }
}
