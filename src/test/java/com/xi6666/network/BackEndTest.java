/*
 * Builds ApiService through the app's component with its AppModule and NetworkModule, as the app
 * does. It then calls the oil-price endpoint of the started BackendServer, blocking until the
 * first reply. The checks confirm that replies parse into OilPriceBean and that both full and
 * short province names resolve.
 */
package com.xi6666.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.ui.homepage.bean.OilPriceBean;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The injected ApiService reaches the back-end replacement and its replies come back as beans. */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {

    @BeforeClass
    public static void startBackEnd() {
        // Started once for the class; both tests share the same server.
        BackendServer.start();
    }

    /**
     * Builds a new component on every call, so each request uses a freshly built ApiService.
     */
    private static ApiService apiService() {
        return AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build().getApiService();
    }

    @Test
    public void oilPriceOfAProvinceNamedEitherWay() {
        OilPriceBean full = apiService().getOilPrice("浙江省").toBlocking().first();
        // The short name resolves to the same province, and its reply reports the full name.
        OilPriceBean shortName = apiService().getOilPrice("浙江").toBlocking().first();
        assertTrue(full.isSuccess());
        assertEquals("7.21", full.getData().getGasoline92());
        assertEquals("浙江省", shortName.getData().getCity());
    }

    @Test
    public void oilPriceOfAnUnknownPlaceFails() {
        // An unknown place still returns a bean, with isSuccess false, instead of an error.
        OilPriceBean bean = apiService().getOilPrice("火星").toBlocking().first();
        assertFalse(bean.isSuccess());
    }
}
