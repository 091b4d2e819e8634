/*
 * Exercises BasePresenter with an empty view and model and a presenter that records onStart. setVm
 * must set mView and mModel before onStart runs, which the test sees by capturing mView inside
 * onStart. The other test adds a never-ending subscription and an "address" bus handler to
 * mRxManager. It checks that only the matching tag is delivered once the main looper runs. After
 * onDestory it checks that the subscription is unsubscribed and that later posts are no longer
 * delivered.
 */
package com.xi6666.carWash.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The car-wash presenters' base: setVm joins view and model and starts the presenter; onDestory
 * drops its subscriptions and its bus registrations.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    interface ShopView extends BaseView {
    }

    interface ShopModel extends BaseModel {
    }

    static class ShopPresenter extends BasePresenter<ShopModel, ShopView> {
        /**
         * starts counts onStart calls; viewAtStart holds mView as it was during onStart.
         */
        int starts;
        ShopView viewAtStart;

        @Override
        protected void onStart() {
            starts++;
            viewAtStart = mView;
        }
    }

    @Test
    public void setVmJoinsViewAndModelThenStarts() {
        ShopPresenter presenter = new ShopPresenter();
        ShopView view = new ShopView() {
        };
        ShopModel model = new ShopModel() {
        };
        presenter.setVm(view, model);
        assertSame(view, presenter.mView);
        assertSame(model, presenter.mModel);
        assertEquals(1, presenter.starts);
        assertSame(view, presenter.viewAtStart);
    }

    @Test
    public void onDestoryDropsSubscriptionsAndBusEvents() {
        ShopPresenter presenter = new ShopPresenter();
        final List<Object> received = new ArrayList<>();
        // never() neither emits nor completes, so this subscription ends only when it is
        // unsubscribed.
        Subscription never = Observable.never().subscribe();
        presenter.mRxManager.add(never);
        presenter.mRxManager.on("address", new Action1<Object>() {
            @Override
            public void call(Object o) {
                received.add(o);
            }
        });

        RxBus.$().post("address", "上海");
        RxBus.$().post("other", "北京");
        // Bus events are delivered through the main looper, so it is idled before received is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[上海]", received.toString());

        presenter.onDestory();
        assertTrue(never.isUnsubscribed());
        // After onDestory, a post to the same tag followed by the same idle must add nothing.
        RxBus.$().post("address", "广州");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[上海]", received.toString());
    }
}
