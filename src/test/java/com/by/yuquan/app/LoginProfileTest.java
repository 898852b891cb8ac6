/*
 * Robolectric tests that drive the login screen, the WeChat binding screen and the profile tab by
 * clicking views and typing text. Each test then checks what the app stored in shared preferences,
 * which toast it showed and which activity it asked to start. The base class supplies the typing,
 * waiting, preference and server helpers; the server is asked for the SMS code it issued for a
 * given mobile and purpose. Tests that need a session first call login, so TOKEN, USERID and
 * USERINFO are set before the screen under test is built.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.by.yuquan.app.login.BindWxActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.MyCollectionActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class LoginProfileTest extends AppTestBase {

    /**
     * Builds and starts a new login activity and hands the instance back through the one-element
     * array. Callers can then check later whether it is finishing while also getting its decor
     * view for lookups.
     */
    private View loginScreen(Activity[] holder) {
        holder[0] = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        return holder[0].getWindow().getDecorView();
    }

    /**
     * The wait returns only once the server holds a code for this mobile and purpose (login,
     * register or reset), so callers can read it with server.smsCode right afterwards.
     */
    private void sendSms(View root, String mobile, String type) throws Exception {
        type(root, R.id.login_mobile, mobile);
        root.findViewById(R.id.login_getsms).performClick();
        waitFor(() -> server.smsCode(mobile, type) != null);
    }

    @Test
    public void loginWithPasswordStoresTheSession() throws Exception {
        login("13800000001", "123456");
        // A password login leaves a non-empty token, user id 1 for this mobile, and a stored user
        // record that carries the invite code YQ100001.
        assertFalse(pref("TOKEN").isEmpty());
        assertEquals("1", pref("USERID"));
        assertTrue(pref("USERINFO").contains("YQ100001"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        Activity[] login = new Activity[1];
        View root = loginScreen(login);
        type(root, R.id.login_mobile, "13800000001");
        type(root, R.id.login_password, "000000");
        root.findViewById(R.id.login_submit).performClick();
        // The toast must show the server's own error text; after it appears the token is still
        // empty and the login screen has not been closed.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", pref("TOKEN"));
        assertFalse(login[0].isFinishing());
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        Activity[] login = new Activity[1];
        View root = loginScreen(login);
        // SMS mode hides the password field, so only the code is typed before submitting.
        root.findViewById(R.id.login_mode_sms).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.login_password_layout).getVisibility());
        sendSms(root, "13800000002", "login");
        type(root, R.id.login_smscode, server.smsCode("13800000002", "login"));
        root.findViewById(R.id.login_submit).performClick();
        // A successful login closes the screen, so waiting for it to finish is how the test knows
        // the reply was handled.
        waitFor(() -> login[0].isFinishing());
        assertEquals("2", pref("USERID"));
    }

    @Test
    public void registerWithInviteCodeThenLogIn() throws Exception {
        Activity[] login = new Activity[1];
        View root = loginScreen(login);
        // Register mode needs the code, the invite code of an existing user and the password typed
        // twice. Success shows only a confirmation toast and does not log in, which is why an
        // explicit login follows.
        root.findViewById(R.id.login_mode_register).performClick();
        sendSms(root, "13900000009", "register");
        type(root, R.id.login_smscode, server.smsCode("13900000009", "register"));
        type(root, R.id.login_invite, "YQ100001");
        type(root, R.id.login_password, "abcdef");
        type(root, R.id.login_repassword, "abcdef");
        root.findViewById(R.id.login_submit).performClick();
        waitFor(() -> "注册成功，请登录".equals(ShadowToast.getTextOfLatestToast()));
        login("13900000009", "abcdef");
        assertTrue(pref("USERINFO").contains("13900000009"));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        Activity[] login = new Activity[1];
        View root = loginScreen(login);
        // Reset mode asks for a code of type reset. After the confirmation toast, the new password
        // must log in the same user id 2 that the SMS login test uses.
        root.findViewById(R.id.login_mode_reset).performClick();
        sendSms(root, "13800000002", "reset");
        type(root, R.id.login_smscode, server.smsCode("13800000002", "reset"));
        type(root, R.id.login_password, "newpass");
        type(root, R.id.login_repassword, "newpass");
        root.findViewById(R.id.login_submit).performClick();
        waitFor(() -> "密码已重置，请登录".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000002", "newpass");
        assertEquals("2", pref("USERID"));
    }

    @Test
    public void weChatLoginWithoutBoundUserOpensBindingThenBindsAMobile() throws Exception {
        Activity[] login = new Activity[1];
        View root = loginScreen(login);
        root.findViewById(R.id.login_wx).performClick();
        // With no WeChat app installed, the button only shows a toast, so the test itself supplies
        // the authorisation result that WeChat would return.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The WeChat app hands back an authorisation code through WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful response and its code are set in WXEntryActivity's static fields before a
        // new login screen is built, so that screen acts on them as it starts. The code belongs to
        // no bound user, so the app must move on to binding.
        resp.errCode = 0;
        resp.code = "code-openid-new";
        WXEntryActivity.resp = resp;
        WXEntryActivity.code = resp.code;
        Robolectric.buildActivity(LoginSelectActivity.class).setup();
        Intent[] next = new Intent[1];
        // The started intent is captured inside the wait and passed unchanged to BindWxActivity,
        // keeping whatever extras the login screen put on it.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(BindWxActivity.class.getName(), next[0].getComponent().getClassName());

        Activity bind = Robolectric.buildActivity(BindWxActivity.class, next[0]).setup().get();
        View bindRoot = bind.getWindow().getDecorView();
        type(bindRoot, R.id.bind_mobile, "13700000007");
        bindRoot.findViewById(R.id.bind_getsms).performClick();
        waitFor(() -> server.smsCode("13700000007", "bind") != null);
        type(bindRoot, R.id.bind_smscode, server.smsCode("13700000007", "bind"));
        bindRoot.findViewById(R.id.bind_submit).performClick();
        waitFor(() -> bind.isFinishing());
        assertTrue(pref("USERINFO").contains("openid-new"));
        // Clears the static response so later tests that build a login screen do not replay this
        // authorisation; this line is not reached if an assertion above fails.
        WXEntryActivity.resp = null;
    }

    @Test
    public void forbiddenReplyClearsTheSessionAndOpensLogin() throws Exception {
        // Seeds a session whose token the server refuses. The user-info request must then wipe
        // TOKEN and USERINFO and open the login screen; the callback is left empty because the
        // outcome is observed through preferences and the started intent.
        SharedPreferencesUtils.put(app(), "TOKEN", "expired");
        SharedPreferencesUtils.put(app(), "USERINFO", "{\"uid\":\"1\"}");
        SharedPreferencesUtils.put(app(), "USERID", "1");
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        LoginService.getInstance(main).getUserInfo(new ServiceCallBack() {
            public void success(HashMap data) {
            }

            public void fail(HashMap data) {
            }
        });
        waitFor(() -> pref("TOKEN").isEmpty());
        assertEquals("", pref("USERINFO"));
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileTabAsGuestOffersLogin() throws Exception {
        // As a guest, the profile shows the login prompt and a zero estimate, and tapping its
        // header opens the login screen.
        View root = mainTabs("/my").getWindow().getDecorView();
        assertEquals("登录/注册", text(root, R.id.userName));
        assertEquals("￥0.00", text(root, R.id.benyuyugu));
        root.findViewById(R.id.login_layout).performClick();
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileTabShowsTheUserAndFiguresThenCopiesTheInviteCode() throws Exception {
        login("13800000001", "123456");
        View root = mainTabs("/my").getWindow().getDecorView();
        // The profile fills in after its requests return, so the invite code and today's estimate
        // are awaited before the other fields are read.
        waitFor(() -> "YQ100001".equals(text(root, R.id.user_yqm)));
        waitFor(() -> "￥12.30".equals(text(root, R.id.jinriyugu)));
        assertEquals("鱼泉小王", text(root, R.id.userName));
        assertEquals("运营商", text(root, R.id.user_level));
        assertTrue(text(root, R.id.benyuyugu).startsWith("￥"));
        // Tapping copy puts the invite code on the system clipboard and shows the confirmation
        // toast.
        root.findViewById(R.id.fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileMenuItemOpensItsRoute() throws Exception {
        View root = mainTabs("/my").getWindow().getDecorView();
        LinearLayout group = root.findViewById(R.id.grounp);
        assertTrue(group.getChildCount() > 0);
        // The menu row is found by its label text. The click goes to the label's parent view, and
        // the intent that click starts must target the collection screen.
        View collection = findByText(group, "我的收藏");
        assertNotNull(collection);
        ((View) collection.getParent()).performClick();
        assertEquals(MyCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
