/*
 * Drives the profile settings screens under Robolectric against the test server. Each test opens
 * activities with setup(), clicks their views and checks the texts, toasts, stored preferences,
 * activity results and system services that follow. The settings helper logs in the first account
 * and returns only once the hub shows its authorization label, so tests built on it start from a
 * loaded hub. Editing screens that the hub starts for a result are rebuilt from the request
 * intent. Their result code and intent are then handed back to the hub by hand. The exchange
 * helper reaches the card-code screen through the profile menu with the third account and waits
 * for its zero balance.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.component.model.Linked;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.CustomerServiceActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.setting.BindUnbindWxActivity;
import com.by.yuquan.app.myselft.setting.ChangePWDActivity;
import com.by.yuquan.app.myselft.setting.ChangePhoneActivity;
import com.by.yuquan.app.myselft.setting.ChangeRealNameActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class SettingsTest extends AppTestBase {

    /**
     * setup() runs create, start, resume and visible in turn. No intent is given, so a screen
     * opened this way finds none of the extras a caller would normally pass.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The decor view is the top of the window's view tree, so lookups from it reach the title bar
     * as well as the content layout.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private SettingMainActivity settings() throws Exception {
        login("13800000001", "123456");
        SettingMainActivity settings = open(SettingMainActivity.class);
        // Callers read and click hub fields right after this returns. Waiting until the label
        // reads 已授权 keeps them from acting on the layout before the user's data is shown.
        waitFor(() -> "已授权".equals(text(root(settings), R.id.taobao_shouquan)));
        return settings;
    }

    @Test
    public void gearOnTheProfileTabOpensTheSettingsHubWithTheUsersDetails() throws Exception {
        login("13800000001", "123456");
        // Only the started intent is checked here. The hub the gear would open is never run, and
        // settings() builds a fresh one for the detail checks.
        mainTabs("/my").findViewById(R.id.myselft_setting).performClick();
        assertEquals(SettingMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        View root = root(settings());
        assertEquals("1", text(root, R.id.userid));
        assertEquals("鱼泉小王", text(root, R.id.nicheng_text));
        assertEquals("wang_xm", text(root, R.id.wxNumber_text));
        assertEquals("王小明", text(root, R.id.realname_text));
        assertEquals("13800000001", text(root, R.id.zfbNumber_text));
        assertEquals("已绑定", text(root, R.id.weixin_binding_right_txt));
        assertEquals("1.0.0", text(root, R.id.versionName));
    }

    @Test
    public void editNicknamePersistsOnTheServer() throws Exception {
        SettingMainActivity settings = settings();
        root(settings).findViewById(R.id.changeNickname).performClick();
        // The nickname editor is an AlertDialog whose content view is the EditText itself, which
        // is why the shadow's view is cast directly.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新昵称");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "新昵称".equals(text(root(settings), R.id.nicheng_text)));
        // Opening a second hub makes it load the user again. The new nickname then turning up in
        // the USERINFO preference shows the value came back from the server, not just from the
        // first hub's view.
        Activity again = open(SettingMainActivity.class);
        waitFor(() -> pref("USERINFO").contains("新昵称"));
    }

    @Test
    public void editWechatNumberReturnsItToTheHub() throws Exception {
        SettingMainActivity settings = settings();
        root(settings).findViewById(R.id.weixNumber_layout).performClick();
        // The hub starts the editor for a result, so the request is taken from the activity's
        // shadow rather than the application's start queue. That same intent is reused to build
        // the editor and later to return the result.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(WeixNumberActivity.class, request).setup().get();
        type(root(edit), R.id.weixNumber, "wang_new");
        root(edit).findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        // Result code 2 marks the weixNumber result. The real-name editor below uses 3.
        assertEquals(2, shadowOf(edit).getResultCode());
        // Robolectric does not route a result from one built activity to another. It is passed to
        // the hub with the original request and code before the hub's text is read.
        shadowOf(settings).receiveResult(request, 2, shadowOf(edit).getResultIntent());
        assertEquals("wang_new", text(root(settings), R.id.wxNumber_text));
    }

    @Test
    public void accountScreensOpenWithoutAStoredUser() throws Exception {
        // No login happens in this test, so both screens build with no stored user. The number
        // field must come up empty, and pressing getYzmBtn must leave the screen standing with its
        // title.
        Activity wechat = open(WeixNumberActivity.class);
        assertEquals("", text(root(wechat), R.id.weixNumber));
        Activity add = open(AddAccountNumberActivity.class);
        root(add).findViewById(R.id.getYzmBtn).performClick();
        assertEquals("添加账号", text(root(add), R.id.titleBar_title));
    }

    @Test
    public void editRealNameGetsTheNicknameAndReturnsTheName() throws Exception {
        SettingMainActivity settings = settings();
        root(settings).findViewById(R.id.changeRealname).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The editor receives the current nickname under the extra key nackname, spelled as the
        // code spells it.
        assertEquals("鱼泉小王", request.getStringExtra("nackname"));
        Activity edit = Robolectric.buildActivity(ChangeRealNameActivity.class, request).setup().get();
        type(root(edit), R.id.userRealName, "王大明");
        root(edit).findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals(3, shadowOf(edit).getResultCode());
        assertEquals("王大明", shadowOf(edit).getResultIntent().getStringExtra("realname"));
    }

    @Test
    public void changePasswordWithSmsCodeThenLogIn() throws Exception {
        settings();
        Activity change = open(ChangePWDActivity.class);
        assertEquals("13800000001", text(root(change), R.id.userPhone));
        root(change).findViewById(R.id.getYzmBtn).performClick();
        // The server keeps the code it issued per mobile and purpose, here update. Waiting for it
        // confirms the request arrived and supplies the code to type.
        waitFor(() -> server.smsCode("13800000001", "update") != null);
        type(root(change), R.id.userYZM, server.smsCode("13800000001", "update"));
        type(root(change), R.id.userNewPWD, "654321a");
        root(change).findViewById(R.id.submit).performClick();
        waitFor(change::isFinishing);
        // Logging in again with the new password and reading USERID 1 shows the change was stored
        // for the same account.
        login("13800000001", "654321a");
        assertEquals("1", pref("USERID"));
    }

    @Test
    public void refusedSmsCodeShowsTheServersMessage() throws Exception {
        settings();
        Activity change = open(ChangePWDActivity.class);
        // No code was ever requested, so 000000 is refused. The screen must stay open and show the
        // server's message as a toast.
        type(root(change), R.id.userYZM, "000000");
        type(root(change), R.id.userNewPWD, "abcdefg");
        root(change).findViewById(R.id.submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void changePhoneWithACodeSentToTheNewMobileThenTheNewMobileLogsIn() throws Exception {
        login("13800000003", "111111");
        // This hub is not waited for. The click only has to start ChangePhoneActivity, whose
        // intent then builds the editor.
        open(SettingMainActivity.class).findViewById(R.id.chagedPhone).performClick();
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class, nextStarted()).setup().get();
        type(root(change), R.id.userOldPhone, "13800000003");
        type(root(change), R.id.userNewPhone, "13900000003");
        root(change).findViewById(R.id.getYzmBtn).performClick();
        // The code is sent to the new mobile, so it is looked up under the new number, not the old
        // one.
        waitFor(() -> server.smsCode("13900000003", "update") != null);
        type(root(change), R.id.userYZM, server.smsCode("13900000003", "update"));
        root(change).findViewById(R.id.submit).performClick();
        waitFor(change::isFinishing);
        assertTrue(pref("USERINFO").contains("13900000003"));
        // The old password with the new mobile logs in to the same user, id 3.
        login("13900000003", "111111");
        assertEquals("3", pref("USERID"));
    }

    @Test
    public void changePhoneCountsDownAfterAskingForACode() throws Exception {
        // No login and no server wait here; only the button's countdown text is under test.
        Activity change = open(ChangePhoneActivity.class);
        type(root(change), R.id.userNewPhone, "13900000003");
        root(change).findViewById(R.id.getYzmBtn).performClick();
        // idle() runs what is due now, which sets 60S. idleFor then advances the paused main
        // looper's clock: one second gives 59S, and sixty more carry it past zero back to the
        // original label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60S", text(root(change), R.id.getYzmBtn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59S", text(root(change), R.id.getYzmBtn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(root(change), R.id.getYzmBtn));
    }

    @Test
    public void privacySwitchIsStoredOnTheServer() throws Exception {
        settings();
        Activity privacy = open(PrivacySettingsActivity.class);
        SwitchButton hideOrders = root(privacy).findViewById(R.id.sb_ios_ddyc);
        waitFor(() -> true);
        assertFalse(hideOrders.isChecked());
        // Clicking flips the switch. A freshly built privacy screen later showing it checked means
        // the state was saved and read back rather than kept in the first screen.
        hideOrders.performClick();
        Activity again = open(PrivacySettingsActivity.class);
        SwitchButton reloaded = root(again).findViewById(R.id.sb_ios_ddyc);
        waitFor(reloaded::isChecked);
    }

    @Test
    public void changeAlipayAccountWithSmsCode() throws Exception {
        settings();
        Activity add = open(AddAccountNumberActivity.class);
        type(root(add), R.id.zfb_username, "王小明");
        type(root(add), R.id.zfb_number, "wang@alipay.example");
        root(add).findViewById(R.id.getYzmBtn).performClick();
        // The code for this account change goes to the logged-in mobile, not to anything typed on
        // this screen, so it is looked up under that number.
        waitFor(() -> server.smsCode("13800000001", "update") != null);
        type(root(add), R.id.userYZM, server.smsCode("13800000001", "update"));
        root(add).findViewById(R.id.submit).performClick();
        waitFor(add::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        SettingMainActivity settings = open(SettingMainActivity.class);
        waitFor(() -> "wang@alipay.example".equals(text(root(settings), R.id.zfbNumber_text)));
    }

    @Test
    public void unbindWechatThenBindingNeedsTheWechatApp() throws Exception {
        // A Linked carrying only the /wxbind url is routed by ActivityManager from the hub. The
        // intent it starts is used to build BindUnbindWxActivity.
        Linked linked = new Linked();
        linked.setUrl("/wxbind");
        ActivityManager.getInstance().startActivity(settings(), linked);
        Activity bind = Robolectric.buildActivity(BindUnbindWxActivity.class, nextStarted()).setup().get();
        assertEquals("已绑定微信", text(root(bind), R.id.bindwx_status));
        root(bind).findViewById(R.id.bindwx_btn).performClick();
        waitFor(() -> "未绑定微信".equals(text(root(bind), R.id.bindwx_status)));
        // The second click tries to bind again, which needs the messaging app. Robolectric's
        // package manager has nothing installed by default, so a toast reports it missing.
        root(bind).findViewById(R.id.bindwx_btn).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkForUpdatesOffersTheNewVersionAndDownloadsIt() throws Exception {
        SettingMainActivity settings = settings();
        root(settings).findViewById(R.id.checkappupdate).performClick();
        // The update dialog appears only after the version check answers, so the test waits for a
        // dialog that is actually showing before reading its content.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.update_content).contains("优化分享速度"));
        dialog.findViewById(R.id.update_confirm).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming queues exactly one request with the system DownloadManager, counted through
        // its shadow.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("已为你转为后台下载，下载中将不影响你的操作。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingMainActivity settings = settings();
        // The cache directory gets a file first so clearing has something to delete. createNewFile
        // returning true shows the file did not already exist.
        File cached = new File(settings.getCacheDir(), "cached.bin");
        assertTrue(cached.createNewFile());
        root(settings).findViewById(R.id.clearData).performClick();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void signOutRemovesTheSession() throws Exception {
        SettingMainActivity settings = settings();
        root(settings).findViewById(R.id.exit_login).performClick();
        // Sign-out finishes the hub at once, with no wait. TOKEN, USERINFO and USERID all read
        // back as empty strings.
        assertTrue(settings.isFinishing());
        assertEquals("", pref("TOKEN"));
        assertEquals("", pref("USERINFO"));
        assertEquals("", pref("USERID"));
    }

    @Test
    public void aboutUsShowsVersionUpdateStateAndAgreements() throws Exception {
        // Menu rows are found by their label text, and the label's parent is the view that takes
        // the click.
        View menu = mainTabs("/my").findViewById(R.id.grounp);
        ((View) findByText(menu, "关于我们").getParent()).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, nextStarted()).setup().get();
        assertEquals("1.0.0", text(root(about), R.id.version));
        // The version is shown at once, while the update state depends on the server's answer, so
        // only that state is waited for.
        waitFor(() -> "发现新版本".equals(text(root(about), R.id.isupdate_app_txt)));
        root(about).findViewById(R.id.userxieyi).performClick();
        Intent agreement = nextStarted();
        // The agreement page is told which document to show by the title passed in the text extra.
        assertEquals("用户服务协议", agreement.getStringExtra("text"));
        Activity page = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        waitFor(() -> text(root(page), R.id.tv_content).contains("请遵守平台规则"));
    }

    @Test
    public void customerServiceShowsHoursAndCopiesTheWechatId() throws Exception {
        settings();
        Activity service = open(CustomerServiceActivity.class);
        waitFor(() -> "yuquan_kefu".equals(text(root(service), R.id.service_weixin)));
        assertEquals("服务时间：周一至周五 09:00-18:00", text(root(service), R.id.service_time));
        root(service).findViewById(R.id.fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * The third account starts with a 0.00 balance. Waiting for that text gives every exchange
     * test the same loaded starting point.
     */
    private Activity exchange() throws Exception {
        login("13800000003", "111111");
        ((View) findByText(mainTabs("/my").findViewById(R.id.grounp), "卡密兑换").getParent()).performClick();
        Activity exchange = Robolectric.buildActivity(ExchangeMainActivity.class, nextStarted()).setup().get();
        waitFor(() -> "￥0.00".equals(text(root(exchange), R.id.balance_txt)));
        return exchange;
    }

    @Test
    public void redeemACardCodeCreditsTheBalanceAndIsRecorded() throws Exception {
        Activity exchange = exchange();
        type(root(exchange), R.id.kami_edit, "YQ10-8F2K-7Q3M");
        // Clicking sm_layout submits the typed code. This code is worth 10, raising the balance
        // from 0.00 to 10.00.
        click(root(exchange), R.id.sm_layout);
        waitFor(() -> "￥10.00".equals(text(root(exchange), R.id.balance_txt)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        click(root(exchange), R.id.right_text_layout);
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class, nextStarted()).setup().get();
        // The record list fills only after its request returns. The test waits for the code's row
        // before checking the +10.00 amount and that the empty-state layout is gone.
        waitFor(() -> findByText(root(records), "YQ10-8F2K-7Q3M") != null);
        assertNotNull(findByText(root(records), "+10.00"));
        assertEquals(View.GONE, root(records).findViewById(R.id.nomessage_layout).getVisibility());
    }

    @Test
    public void aUsedCardCodeIsRefusedAndNoRecordIsShown() throws Exception {
        Activity exchange = exchange();
        click(root(exchange), R.id.sm_layout);
        // An empty field is refused on the spot, so this toast is checked without waiting.
        assertEquals("请输入卡密", ShadowToast.getTextOfLatestToast());
        type(root(exchange), R.id.kami_edit, "YQ05-9D1C-6V2B");
        click(root(exchange), R.id.sm_layout);
        waitFor(() -> "该卡密已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥0.00", text(root(exchange), R.id.balance_txt));
        click(root(exchange), R.id.right_text_layout);
        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class, nextStarted()).setup().get();
        waitFor(() -> true);
        // A refused code leaves no record, so the record screen falls back to its empty-state
        // layout.
        assertEquals(View.VISIBLE, root(records).findViewById(R.id.nomessage_layout).getVisibility());
    }
}
