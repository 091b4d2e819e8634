/*
 * Covers reviewing goods for user 1001 against a fresh back end. The first test starts from a
 * finished order's detail screen, picks one goods to review, and attaches a photo by feeding a
 * gallery result with a registered content stream. After submitting, it checks the stored comment
 * and the reviewed state on a reopened list. The second test opens an existing review read-only
 * and follows a photo tap to the full-size viewer. waitFor guards each step that depends on data
 * loading asynchronously.
 */
package com.xi6666.order.activity;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.find;
import static com.xi6666.testsupport.AppDriver.row;
import static com.xi6666.testsupport.AppDriver.texts;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.testsupport.AppDriver;

import java.io.ByteArrayInputStream;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J109, J110: reviewing a goods of a finished order with a photo; a review's photos full size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsEvaluateActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.freshBackEnd();
        AppDriver.signIn("1001");
    }

    @Test
    public void aGoodsOfAFinishedOrderIsReviewedWithAPhoto() throws Exception {
        GoodsOrderDetailActivity detail = AppDriver.start(GoodsOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailActivity.class).putExtra("order_sn", "GO202611100001"));
        // The order's goods load asynchronously, so the evaluate button is only tapped after they
        // show.
        waitFor(() -> find(detail.findViewById(R.id.listView_for_goods), "盯盯拍行车记录仪 mini") != null);
        click(detail.findViewById(R.id.btn_to_evaluate_or_see_evaluate));
        Activity select = AppDriver.next(detail);
        ViewGroup goods = (ViewGroup) select.findViewById(R.id.list_view);
        waitFor(() -> find(goods, "壳牌蓝喜力机油 4L") != null);
        // Each goods row has its own evaluate button, reached through AppDriver's row helper.
        click(row(goods, "壳牌蓝喜力机油 4L").findViewById(R.id.item_btn_evaluate));

        Activity review = AppDriver.next(select);
        ((EditText) review.findViewById(R.id.et_evaluate_desc)).setText("油品不错");
        click(review.findViewById(R.id.iv_add_img));
        Uri photo = Uri.parse("content://gallery/images/1");
        // The content resolver is given bytes for the photo URI so the screen can read it. The URI
        // is then returned as the result of the picker the screen started.
        shadowOf(review.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        // A photo that was read fills the first image slot.
        assertEquals(View.VISIBLE, review.findViewById(R.id.fl_add_img1).getVisibility());
        click(find(review.getWindow().getDecorView(), "提交"));
        waitFor(review::isFinishing);

        // The newest row of goods_comments is the one just submitted.
        JsonObject comment = server.table("goods_comments").get(server.table("goods_comments").size() - 1).getAsJsonObject();
        assertEquals("3", comment.get("goods_id").getAsString());
        // No rating is touched, so 5 is the level the screen submits unchanged.
        assertEquals("5", comment.get("comment_level").getAsString());
        assertEquals("油品不错", comment.get("comment_content").getAsString());
        assertEquals(1, comment.getAsJsonArray("photos").size());
        // The goods list is restarted with the same intent, so it reloads each goods' review
        // state.
        ViewGroup again = (ViewGroup) AppDriver.start(SelectEvaluateGoodsActivity.class, select.getIntent()).findViewById(R.id.list_view);
        waitFor(() -> find(again, "查看评价") != null);
        assertTrue(texts(row(again, "壳牌蓝喜力机油 4L")).contains("查看评价"));
        assertTrue(texts(row(again, "盯盯拍行车记录仪 mini")).contains("立即评价"));
    }

    @Test
    public void aGivenReviewShowsItsPhotosFullSize() {
        // is_comment true opens the screen on an existing review for that goods and order instead
        // of an empty form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvaluateActivity.class)
                .putExtra("goods_id", "5").putExtra("order_sn", "GO202610200001").putExtra("is_comment", true);
        GoodsEvaluateActivity review = AppDriver.start(GoodsEvaluateActivity.class, intent);
        waitFor(() -> "轮胎静音，安装很快".contentEquals(((EditText) review.findViewById(R.id.et_evaluate_desc)).getText()));
        // This review has two photos, so slots 1 and 2 show and slot 3 stays gone.
        assertEquals(View.VISIBLE, review.findViewById(R.id.fl_add_img2).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.fl_add_img3).getVisibility());

        click(review.findViewById(R.id.iv_add_img2));
        Activity large = AppDriver.next(review);
        // The viewer gets the photo list and opens on the tapped one; index 1 is the second photo,
        // hence the "2/2" counter.
        assertTrue(large.getIntent().getStringArrayListExtra("picS").get(1).endsWith("uploads/comment-2.jpg"));
        assertTrue(texts(large.getWindow().getDecorView()).contains("2/2"));
    }
}
