/*
 * Lists the user's cars and lets each one be set as the default or deleted. The toolbar's right
 * button opens SelectCarTypeAct for a result. Every request goes through the shared ApiService
 * with io_main scheduling, and every success reloads the list through loadCars. Subscriptions are
 * gathered in one CompositeSubscription that is cleared when the screen is destroyed.
 */
package com.xi6666.car;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xi6666.R;
import com.xi6666.car.adapter.MyCarAdapter;
import com.xi6666.car.bean.MyCarBean;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.eventbus.ChoiceDefaultCarEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的爱车：列表、设为默认、删除；右上角添加车辆（选择车型）
 */
public class MyCarAct extends BaseToolbarView {

    /**
     * This is only compared in onActivityResult to recognise a return from the car-type picker.
     */
    private static final int REQUEST_ADD_CAR = 161;

    RecyclerView mCarRv;
    View mEmptyView;
    MyCarAdapter adapter;
    /**
     * Holds every request made here, so onDestroy can unsubscribe them all before a late response
     * reaches the views.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public String getToolbarTitle() {
        return "我的爱车";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    public void setUp(View root) {
        mCarRv = (RecyclerView) root.findViewById(R.id.my_car_rv);
        mEmptyView = root.findViewById(R.id.my_car_empty_ll);
        setRightText("添加");
        adapter = new MyCarAdapter(this);
        adapter.setOnCarActionListener(new MyCarAdapter.OnCarActionListener() {
            @Override
            public void onSetDefault(MyCarBean.DataBean car) {
                setDefault(car);
            }

            @Override
            public void onDelete(MyCarBean.DataBean car) {
                delete(car);
            }
        });
        mCarRv.setLayoutManager(new LinearLayoutManager(this));
        mCarRv.setAdapter(adapter);
        // The list loads once when the views are set up, and again after each successful change.
        loadCars();
    }

    @Override
    public void onToolbarRightClick(View v) {
        SelectCarTypeAct.startForResult(this, REQUEST_ADD_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add leaves the list as it is.
        if (requestCode == REQUEST_ADD_CAR && resultCode == RESULT_OK) {
            loadCars();
        }
    }

    private void loadCars() {
        showLoading();
        subscriptions.add(ApiConfig.getInstance().apiService.getMyCarInfo("yaya")
                .compose(RxSchedulers.<MyCarBean>io_main())
                .subscribe(new Action1<MyCarBean>() {
                    @Override
                    public void call(MyCarBean bean) {
                        hideLoading();
                        // On failure, only the message is shown; the list and the empty view keep
                        // their previous state.
                        if (!bean.success) {
                            showToast(bean.info);
                            return;
                        }
                        // Null or empty data shows the empty view. The adapter is not updated
                        // then, so the hidden RecyclerView still holds the old items.
                        boolean empty = bean.data == null || bean.data.isEmpty();
                        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        mCarRv.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (!empty) {
                            adapter.setItems(bean.data);
                        }
                    }
                }, new ErrorAction()));
    }

    /**
     * Sent again through add_mycar with its car_id and is_default "1".
     */
    private void setDefault(MyCarBean.DataBean car) {
        showLoading();
        // This reuses the add call with the car's own fields, so only the last argument marks it
        // as default.
        subscriptions.add(ApiConfig.getInstance().apiService.addMyCar(car.car_brand, car.car_chexing, car.car_displacemen,
                car.car_id, car.car_kilometre, car.car_nianfen, car.car_pailiang, car.car_plate, "1")
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        hideLoading();
                        showToast(bean.info);
                        if (bean.success) {
                            // The event is posted to the default EventBus before the reload, so
                            // screens that subscribe to ChoiceDefaultCarEvent learn that the
                            // default car changed.
                            EventBus.getDefault().post(new ChoiceDefaultCarEvent());
                            loadCars();
                        }
                    }
                }, new ErrorAction()));
    }

    /**
     * car_id_arr is a JSON array of {"car_id": ...} objects, as address_id_arr is for addresses.
     */
    private void delete(MyCarBean.DataBean car) {
        // A car with car_id "12" is sent as [{"car_id":"12"}].
        JSONArray array = new JSONArray();
        try {
            array.put(new JSONObject().put("car_id", car.car_id));
        } catch (JSONException e) {
            // If put fails, the array stays empty and "[]" is still sent.
            e.printStackTrace();
        }
        showLoading();
        subscriptions.add(ApiConfig.getInstance().apiService.getDeleteMyCarInfo(array.toString())
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        hideLoading();
                        showToast(bean.info);
                        if (bean.success) {
                            loadCars();
                        }
                    }
                }, new ErrorAction()));
    }

    /**
     * Shared by all three requests: it logs the error, hides the loading view and shows a network
     * error toast.
     */
    private class ErrorAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
            hideLoading();
            showToast("网络异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending requests so their callbacks no longer touch this destroyed screen.
        subscriptions.clear();
    }
}
