/*
 * Tests the new-customer offer screen and the share-reward screen against a reset app and back
 * end. One test picks a goods group and follows the buy button to product details. Another shares
 * the offer and checks that the request carries the signed-in user. The last shows that a pending
 * share order earns its coupon on the first visit and not on a second one. The back end's coupons
 * table is read directly to count what was granted.
 */
package com.xi6666.NewCustome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The new-customer offer from the discover tab, and the coupons a reward share brings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewCustomActivtiyTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        server = AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
    }

    @Test
    public void aGroupsGoodsIsPickedAndBoughtAsANewCustomer() {
        NewCustomActivtiy offer = AppDriver.start(NewCustomActivtiy.class, new Intent());
        View root = offer.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.find(root, "壳牌喜力全合成机油 4L") != null);
        assertNotNull(AppDriver.find(root, "1.新用户专享，每人限购一次"));

        GridView groups = (GridView) offer.findViewById(R.id.new_custom_grd);
        // Clicking the grid item at position 1 switches the offer to the second group, whose goods
        // then appear in place of the first group's.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        assertNotNull(AppDriver.find(root, "盯盯拍行车记录仪 Z40"));
        AppDriver.click(offer.findViewById(R.id.new_custom_right_img));
        AppDriver.click(offer.findViewById(R.id.new_custom_buy_button));

        Intent detail = shadowOf(offer).getNextStartedActivity();
        assertEquals(ProductDetailsAct.class.getName(), detail.getComponent().getClassName());
        // The buy button passes the picked goods id as a string, plus a fromNewCustom flag; both
        // are read back from the recorded intent.
        assertEquals("8", detail.getStringExtra("goodId"));
        assertTrue(detail.getBooleanExtra("fromNewCustom", false));
    }

    @Test
    public void theOfferIsSharedWithTheUsersLink() {
        AppDriver.signIn("1001");
        NewCustomActivtiy offer = AppDriver.start(NewCustomActivtiy.class, new Intent());
        AppDriver.click(offer.findViewById(R.id.toolbar_right_iv));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_share_wechat));

        // The back end records the share request, and its first recorded body must carry user
        // 1001, the id signed in above.
        assertEquals("1001", server.received("index.php/Newcustom/get_new_custom_share").get(0).get("user_id"));
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRewardShareOfAnOrderBringsItsCouponsOnce() {
        AppDriver.signIn("1001");
        // The reward screen reads the order and its source from static AppConstants fields, so
        // both are set before it starts.
        AppConstants.pendingShareOrder = "OIL20260001";
        AppConstants.shareSource = "oil_share";
        ShareSuccessActivity reward = AppDriver.start(ShareSuccessActivity.class, new Intent());
        View root = reward.getWindow().getDecorView();

        assertNotNull(AppDriver.find(root, "分享成功，获得1张共5元优惠券"));
        assertNotNull(AppDriver.find(root, "分享加油券"));
        assertEquals(1, couponsNamed("分享加油券"));
        // The screen empties pendingShareOrder once the coupon has been granted.
        assertEquals("", AppConstants.pendingShareOrder);

        // Setting the same order again shows that the back end also refuses a second grant: the
        // coupon text is absent and the count stays at 1.
        AppConstants.pendingShareOrder = "OIL20260001";
        root = AppDriver.start(ShareSuccessActivity.class, new Intent()).getWindow().getDecorView();
        assertNull(AppDriver.find(root, "分享加油券"));
        assertEquals(1, couponsNamed("分享加油券"));
    }

    /**
     * Counts coupon rows with the given name that belong to user 1001; rows of other users are
     * ignored.
     */
    private int couponsNamed(String name) {
        int count = 0;
        for (JsonElement row : server.table("coupons")) {
            count += row.getAsJsonObject().get("coupon_name").getAsString().equals(name)
                    && row.getAsJsonObject().get("user_id").getAsString().equals("1001") ? 1 : 0;
        }
        return count;
    }
}
