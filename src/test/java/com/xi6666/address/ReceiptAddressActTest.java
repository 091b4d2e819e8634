/*
 * Drives the address and service-store picker that the order screen opens, with user 1001 signed
 * in and located before each test. openAt starts a blank activity, asks ReceiptAddressAct to start
 * from it at a tab, and returns the screen it started. Tab 0 lists the user's addresses and tab 1
 * the service stores. The tests cover the result a picked row hands back, adding, editing, setting
 * a default and deleting addresses through EditAddressAct, and the checks made before saving. Each
 * change is confirmed in the back end's addresses table.
 */
package com.xi6666.address;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.clickRow;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.next;
import static com.xi6666.testsupport.AppDriver.root;
import static com.xi6666.testsupport.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.common.CityBean;
import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The order screen's address and store rows (J120), and the user's addresses kept there (J121). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReceiptAddressActTest {

    private BackendServer server;

    @Before
    public void signedInAndLocated() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
        CityBean.setCity("杭州");
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
    }

    /** ReceiptAddressAct as the order screen opens it, at the tab of the row tapped there. */
    private static Activity openAt(int tab) {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiptAddressAct.startAtTab(order, tab);
        // next returns the screen the blank activity started, which is the picker opened at the
        // requested tab.
        return next(order);
    }

    @Test
    public void orderScreenGetsThePickedAddressOrServiceStore() {
        Activity receipt = openAt(0);
        clickRow(root(receipt), "浙江省杭州市上城区解放路200号");
        // Picking an address row finishes the picker at once and returns the address as a
        // serialized extra; the row tapped here is address 2.
        assertTrue(receipt.isFinishing());
        PersonalAddressBean.DataBean address = (PersonalAddressBean.DataBean)
                shadowOf(receipt).getResultIntent().getSerializableExtra("com.xi6666.address");
        assertEquals("2", address.address_id);

        receipt = openAt(1);
        clickRow(root(receipt), "西湖汽车服务中心");
        DistributionShopBean.DataBean shop = (DistributionShopBean.DataBean)
                shadowOf(receipt).getResultIntent().getSerializableExtra("com.xi6666.service_store");
        assertEquals("1", shop.id);
        // A store row comes back under a different extra key, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
    }

    @Test
    public void addressIsAddedWithTheRegionPickerEditedAsDefaultAndDeleted() {
        Activity receipt = openAt(0);
        click(find(root(receipt), "新增收货地址"));
        EditAddressAct add = (EditAddressAct) next(receipt);
        ((EditText) add.findViewById(R.id.add_goods_name_et)).setText("王五");
        ((EditText) add.findViewById(R.id.add_goods_phone_et)).setText("13900000003");
        click(add.findViewById(R.id.add_goods_address_tv));
        // Accepting the region picker without turning it keeps its first region, and for a new
        // address that region is what the address text shows.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("上海市上海市黄浦区", ((TextView) add.findViewById(R.id.add_goods_address_tv)).getText().toString());
        ((EditText) add.findViewById(R.id.add_goods_detail_et)).setText("南京东路1号");
        click(add.findViewById(R.id.add_goods_save_btn));
        assertTrue(add.isFinishing());
        // Robolectric does not route the edit screen's result, so it is delivered by hand;
        // settling lets the list reload with the new row.
        shadowOf(receipt).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        AppDriver.settle();

        click(row(root(receipt), "上海市上海市黄浦区南京东路1号").findViewById(R.id.receipt_address_edit_iv));
        EditAddressAct edit = (EditAddressAct) next(receipt);
        assertEquals("王五", ((EditText) edit.findViewById(R.id.add_goods_name_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_goods_detail_et)).setText("南京东路2号");
        // Ticking the default box and saving makes the edited row the default, and afterwards the
        // back end holds is_default 0 for address 1.
        click(edit.findViewById(R.id.add_goods_default_cb));
        click(edit.findViewById(R.id.add_goods_save_btn));
        shadowOf(receipt).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        AppDriver.settle();
        View edited = row(root(receipt), "上海市上海市黄浦区南京东路2号");
        assertTrue(((RadioButton) edited.findViewById(R.id.receipt_address_default_rb)).isChecked());
        assertEquals("0", address("1").get("is_default").getAsString());

        // A long press deletes the row. The new address got id 4, after the three seeded rows, and
        // is gone from the table afterwards.
        edited.performLongClick();
        AppDriver.settle();
        assertNull(find(root(receipt), "上海市上海市黄浦区南京东路2号"));
        assertNull(address("4"));
    }

    @Test
    public void deletingTheOnlyAddressShowsTheNoAddressPlaceholder() {
        // User 1002 has a single address, so deleting it empties the list.
        AppDriver.signIn("1002");
        Activity receipt = openAt(0);
        row(root(receipt), "北京市北京市朝阳区建国路88号").performLongClick();
        AppDriver.settle();
        assertTrue(receipt.findViewById(R.id.personal_address_not_ll).isShown());
    }

    @Test
    public void editOpensThePickerOnTheAddressRegionAndDeletesFromTheToolbar() {
        Activity receipt = openAt(0);
        click(row(root(receipt), "浙江省杭州市上城区解放路200号").findViewById(R.id.receipt_address_edit_iv));
        EditAddressAct edit = (EditAddressAct) next(receipt);
        click(edit.findViewById(R.id.add_goods_address_tv));
        // For an existing address the picker opens on that address's region, so accepting it
        // unchanged keeps the region.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("浙江省杭州市上城区", ((TextView) edit.findViewById(R.id.add_goods_address_tv)).getText().toString());

        // The toolbar's delete removes address 2 and finishes the edit screen.
        click(find(root(edit), "删除"));
        assertTrue(edit.isFinishing());
        assertNull(address("2"));
    }

    @Test
    public void incompleteAddressIsRefusedBeforeItIsSent() {
        Activity receipt = openAt(0);
        click(find(root(receipt), "新增收货地址"));
        EditAddressAct add = (EditAddressAct) next(receipt);
        View save = add.findViewById(R.id.add_goods_save_btn);
        click(save);
        // Checks run in the order name, phone, region, and each save stops at the first failure
        // with a toast; a seven-digit phone is refused as malformed.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_goods_name_et)).setText("王五");
        ((EditText) add.findViewById(R.id.add_goods_phone_et)).setText("1390000");
        click(save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_goods_phone_et)).setText("13900000003");
        ((EditText) add.findViewById(R.id.add_goods_detail_et)).setText("南京东路1号");
        click(save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the back end, which still holds its three seeded
        // addresses.
        assertEquals(3, server.table("addresses").size());
    }

    /**
     * Looks up an addresses row by address_id across all users and returns null when none matches.
     */
    private JsonObject address(String id) {
        for (JsonElement row : server.table("addresses")) {
            if (row.getAsJsonObject().get("address_id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
