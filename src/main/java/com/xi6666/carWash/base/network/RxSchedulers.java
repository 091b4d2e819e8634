/*
 * Builds a transformer for compose() that subscribes upstream on the IO scheduler and delivers
 * emissions on the Android main thread.
 */
package com.xi6666.carWash.base.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 专门维护rxSchedulers调度线程的管理
 */

public class RxSchedulers {
    public static <T> Observable.Transformer<T, T> io_main() {
        return tObservable -> tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
