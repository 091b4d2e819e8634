/*
 * Exercises the flows that start on LoginAct against a fresh back end and app state, with
 * permissions granted before each test. These flows are password and SMS-code login, the coupon
 * popup after login, registration, password reset, the set-password screen and the hotline call.
 * Typing goes through type and logIn, which fill EditTexts by id and tap the login button. codeOf
 * and userOf read the server's sms_codes and users tables, so a test can enter the code actually
 * issued and check the stored password. lastReport returns the latest tracking report sent, whose
 * action tells which flow completed.
 */
package com.xi6666.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.testsupport.AppDriver;
import com.xi6666.view.dialog.PromotionDialogAct;
import com.xi6666.view.dialog.ReceiveSuccessFrg;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset a password and call the hotline, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        server = AppDriver.freshBackEnd();
        AppDriver.grantPermissions();
    }

    @Test
    public void passwordLoginSignsTheUserIn() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        // In the seeded users this phone and password belong to user 1002.
        logIn(login, "13800000002", "654321");

        assertEquals("1002", UserData.getUserId());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("login", lastReport().get("action"));
    }

    @Test
    public void aWrongPasswordSignsNobodyIn() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        // A wrong password must leave the user signed out and the login screen open, with the
        // server's reason shown as a toast.
        logIn(login, "13800000002", "111111");

        assertEquals("密码或验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserData.isLoginIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginSignsTheUserIn() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        // txt_login_state switches the screen to code login; after the switch rl_login_yzm is
        // gone.
        AppDriver.click(login.findViewById(R.id.txt_login_state));
        assertEquals(View.GONE, login.findViewById(R.id.rl_login_yzm).getVisibility());
        type(login, R.id.et_phonelogin_phone, "13800000002");
        // Requesting a code makes the server store it in sms_codes, where codeOf reads it back for
        // the next field.
        AppDriver.click(login.findViewById(R.id.btn_phonelogin_getyzm));
        type(login, R.id.et_phonelogin_yzm, codeOf("13800000002"));
        AppDriver.click(login.findViewById(R.id.btn_login));

        assertEquals("1002", UserData.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theCouponsALoginBringsPopUpAndAreReceived() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        logIn(login, "13800000001", "123456");
        // User 1001 has coupons waiting, so a successful login starts the promotion popup as the
        // next activity.
        Activity popup = AppDriver.next(login);

        assertTrue(popup instanceof PromotionDialogAct);
        // The coupon amounts arrive asynchronously, so the test waits for "20" before checking
        // that "10" is also shown.
        AppDriver.waitFor(() -> AppDriver.find(popup.getWindow().getDecorView(), "20") != null);
        assertNotNull(AppDriver.find(popup.getWindow().getDecorView(), "10"));
        AppDriver.click(popup.findViewById(R.id.tv_item_receive));
        // Receiving replaces the fragment in fl_coupon_popu with ReceiveSuccessFrg.
        assertTrue(((PromotionDialogAct) popup).getSupportFragmentManager().findFragmentById(R.id.fl_coupon_popu) instanceof ReceiveSuccessFrg);
    }

    @Test
    public void aLoginThatBringsNoCouponsOpensNoPopup() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        logIn(login, "13800000002", "654321");

        assertEquals("1002", UserData.getUserId());
        // User 1002 has no coupons, so nothing is started after login, unlike for user 1001.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerANewPhoneAndSetItsPassword() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        AppDriver.click(login.findViewById(R.id.txt_register));
        // Registration runs in order: register screen, code request, code entry, then the
        // set-password screen. The login screen finishes as soon as registration succeeds.
        Activity register = AppDriver.next(login);
        type(register, R.id.et_phonelogin_phone, "13900000009");
        AppDriver.click(register.findViewById(R.id.btn_phonelogin_getyzm));
        type(register, R.id.et_phonelogin_yzm, codeOf("13900000009"));
        AppDriver.click(register.findViewById(R.id.btn_login));
        assertEquals("用户注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        Activity password = AppDriver.next(register);
        type(password, R.id.et_accountlogin_account, "abc12345");
        type(password, R.id.et_accountlogin_pwd, "abc12345");
        AppDriver.click(password.findViewById(R.id.btn_login));

        assertTrue(password.isFinishing());
        // The new user's row is found by phone. Its id must match the signed-in id, and its
        // password must be stored as typed.
        JsonObject user = userOf("13900000009");
        assertEquals(user.get("user_id").getAsString(), UserData.getUserId());
        assertEquals("abc12345", user.get("password").getAsString());
        assertEquals("register", lastReport().get("action"));
    }

    @Test
    public void aRegisteredPhoneIsSentToLogIn() {
        // Flag 0 opens RegisterAct for registration and flag 1 for a reset. An already-registered
        // phone is refused at the code request, and the screen closes.
        Activity register = AppDriver.start(RegisterAct.class, new Intent().putExtra("flag", 0));
        type(register, R.id.et_phonelogin_phone, "13800000001");
        AppDriver.click(register.findViewById(R.id.btn_phonelogin_getyzm));

        assertEquals("您不是新用户！,请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenLogInAgain() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        AppDriver.click(login.findViewById(R.id.txt_pwd_forget));
        Activity forgot = AppDriver.next(login);
        type(forgot, R.id.et_phonelogin_phone, "13800000001");
        AppDriver.click(forgot.findViewById(R.id.btn_phonelogin_getyzm));
        type(forgot, R.id.et_phonelogin_yzm, codeOf("13800000001"));
        AppDriver.click(forgot.findViewById(R.id.btn_login));
        Activity password = AppDriver.next(forgot);
        // The set-password screen reached from a reset carries flag 1.
        assertEquals(1, password.getIntent().getIntExtra("flag", 0));
        type(password, R.id.et_accountlogin_account, "newpass1");
        type(password, R.id.et_accountlogin_pwd, "newpass1");
        AppDriver.click(password.findViewById(R.id.btn_login));

        assertEquals("newpass1", userOf("13800000001").get("password").getAsString());
        // A reset leaves the user signed out and opens LoginAct, where the new password must work.
        assertFalse(UserData.isLoginIn());
        LoginAct again = (LoginAct) AppDriver.next(password);
        logIn(again, "13800000001", "newpass1");
        assertEquals("1001", UserData.getUserId());
    }

    @Test
    public void aNewPhoneInTheResetIsSentToRegister() {
        Activity forgot = AppDriver.start(RegisterAct.class, new Intent().putExtra("flag", 1));
        type(forgot, R.id.et_phonelogin_phone, "13900000008");
        AppDriver.click(forgot.findViewById(R.id.btn_phonelogin_getyzm));

        assertTrue(forgot.isFinishing());
        // The default of 1 makes a missing extra fail the check instead of passing as 0. A new
        // phone in the reset is sent on to registration.
        assertEquals(0, shadowOf(forgot).getNextStartedActivity().getIntExtra("flag", 1));
    }

    @Test
    public void aShortPasswordIsRefusedWithTheServersReason() {
        // A signed-in user sets a password with flag 0. The server rejects three characters, and
        // the stored password stays at its seeded value.
        AppDriver.signIn("1001");
        Activity password = AppDriver.start(InPutPwdAct.class, new Intent().putExtra("flag", 0));
        type(password, R.id.et_accountlogin_account, "123");
        type(password, R.id.et_accountlogin_pwd, "123");
        AppDriver.click(password.findViewById(R.id.btn_login));

        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", userOf("13800000001").get("password").getAsString());
    }

    @Test
    public void theHotlineIsCalledAfterConfirming() {
        LoginAct login = AppDriver.start(LoginAct.class, new Intent());
        AppDriver.click(login.findViewById(R.id.txt_login_phone));
        // Tapping the hotline text opens a confirmation dialog naming the number. The call is
        // started only after its sure button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.find(dialog, "确定拨打电话号码:400-0000-000吗?"));
        AppDriver.click(dialog.findViewById(R.id.diolag_sure));

        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());
    }

    /**
     * Types both fields and taps login without waiting; the callers rely on AppDriver to run the
     * request before their assertions.
     */
    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_accountlogin_account, phone);
        type(login, R.id.et_accountlogin_pwd, password);
        AppDriver.click(login.findViewById(R.id.btn_login));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private BackendServer.Request lastReport() {
        // Takes the last request received on the report endpoint. It throws
        // IndexOutOfBoundsException if none was sent.
        java.util.List<BackendServer.Request> reports = server.received("index.php/Report/report_buried_point");
        return reports.get(reports.size() - 1);
    }

    /**
     * Returns the first code in table order for the phone, so if a phone got several codes the
     * earliest wins. It fails the test when none was sent.
     */
    private String codeOf(String phone) {
        for (JsonElement row : server.table("sms_codes")) {
            if (row.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return row.getAsJsonObject().get("code").getAsString();
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /**
     * Finds the user row by mobile number, first match first, and fails the test when no such user
     * exists.
     */
    private JsonObject userOf(String phone) {
        for (JsonElement row : server.table("users")) {
            if (row.getAsJsonObject().get("user_mobile").getAsString().equals(phone)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + phone);
    }
}
