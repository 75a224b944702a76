/*
 * Exercises the cash-out screen. Each test writes a withdrawal rule into MMKV under "rule", then
 * opens the activity with a balance in 分 as the float extra "money". setUp signs user 7 in through
 * RedPacketHost and routes on this app; tearDown stops the server and releases navigation.
 * Assertions read the input's hint, the tip, the button state and toasts, and check the wallet the
 * server keeps for user 7. Amounts typed in 元 are sent and returned in 分.
 */
package com.belbevik.component_users.redpacket;

import static com.belbevik.component_users.redpacket.RedPacketHost.click;
import static com.belbevik.host.Host.toast;
import static com.belbevik.component_users.redpacket.RedPacketHost.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.belbevik.component_users.R;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashExchangeAtyTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        RedPacketHost.signIn(server, 7);
        Host.routerOnThisApp();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        RedPacketHost.releaseNavigation();
    }

    /** Rules of 10 to 30 元, open from `from` to `to` seconds from now; the screen with `balance` 分. */
    private CashExchangeAty open(float balance, long from, long to) {
        // The rule's times are epoch seconds, so the current time is taken in seconds.
        long now = System.currentTimeMillis() / 1000;
        // least and max are in 分, so 1000 and 3000 mean 10 to 30 元. For example, open(5000, -3600,
        // 3600) makes the window run from an hour ago to an hour ahead.
        MMKV.defaultMMKV().encode("rule", "{\"least\":1000,\"max\":3000,\"start_time\":" + (now + from)
                + ",\"end_time\":" + (now + to) + "}");
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("money", balance);
        return Robolectric.buildActivity(CashExchangeAty.class, intent).setup().get();
    }

    private static String tip(CashExchangeAty aty) {
        // A hidden tip gives null, so tests can assert that no message is shown.
        return aty.txtMinCashTip.getVisibility() == View.VISIBLE ? aty.txtMinCashTip.getText().toString() : null;
    }

    @Test
    public void cashOutSendsTheAmountInFenAndReturnsIt() {
        CashExchangeAty aty = open(5000, -3600, 3600);
        // A balance of 5000 分 appears in the hint as 50.0元.
        assertEquals("当前余额：50.0元", aty.txtTotalMoney.getHint().toString());
        // With the field still empty, the minimum tip is shown and the button stays disabled.
        assertEquals("单次提现金额不能低于10.00元", tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());

        aty.txtTotalMoney.setText("12.5");
        assertTrue(aty.btTransferOut.isEnabled());
        click(aty.btTransferOut);

        Host.await(aty::isFinishing);
        assertEquals("提现申请已提交", toast());
        ShadowActivity shadow = shadowOf(aty);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The 12.5 元 typed is returned as 1250 分 in the result's float extra; the delta of 0
        // demands it exactly.
        assertEquals(1250f, shadow.getResultIntent().getFloatExtra("money", 0), 0);
        // The server deducts the same amount: 5000 − 1250 = 3750.
        assertEquals(3750, wallet(server, 7).get("balance").getAsInt());
        assertEquals(1250, wallet(server, 7).getAsJsonArray("records").get(0).getAsJsonObject().get("money").getAsInt());
    }

    @Test
    public void theAmountIsCleaned() {
        CashExchangeAty aty = open(5000, -3600, 3600);
        // The field rewrites its own text on change. A leading zero is dropped, input is cut to
        // two decimals, and a leading point gains a zero, as the three pairs below show.
        aty.txtTotalMoney.setText("05");
        assertEquals("5", aty.txtTotalMoney.getText().toString());
        aty.txtTotalMoney.setText("3.456");
        assertEquals("3.45", aty.txtTotalMoney.getText().toString());
        aty.txtTotalMoney.setText(".5");
        assertEquals("0.5", aty.txtTotalMoney.getText().toString());
    }

    @Test
    public void theChecksRunInOrderAndOnlyAPassingAmountEnablesTheButton() {
        CashExchangeAty aty = open(2500, -3600, 3600);
        // 40 元 is above the rule's 30 元 maximum, so that tip wins. The button is disabled, but
        // clicking it still shows a toast of its own about the maximum.
        aty.txtTotalMoney.setText("40");
        assertEquals("输入金额超过单次最大提现金额", tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());
        click(aty.btTransferOut);
        assertEquals("输入金额超过最大提现余额", toast());

        // 5 元 is below the 10 元 minimum.
        aty.txtTotalMoney.setText("5");
        assertEquals("单次提现金额不能低于10.00元", tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());

        // 28 元 is within the rule but above the 25 元 balance, so the balance tip shows. The checks
        // run rule maximum, then minimum, then balance.
        aty.txtTotalMoney.setText("28");
        assertEquals("输入金额超过可用余额", tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());

        // 20 元 passes every check: the tip is hidden and the button is enabled.
        aty.txtTotalMoney.setText("20");
        assertEquals(null, tip(aty));
        assertTrue(aty.btTransferOut.isEnabled());

        // Clearing the field hides the tip, unlike the empty field at start, and keeps the button
        // disabled.
        aty.txtTotalMoney.setText("");
        assertEquals(null, tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());
    }

    @Test
    public void outsideTheTimeWindowNothingCanBeCashedOut() throws Exception {
        // The window opens an hour from now, so the current time falls outside it.
        CashExchangeAty aty = open(5000, 3600, 7200);
        aty.txtTotalMoney.setText("40");
        assertEquals("当前时间段不能提现", tip(aty));
        assertFalse(aty.btTransferOut.isEnabled());

        click(aty.btTransferOut);
        // The pause lets any request the click might have sent reach the server before the balance
        // is checked as unchanged.
        Thread.sleep(300);
        Host.await(() -> true);
        assertEquals("当前时间段不能提现", toast());
        assertFalse(aty.isFinishing());
        assertEquals(5000, wallet(server, 7).get("balance").getAsInt());
    }

    @Test
    public void anAmountAboveTheServersBalanceIsRefusedAndTheScreenStays() throws Exception {
        CashExchangeAty aty = open(5000, -3600, 3600);
        // The server's balance is lowered to 1500 after the screen opened with 5000, so 20 元
        // passes the screen's checks but the server refuses it.
        wallet(server, 7).addProperty("balance", 1500);
        aty.txtTotalMoney.setText("20");
        click(aty.btTransferOut);

        Host.await(() -> "余额不足".equals(toast()));
        assertFalse(aty.isFinishing());
        assertEquals(1500, wallet(server, 7).get("balance").getAsInt());
    }

    @Test
    public void allFillsTheBalanceAndTheRuleIconAsksForTheRulesPage() throws Exception {
        CashExchangeAty aty = open(2000, -3600, 3600);
        // The total view fills in the whole balance: 2000 分 shows as "20.0", which passes every
        // check.
        click(aty.findViewById(R.id.txt_total));
        assertEquals("20.0", aty.txtTotalMoney.getText().toString());
        assertTrue(aty.btTransferOut.isEnabled());

        // From here, routing requests are collected into this list.
        List<Postcard> asked = RedPacketHost.catchNavigation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        click(aty.findViewById(R.id.img_right));
        assertEquals(1, asked.size());
        assertEquals("/news/WebAty", asked.get(0).getPath());
        // The rules page URL is passed to the web page as its "param" extra.
        assertEquals(ApiConstance.API_CORE + "v1/app/about/rules?_orgid_=37", asked.get(0).getExtras().getString("param"));
    }
}
