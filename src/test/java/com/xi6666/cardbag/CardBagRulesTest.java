/*
 * Calls the back end through the app's own API interfaces, with no screen involved, to check
 * coupon pricing, redeem codes, oil card numbers and who may pay an order. Each call blocks on the
 * first item of the returned Observable and asserts on the parsed bean or on the JSON body. The
 * @Before method must run first: it resets the back end, signs in user 1001 and builds both
 * clients. The user id and token passed to the calls are read from UserData after that sign-in.
 */
package com.xi6666.cardbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xi6666.addoil.bean.OilOrderInfoBean;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.api.CarWashApi;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.network.ApiService;
import com.xi6666.testsupport.AppDriver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back end's rules under the recharge and the card bag, through the app's own API interfaces. */
@RunWith(RobolectricTestRunner.class)
public class CardBagRulesTest {

    private ApiService api;
    private CarWashApi cards;

    @Before
    public void signIn() throws Exception {
        AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
        // Builds the app's dependency graph to get the same ApiService the app uses, so requests
        // go through the app's network setup.
        api = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build().getApiService();
        cards = ApiConfig.getInstance().apiService;
    }

    /**
     * Prices an oil order for a package, an amount and a coupon id, with an empty id meaning no
     * coupon. Passes the signed-in user's id and token and blocks until the answer arrives.
     */
    private OilOrderInfoBean price(String packageId, String money, String couponId) {
        return api.getOilOrderInfo(packageId, money, couponId, UserData.getUserId(), UserData.getUserToken()).toBlocking().first();
    }

    @Test
    public void aCouponCountsOnlyForItsOwnerAboveItsThreshold() {
        assertEquals("99元", price("1", "100", "").getData().getOrder_money());
        // Coupon 1 takes 10 off the price without a coupon: 99 becomes 89.
        assertEquals("89元", price("1", "100", "1").getData().getOrder_money());
        // Each of these three requests is refused: package 2 with coupon 2, package 1 with coupon
        // 6, and an amount of 150 on package 1 without a coupon.
        assertFalse(price("2", "300", "2").isSuccess());
        assertFalse(price("1", "100", "6").isSuccess());
        assertFalse(price("1", "150", "").isSuccess());
        assertEquals(1, price("1", "100", "").getData().getCounpon_num());
    }

    @Test
    public void aRedeemCodeGivesItsCouponOnce() throws Exception {
        assertTrue(new JSONObject(api.exchangeRedeemCode("1001", "XI6666OIL50").toBlocking().first().string()).getBoolean("success"));
        // The same code sent by another user is refused as already used, so a code is redeemed
        // once across all users.
        JSONObject again = new JSONObject(api.exchangeRedeemCode("1002", "XI6666OIL50").toBlocking().first().string());
        assertFalse(again.getBoolean("success"));
        assertEquals("兑换码已被使用", again.getString("info"));
        assertEquals("兑换码不存在", new JSONObject(api.exchangeRedeemCode("1001", "XI6666OIL99").toBlocking().first().string()).getString("info"));
        // After the redeem, this query returns two usable coupons for user 1001.
        assertEquals(2, api.getUseCoupon("3", "1000", "1", "1001", UserData.getUserToken()).toBlocking().first().getData().size());
    }

    @Test
    public void aCardNumberMustBeSinopecOrPetroChinaAndNew() {
        // A number with an unrecognised prefix is rejected, and a number already on file is
        // reported as added. A new 19-digit number is accepted.
        assertEquals("请输入正确的加油卡号", cards.getAddOilCardInfo("张三", "6222000012345678", "13800000001").toBlocking().first().info);
        assertEquals("该油卡已添加", cards.getAddOilCardInfo("张三", "9030000012345678", "13800000001").toBlocking().first().info);
        assertTrue(cards.getAddOilCardInfo("张三", "1000113300099999999", "13800000001").toBlocking().first().success);
        // The newly added card comes third in page 1 of the list, with card_type 1.
        assertEquals("1", cards.getOilCardListInfo(1).toBlocking().first().data.get(2).card_type);
    }

    @Test
    public void onlyTheOwnersUnpaidOrderCanBePaid() {
        // Order YK179082000001 is reported as already paid to its owner, but as not existing to
        // another user.
        AddOilPayTypeBean paid = api.getPayTypes("1001", "YK179082000001").toBlocking().first();
        assertEquals("订单已支付", paid.getInfo());
        assertEquals("订单不存在", api.getPayTypes("1002", "YK179082000001").toBlocking().first().getInfo());
        // Deleting card 3 through this call is refused.
        assertFalse(cards.getOilCardDeleteBeanInfo("3").toBlocking().first().success);
    }
}
