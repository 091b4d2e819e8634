package com.xi6666.seckill.presenter;

import a.ac;

import rx.c.b_2;

/**
 * Forwards each value to handleSkuDetail. The cast in call throws if the value is not an ac.
 */
final class SkuDetailHandler implements b_2 {

    private final SecKillPresenter presenter;

    private SkuDetailHandler(SecKillPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(SecKillPresenter presenter) {
        return new SkuDetailHandler(presenter);
    }

    @Override
    public void call(Object responseBody) {
        presenter.handleSkuDetail((ac) responseBody);
    }
}
