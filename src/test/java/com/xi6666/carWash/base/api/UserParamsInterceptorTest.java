/*
 * Checks that calls made through ApiConfig's service carry the signed-in user's user_id and
 * user_token. Each check reads what the local back end recorded as received. For a form body the
 * user fields come first, ahead of the call's own page field. For a multipart body the user fields
 * are added and the file part keeps its bytes. With the user data cleared, the same list call
 * comes back unsuccessful.
 */
package com.xi6666.carWash.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;
import com.xi6666.common.UserData;
import com.xi6666.store.bean.FileBean;
import com.xi6666.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's fields reach the back end ahead of each form and multipart body's own. */
@RunWith(RobolectricTestRunner.class)
public class UserParamsInterceptorTest {

    /**
     * The token is derived from user id 1001 with Md5Utils; the same value is stored in UserData
     * and expected in the requests.
     */
    private static final String TOKEN = Md5Utils.md5(Md5Utils.md5("1001YOUR_TOKEN_SALT") + Md5Utils.md5("s1001"));

    @Before
    public void signIn() {
        // The back end is started before the user fields are set, so every test has it running and
        // signed in as 1001.
        BackendServer.start();
        UserData.setUserId("1001");
        UserData.setUserToken(TOKEN);
    }

    /**
     * Returns the latest request received at the path; if there was none, get throws and the test
     * fails.
     */
    private static BackendServer.Request last(String path) {
        List<BackendServer.Request> received = BackendServer.get().received(path);
        return received.get(received.size() - 1);
    }

    @Test
    public void formBodyGetsTheUserFieldsFirst() {
        OilCardListBean cards = ApiConfig.getInstance().apiService.getOilCardListInfo(1).toBlocking().first();

        BackendServer.Request request = last("index.php/Oilcard/get_user_oil_list");
        // The exact key order shows that user_id and user_token were sent before page.
        assertEquals("[user_id, user_token, page]", new ArrayList<>(request.fields.keySet()).toString());
        assertEquals(TOKEN, request.get("user_token"));
        assertTrue(cards.success);
        assertEquals(2, cards.data.size());
        assertEquals("1000113300012345678", cards.data.get(0).card_number);
    }

    @Test
    public void multipartBodyGetsTheUserFieldsAndKeepsItsFiles() {
        Map<String, RequestBody> parts = new HashMap<>();
        // The part name carries the filename, and the back end stores the part as file_0 with its
        // 3 bytes.
        parts.put("file_0\"; filename=a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        FileBean uploaded = ApiConfig.getInstance().apiService.getFileInfo(parts).toBlocking().first();

        BackendServer.Request request = last("login/multi_upload");
        assertEquals("1001", request.get("user_id"));
        assertEquals(TOKEN, request.get("user_token"));
        assertEquals(3, request.files.get("file_0").length);
        assertEquals(1, uploaded.data.size());
    }

    @Test
    public void signedOutUserIsRefused() {
        // Once the user data is cleared, the call carries no valid user and the back end answers
        // with success false.
        UserData.cleanUserData();
        OilCardListBean cards = ApiConfig.getInstance().apiService.getOilCardListInfo(1).toBlocking().first();
        assertFalse(cards.success);
    }
}
