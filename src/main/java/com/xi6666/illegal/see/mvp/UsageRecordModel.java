/*
 * Fetches one page of usage records through ApiConfig's apiService, composed with
 * RxSchedulers.io_main().
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.illegal.see.bean.UsageRecordBean;

import rx.Observable;

public class UsageRecordModel implements UsageRecordContract.Model {

    @Override
    public Observable<UsageRecordBean> fetchUsageRecords(int page, String appCode) {
        // The service takes appCode before page, the reverse of this method's parameter order.
        return ApiConfig.getInstance().apiService.getUsageRecordInfo(appCode, page).compose(RxSchedulers.io_main());
    }
}
