/*
 * Tests the oil-card agency screens with user 1001 signed in and a freshly seeded back end. It
 * covers a new application with two ID photos that leads to the cashier, refused forms, paying the
 * fee, the record list, and the correction of a rejected application. Photos follow the route a
 * user takes: choosing the album in a dialog, returning a picked file and then returning a crop
 * result. Assertions read the back end's tables and recorded requests, and application() finds a
 * kept application by its order number.
 */
package com.xi6666.ui.handleoilcard;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.ui.cashier.BaseCashierAct;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The oil-card agency: an application with two ID photos (J40), its fee at the cashier (J41), the
 * records (J43) and a rejected application corrected (J44).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AgencyTest {

    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
        AppDriver.grantPermissions();
        // External storage is reported as mounted before each test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * A linear search over the applications; a missing order number fails the test with an
     * AssertionError rather than returning null.
     */
    private JsonObject application(String orderSn) {
        for (JsonElement row : server.table("agency_orders")) {
            if (row.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no application " + orderSn);
    }

    /** A user picks a photo from the album for the slot of addButton and crops it. */
    private static void pickPhoto(Activity activity, View addButton) throws Exception {
        // A real 160×90 JPEG, so the app can decode it; the upload test checks that its stored
        // byte count is above 0.
        File photo = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(addButton);
        // The negative button of the source dialog is taken as the album choice.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album result is the picked file's URI, after which the app asks for a crop.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop may go to either of two croppers. CropImageActivity is created and its own
        // result is passed back. For UCrop, the photo is copied to the requested output URI and
        // that URI is returned.
        if (crop.intent.getComponent().getClassName().equals(CropImageActivity.class.getName())) {
            Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
            shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        } else {
            Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Files.copy(photo.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        }
        // Runs what the crop result posted before the caller's next step.
        AppDriver.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** As the oil package screen's 办理油卡 starts it. */
    private static HandleOilCardActivity form() {
        HandleOilCardActivity form = AppDriver.start(HandleOilCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HandleOilCardActivity.class));
        // The fee text is loaded from the back end; waiting for 30元 makes sure the form has loaded
        // before fields are typed.
        waitFor(() -> ((TextView) form.findViewById(R.id.text_money)).getText().toString().equals("30元"));
        type(form, R.id.add_oil_card_name_et, "王五");
        type(form, R.id.add_oil_card_phone_et, "13900000003");
        type(form, R.id.add_oil_card_number_et, "33010619950505123X");
        return form;
    }

    @Test
    public void anApplicationWithTwoPhotosIsSubmittedAndGoesToTheCashier() throws Exception {
        HandleOilCardActivity form = form();
        // Choosing this option is what the card_type 2 assertion below checks.
        click(form.findViewById(R.id.add_oil_card_petro_ll));
        pickPhoto(form, form.findViewById(R.id.apv_Positive).findViewById(R.id.iv_add_img));
        pickPhoto(form, form.findViewById(R.id.apv_side).findViewById(R.id.iv_add_img));
        // Uploads are counted after both photos are picked but before submit, and the table then
        // grows by exactly 2, so the photos are uploaded on submit.
        int uploads = server.table("uploads").size();
        click(form.findViewById(R.id.btn_conmit));
        // The order reply arrives asynchronously, and a started activity is the sign that it has
        // been handled.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(form).getNextStartedActivity();
        assertEquals(BaseCashierAct.class.getName(), cashier.getComponent().getClassName());
        assertEquals("oilHandle", cashier.getStringExtra("type"));
        // The cashier's orderSn extra leads back to the application row that the submit created.
        JsonObject made = application(cashier.getStringExtra("orderSn"));
        assertEquals("1001", made.get("user_id").getAsString());
        assertEquals("2", made.get("card_type").getAsString());
        assertEquals("王五", made.get("apply_truename").getAsString());
        assertEquals("33010619950505123X", made.get("id_card").getAsString());
        assertEquals("30", made.get("order_money").getAsString());
        assertEquals("0", made.get("pay_status").getAsString());
        assertEquals(uploads + 2, server.table("uploads").size());
        // The front image URL is that of the first new upload, and the back image URL differs from
        // it.
        assertEquals(server.table("uploads").get(uploads).getAsJsonObject().get("url").getAsString(), made.get("idcard_face_img").getAsString());
        assertNotEquals(made.get("idcard_face_img"), made.get("idcard_back_img"));
        assertTrue(server.table("uploads").get(uploads).getAsJsonObject().get("bytes").getAsInt() > 0);
    }

    @Test
    public void aFormWithoutItsBackPhotoOrWithABadNumberIsNotKept() throws Exception {
        HandleOilCardActivity form = form();
        pickPhoto(form, form.findViewById(R.id.apv_Positive).findViewById(R.id.iv_add_img));
        click(form.findViewById(R.id.btn_conmit));
        assertEquals("请确保资料填写完整!", ShadowToast.getTextOfLatestToast());

        pickPhoto(form, form.findViewById(R.id.apv_side).findViewById(R.id.iv_add_img));
        // Seven digits make the phone number invalid; this toast is waited for rather than read at
        // once.
        type(form, R.id.add_oil_card_phone_et, "1390000");
        int applications = server.table("agency_orders").size();
        click(form.findViewById(R.id.btn_conmit));
        waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(applications, server.table("agency_orders").size());
        // Drains every started intent until null and checks that none of them was the cashier.
        for (Intent started; (started = shadowOf(form).getNextStartedActivity()) != null; ) {
            assertTrue(!String.valueOf(started.getComponent()).contains("BaseCashierAct"));
        }
    }

    @Test
    public void theFeeIsAskedOfTheApplicationWithTheChosenPayType() {
        // User 1002 is signed in here, and the pay-type request must carry that id.
        AppDriver.signIn("1002");
        BaseCashierAct cashier = AppDriver.start(BaseCashierAct.class, new Intent(RuntimeEnvironment.getApplication(), BaseCashierAct.class)
                .putExtra("type", "oilHandle").putExtra("orderSn", "DB2026120100004"));
        waitFor(() -> ((TextView) cashier.findViewById(R.id.surepay_btn_pay)).getText().toString().equals("确定支付¥:30"));
        // Counting the pay-type requests first lets the test pick out the one that this payment
        // makes.
        int asked = server.received("index.php/Pay/get_pay_types").size();
        click(cashier.findViewById(R.id.surepay_pr_alipay));
        click(cashier.findViewById(R.id.surepay_btn_pay));
        waitFor(() -> server.received("index.php/Pay/get_pay_types").size() > asked);

        // Paying with surepay_pr_alipay leaves pay_type 4 on the application.
        assertEquals("4", application("DB2026120100004").get("pay_type").getAsString());
        assertEquals("DB2026120100004", server.received("index.php/Pay/get_pay_types").get(asked).get("order_sn"));
        assertEquals("1002", server.received("index.php/Pay/get_pay_types").get(asked).get("user_id"));

        // Switching to surepay_pr_wechatpay creates a payments row for the order instead, which is
        // still unpaid.
        click(cashier.findViewById(R.id.surepay_pr_wechatpay));
        click(cashier.findViewById(R.id.surepay_btn_pay));
        waitFor(() -> server.table("payments").toString().contains("DB2026120100004"));
        assertEquals("unpaid", server.table("payments").get(0).getAsJsonObject().get("status").getAsString());
        // total_fee is the fee shown on the button times 100: 30 × 100 = 3000.
        assertEquals(3000, server.table("payments").get(0).getAsJsonObject().get("total_fee").getAsInt());
    }

    @Test
    public void recordsNewestFirstOpenTheirDetail() {
        AgencyRecordAct records = AppDriver.start(AgencyRecordAct.class, new Intent(RuntimeEnvironment.getApplication(), AgencyRecordAct.class));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.xrv_agency);
        // Rows arrive asynchronously; waiting for the approved status makes sure the list has
        // loaded.
        waitFor(() -> texts(list).contains("审核通过"));
        String rows = texts(list);
        // The rejected row must come above the approved one, and the holder and oil company appear
        // while the other name stays out.
        assertTrue(rows.indexOf("审核未通过") < rows.indexOf("审核通过"));
        assertTrue(rows.contains("持卡人: 张三") && rows.contains("中石油") && !rows.contains("李四"));

        // Position 1 holds the application whose rejection the last test corrects, and its button
        // opens that detail with its order number.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_item_oil_card_arrival));
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(HandleOilCardInfoAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("DB2026112000002", detail.getStringExtra("orderSn"));
        // The recharge button of position 2 opens a page whose url carries that record's
        // yundan_code.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_item_oil_card_recharge));
        assertTrue(shadowOf(records).getNextStartedActivity().getStringExtra("url").contains("yundan_code=SF1000000001"));
    }

    @Test
    public void aRejectedApplicationIsCorrectedWithNewPhotosAndGoesBackToReview() throws Exception {
        HandleOilCardInfoAct info = AppDriver.start(HandleOilCardInfoAct.class,
                new Intent(RuntimeEnvironment.getApplication(), HandleOilCardInfoAct.class).putExtra("orderSn", "DB2026112000002"));
        // The rejection reason and the card type show that the detail has loaded from the back
        // end.
        waitFor(() -> ((TextView) info.findViewById(R.id.txt_why)).getText().toString().equals("身份证照片不清晰,请重新上传"));
        assertEquals("中国石油", ((TextView) info.findViewById(R.id.txt_card_type)).getText().toString());
        type(info, R.id.et_address, "杭州市西湖区文三路100号");
        // txt_image and the add view inside apv_image_back are this screen's two photo slots.
        pickPhoto(info, info.findViewById(R.id.txt_image));
        pickPhoto(info, info.findViewById(R.id.apv_image_back).findViewById(R.id.iv_add_img));
        click(info.findViewById(R.id.btn_comit));
        // The screen finishes after a successful submit.
        waitFor(info::isFinishing);

        JsonObject corrected = application("DB2026112000002");
        // order_status returns to 0, the new address is kept, and the back photo URL points into
        // the back end's uploads.
        assertEquals(0, corrected.get("order_status").getAsInt());
        assertEquals("杭州市西湖区文三路100号", corrected.get("apply_address").getAsString());
        assertTrue(corrected.get("idcard_back_img").getAsString().contains("/uploads/"));
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
