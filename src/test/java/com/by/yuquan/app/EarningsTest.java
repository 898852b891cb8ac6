/*
 * Walks the earnings area the way a user does: the profile tab, the earnings summary, then the
 * monthly record, the withdrawal screen, its history and the rebate list, plus a help dialog.
 * earnings logs in user 1 and waits for the profile's estimate before tapping through, and follow
 * asserts which activity a tap started and builds it from that intent. Failure cases build screens
 * directly: a stopped server, an HTML page on the server's port, a screen destroyed before its
 * reply, a WeChat authorisation code, and a user with no Alipay account.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.by.yuquan.app.myselft.profit.MyProfitActivity;
import com.by.yuquan.app.myselft.profit.ProfitRecordActivity;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class EarningsTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Typed on the screen class so callers get the activity without a cast; it throws if no
     * activity was started.
     */
    private static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private MyProfitActivity earnings() throws Exception {
        login("13800000001", "123456");
        View profile = mainTabs("/my").getWindow().getDecorView();
        // The profile's figure appearing shows its data has loaded before the details tap.
        waitFor(() -> "￥12.30".equals(text(profile, R.id.jinriyugu)));
        profile.findViewById(R.id.lookDetails).performClick();
        return follow(MyProfitActivity.class);
    }

    @Test
    public void earningsSummaryShowsBalancesAndSwitchesPlatform() throws Exception {
        View root = root(earnings());
        // Once credit3 reads 128.50 the other summary fields are read without waiting.
        waitFor(() -> "128.50".equals(text(root, R.id.credit3)));
        assertEquals("￥20.50", text(root, R.id.sum_price));
        assertEquals("(￥8.20)", text(root, R.id.jd_sum_price));
        assertEquals("￥12.30", text(root, R.id.today_payment_share));
        // Switching to JD reloads today's share, 0.00 for this user, and shows the JD tick;
        // switching back restores the Taobao 12.30.
        root.findViewById(R.id.jd_layout).performClick();
        waitFor(() -> "￥0.00".equals(text(root, R.id.today_payment_share)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.jd_checked).getVisibility());
        root.findViewById(R.id.tb_layout).performClick();
        waitFor(() -> "￥12.30".equals(text(root, R.id.today_payment_share)));
    }

    @Test
    public void helpMarkShowsItsTextInADialog() throws Exception {
        View root = root(earnings());
        waitFor(() -> "128.50".equals(text(root, R.id.credit3)));
        root.findViewById(R.id.remind1).performClick();
        Activity dialog = follow(DialogActivity_1.class);
        assertEquals("结算收益", text(root(dialog), R.id.dialog_title));
        assertEquals("可提现的结算收益", text(root(dialog), R.id.dialog_content));
        root(dialog).findViewById(R.id.dialog_confirm).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void monthlyIncomeDetailGroupsTheMonthsIncomeByDay() throws Exception {
        MyProfitActivity earnings = earnings();
        // On the summary, right_text_layout opens the monthly record.
        root(earnings).findViewById(R.id.right_text_layout).performClick();
        View root = root(follow(ProfitRecordActivity.class));
        waitFor(() -> findByText(root, "纯棉T恤 男款短袖") != null);
        assertNotNull(findByText(root, "合计￥12.30"));
        // The record screen's own right_text_layout shows the month picker, and confirm hides it
        // again.
        root.findViewById(R.id.right_text_layout).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.selectDate_layout).getVisibility());
        click(root, R.id.confirm);
        assertEquals(View.GONE, root.findViewById(R.id.selectDate_layout).getVisibility());
    }

    @Test
    public void monthlyDetailShowsTheEmptyStateWhenItsRequestFails() throws Exception {
        login("13800000001", "123456");
        // The port is read from a URL the server hands out, before the server stops, so the proxy
        // below can listen where the app still sends requests.
        int port = new URL(server.imageUrl("x.png")).getPort();
        server.stop();
        // With nothing listening, the request fails and the screen falls back to its empty layout.
        View down = root(Robolectric.buildActivity(ProfitRecordActivity.class).setup().get());
        waitFor(() -> down.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        // An error page where the answer should be.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            // The status is 200 with an HTML body, so only the body's content can make the screen
            // treat the answer as a failure.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        try {
            View page = root(Robolectric.buildActivity(ProfitRecordActivity.class).setup().get());
            waitFor(() -> page.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        } finally {
            // Stopped in finally so the port is released even when the wait fails.
            proxy.stop(0);
        }
    }

    private View withdrawScreen() throws Exception {
        MyProfitActivity earnings = earnings();
        root(earnings).findViewById(R.id.tixianBtn).performClick();
        View root = root(follow(ExtractCash_tx_Activity.class));
        // The withdrawal screen shows the balance as 128.5, without the summary's trailing zero.
        waitFor(() -> "128.5".equals(text(root, R.id.ketixian)));
        return root;
    }

    private void submit(View root, String amount) {
        type(root, R.id.cash_number, amount);
        // Idling lets pending main-thread work from typing run before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.submit).performClick();
    }

    @Test
    public void withdrawChecksRulesThenRecordsTheWithdrawal() throws Exception {
        View root = withdrawScreen();
        assertEquals("最小提现金额为10.0元手续费为0%,且必须是10的倍数。", text(root, R.id.rule_txt));
        assertEquals("支付宝", text(root, R.id.zhifuName));
        // 5 fails the 10.0 minimum; 15 passes the minimum but is not a multiple of 10.
        submit(root, "5");
        assertEquals("提现金额必须大于最小提现额度", ShadowToast.getTextOfLatestToast());
        submit(root, "15");
        assertEquals("提现金额必须是10倍数", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Withdraw-all fills in the largest multiple of 10 not above the balance: 128.5 gives
        // 120.0.
        root.findViewById(R.id.tiquAll_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120.0", text(root, R.id.cash_number));
        root.findViewById(R.id.submit).performClick();
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the balance reloads: 128.5 − 120 = 8.5 available and 120.00 in progress.
        waitFor(() -> "8.5".equals(text(root, R.id.ketixian)));
        waitFor(() -> "120.00".equals(text(root, R.id.tixianzhong)));
    }

    @Test
    public void withdrawAboveTheBalanceShowsTheServersMessage() throws Exception {
        View root = withdrawScreen();
        // 200 meets the minimum and the multiple-of-10 rule, so it reaches the server, which
        // refuses it for exceeding the 128.5 balance; the toast shows the server's text.
        submit(root, "200");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeTheWithdrawalIsAnsweredIsHarmless() throws Exception {
        login("13800000001", "123456");
        ActivityController<ExtractCash_tx_Activity> withdraw = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup();
        View root = root(withdraw.get());
        waitFor(() -> "128.5".equals(text(root, R.id.ketixian)));
        // The stand-in answers once the screen is gone.
        synchronized (server) {
            submit(root, "120");
            withdraw.pause().stop().destroy();
        }
        repliesHandled();
    }

    @Test
    public void returningFromWeChatAuthorisationLoadsTheBalances() throws Exception {
        login("13800000001", "123456");
        // The WeChat app hands back an authorisation code through WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code-openid-wang";
        // Both static fields are set before the screen is built, as if the WeChat app had just
        // handed back its code.
        WXEntryActivity.resp = resp;
        WXEntryActivity.code = resp.code;
        try {
            View root = root(Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get());
            waitFor(() -> "128.5".equals(text(root, R.id.ketixian)));
            // zhanghao shows the account, which for this user is the login mobile.
            assertEquals("13800000001", text(root, R.id.zhanghao));
        } finally {
            // resp is static, so it is reset here to keep the response out of later tests.
            WXEntryActivity.resp = null;
        }
    }

    @Test
    public void withdrawWithoutAnAlipayAccountOpensTheAccountScreen() throws Exception {
        // User 2 has no Alipay account, so the account line prompts to add one and its row opens
        // the add-account screen.
        login("13800000002", "654321");
        Activity withdraw = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        View root = root(withdraw);
        waitFor(() -> "还没有支付宝账号，去添加".equals(text(root, R.id.zhanghao)));
        root.findViewById(R.id.zhifu_layout).performClick();
        assertEquals(AddAccountNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawalHistoryAndOperatorRebates() throws Exception {
        View withdraw = withdrawScreen();
        // The withdrawal screen's right_text_layout opens the history, whose own header button,
        // labelled 运营商返佣, opens the rebates.
        withdraw.findViewById(R.id.right_text_layout).performClick();
        View history = root(follow(ExtractcashDetailed_tx_Activity.class));
        waitFor(() -> findByText(history, "￥50.00") != null);
        assertEquals("运营商返佣", text(history, R.id.right_text));
        history.findViewById(R.id.right_text_layout).performClick();
        View rebates = root(follow(FanyongActivity.class));
        waitFor(() -> findByText(rebates, "小李的订单返佣") != null);
    }
}
