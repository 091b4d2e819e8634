/*
 * Covers paying a car's fines through the web page, the agency order list and sending the owner's
 * documents, each test with user 1001 signed in to a fresh backend. The pay flow goes from the
 * saved-car row to HtmlAct. It fakes a WeChat result by storing a success page and posting the pay
 * event, then ends at the success page, which links back to the orders. Order tabs are fragments
 * told apart by their param1 argument and read through the page helper. Server tables confirm
 * deletions and the stored documents.
 */
package com.xi6666.ui.illegalquery.view;

import static com.xi6666.illegal.IllegalQueriesTest.row;
import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.utils.PrefsUtils;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Fines paid by agency on the web page and the pay result (J82), the agency orders (J83), the owner's documents (J84). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IllegalOrdersTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    /** The page of the order tab of one status (1 to 4). */
    private static View page(IllegaOrderActivity activity, int status) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("param1") == status) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void aCarsFinesArePaidOnTheWebPageAndThePaidResultLeadsToTheOrders() {
        IllegalHomeActivity home = AppDriver.start(IllegalHomeActivity.class, new Intent());
        click(row(home, "浙B88888").findViewById(R.id.txt_detial));
        HtmlAct web = (HtmlAct) AppDriver.next(home);
        // The web page URL ends with the device type, the signed-in user id and the plate of the
        // tapped row.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("index.php/Illegal/illegal_pay?get_device_type=android&user_id=1001&carnumber=浙B88888"));

        // the page's WeChat pay names "1" as its result page, and WeChat reports paid
        PrefsUtils.putString(web, "success_url", "1");
        // A code of 0 counts as paid here; with success_url set to 1, the web page goes on to the
        // pay success page.
        EventBus.getDefault().post(new WeChatPayEvent(0));
        IllegaPaySuccessActivity result = (IllegaPaySuccessActivity) AppDriver.next(web);
        assertTrue(texts(result.getWindow().getDecorView()).contains("浙B88888的违章代办订单已提交，请留意订单动态"));

        click(result.findViewById(R.id.btn_back));
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(IllegaOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Going back from the result opens the order list on type 1.
        assertEquals(1, orders.getIntExtra("type", 0));
    }

    @Test
    public void eachTabShowsItsOrdersAndAnUnpaidOneIsPaidOrDeleted() {
        IllegaOrderActivity orders = AppDriver.start(IllegaOrderActivity.class, new Intent().putExtra("type", 0));
        // Action labels and the pull-to-refresh hint are stripped so the unpaid order can be
        // compared field by field in display order.
        assertEquals("浙A12345\n2026-11-01 10:00\n共1条违章记录\n3分\n100元\n20元\n待付款\n", texts(page(orders, 1)).replaceAll("剩余\n|删除\n|去支付\n|下拉刷新\n", ""));
        // Tab 2 shows the order that is being processed.
        assertTrue(texts(page(orders, 2)).contains("您的违章正在处理中"));

        click(find(page(orders, 1), "去支付"));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        // Paying opens the URL for that order's sn with flag=1 and records its plate in
        // AppConstants.carNumber.
        assertTrue(pay.getStringExtra("url").endsWith("&user_id=1001&order_sn=WZ202611010001&flag=1"));
        assertEquals("浙A12345", AppConstants.carNumber);

        click(find(page(orders, 1), "删除"));
        // Deleting the only unpaid order removes it from the server and leaves the empty-list text
        // on tab 1.
        assertFalse(server.table("illegal_orders").toString().contains("WZ202611010001"));
        assertTrue(texts(page(orders, 1)).contains("暂无相关订单"));

        // Tabs are switched by their label, and 已退单 is tab 4, which shows the refund reason.
        click(find(orders.getWindow().getDecorView(), "已退单"));
        assertTrue(texts(page(orders, 4)).contains("行驶证信息与车辆不符，费用已原路退回"));
    }

    @Test
    public void ownerDocumentsAreSentForTheCar() {
        IllegaSupplementActivity documents = AppDriver.start(IllegaSupplementActivity.class, new Intent().putExtra("carNum", "浙A12345"));
        ((EditText) documents.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) documents.findViewById(R.id.et_drivenum)).setText("33010619900101123");
        ((EditText) documents.findViewById(R.id.et_phonenum_dengji)).setText("330001234567");
        ((EditText) documents.findViewById(R.id.et_number)).setText("杭州市西湖区文三路1号");
        click(documents.findViewById(R.id.btn_submit));
        // The 17-character ID number is refused, and the form stays open.
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(documents.isFinishing());

        ((EditText) documents.findViewById(R.id.et_drivenum)).setText("33010619900101123X");
        click(documents.findViewById(R.id.btn_submit));
        assertTrue(documents.isFinishing());
        // The 18-character number ending in X is accepted; the whole stored row is compared as
        // JSON text, so field names, values and their order all count.
        assertEquals("{\"user_id\":\"1001\",\"car_num\":\"浙A12345\",\"user_phone\":\"13800000001\",\"user_dengji\":\"330001234567\","
                + "\"user_idcard\":\"33010619900101123X\",\"user_addr\":\"杭州市西湖区文三路1号\"}", server.table("illegal_supplements").get(0).toString());
    }
}
