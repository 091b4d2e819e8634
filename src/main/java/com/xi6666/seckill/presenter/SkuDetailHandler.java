package com.xi6666.seckill.presenter;

import okhttp3.ResponseBody;

import rx.functions.Action1;

/**
 * Forwards each value to handleSkuDetail. The cast in call throws if the value is not a ResponseBody.
 */
final class SkuDetailHandler implements Action1 {

    private final SecKillPresenter presenter;

    private SkuDetailHandler(SecKillPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SecKillPresenter presenter) {
        return new SkuDetailHandler(presenter);
    }

    @Override
    public void call(Object responseBody) {
        presenter.handleSkuDetail((ResponseBody) responseBody);
    }
}
