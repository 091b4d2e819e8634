package com.xi6666.carWash.base.network;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/*
 * 对Rxjava 取消订阅的管理,以及rxBus的注册进行管理
 */

public class RxManager {
    public RxBus mRxBus = RxBus.$();
    private Map<String, Observable<?>> mObservables = new HashMap<>();
    /** Observables whose entry in mObservables was replaced by a later on() with the same name. */
    private Map<Observable<?>, String> mReplacedObservables = new HashMap<>();
    /**
     * Holds every subscription from add() and on(). Once clear() unsubscribes it, anything added
     * later is unsubscribed at once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 添加订阅,以便统一取消订阅
     */
    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * 对所有的事件以及Rxjava取消订阅
     */
    public void clear() {
        mCompositeSubscription.unsubscribe();// 取消订阅
        for (Map.Entry<String, Observable<?>> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getKey(), entry.getValue());// 移除rxBus观察,防止内存泄露
        }
        for (Map.Entry<Observable<?>, String> entry : mReplacedObservables.entrySet()) {
            mRxBus.unregister(entry.getValue(), entry.getKey());
        }
    }

    /**
     * 注册Rxbus事件,在主线程接收,订阅交由本类统一取消
     */
    public void on(String eventName, Action1<Object> action1) {
        // The error callback below means a failing event does not raise
        // OnErrorNotImplementedException.
        Observable<Object> mObservable = mRxBus.register(eventName);
        // Using the same name twice replaces the earlier entry; the earlier observable is kept in
        // mReplacedObservables so clear() still unregisters it.
        Observable<?> previous = mObservables.put(eventName, mObservable);
        if (previous != null) {
            mReplacedObservables.put(previous, eventName);
        }
        /* 订阅管理 */
        mCompositeSubscription.add(mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, (e) -> e.printStackTrace()));
    }

    /**
     * 单纯的Rxbus在发送,没有注册取消订阅
     */
    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }


}
