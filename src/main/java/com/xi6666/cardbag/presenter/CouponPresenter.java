/*
 * Drives the coupon screen: each action sends one request through the model, registers the
 * subscription with rxManager and reports the result to the view. bindCard and deleteCoupon read
 * the raw response as JSON with a boolean success and a string info field. When binding succeeds,
 * bindCard also broadcasts a CardNumEvent on the default EventBus. loadCoupon hands the parsed
 * CouponBean data to the view as a CouponView.
 */
package com.xi6666.cardbag.presenter;

import okhttp3.ResponseBody;

import android.util.Log;

import com.xi6666.cardbag.contract.CouponContract;
import com.xi6666.databean.CouponBean;
import com.xi6666.eventbus.CardNumEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class CouponPresenter extends CouponContract.Presenter {

    public void bindCard(String access_token, String card, String sn) {
        // Loading is switched off again in either onCompleted or onError.
        view.setLoading(true);
        rxManager.add(model.bindCard(access_token, card, sn).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                view.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                view.setLoading(false);
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // If reading the body or parsing the JSON fails, the exception is only
                    // printed, so the view gets neither onSuccess nor a toast.
                    String string = body.string();
                    JSONObject json = new JSONObject(string);
                    if(json.getBoolean("success")) {
                        view.onSuccess();
                        EventBus.getDefault().post(new CardNumEvent("success"));
                    }
                    // The server's info text is shown whether success is true or false.
                    view.showToast(json.getString("info"));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    public void loadCoupon(String access_token, String card, String sn, String page) {
        view.setLoading(true);
        rxManager.add(model.loadCoupon(access_token, card, sn, page).subscribe(new Subscriber<CouponBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("data",e.toString());
                // A failed request shows the failure state, and the error is only logged under the
                // tag data.
                view.showFailure(true);
            }

            @Override
            public void onNext(CouponBean data) {
                // The cast requires the attached view to implement CouponContract.CouponView,
                // otherwise a ClassCastException is thrown.
                view.setLoading(false);
                ((CouponContract.CouponView)view).showCoupons(data.getData());
            }
        }));
    }

    /**
     * Deletes a coupon from the user's card bag; on success the list is loaded again.
     */
    public void deleteCoupon(String couponId, String userId, String token) {
        rxManager.add(model.deleteCoupon(couponId, userId, token).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    if (json.getBoolean("success")) {
                        // Unlike bindCard, no CardNumEvent is posted here, and only the view is
                        // told.
                        view.onSuccess();
                    }
                    view.showToast(json.getString("info"));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
