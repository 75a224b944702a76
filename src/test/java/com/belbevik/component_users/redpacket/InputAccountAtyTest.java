/*
 * Fills in the account-binding screen for signed-in user 8, presses finish and checks the toast,
 * whether the screen closes and what the server's wallet for user 8 then holds. setUp builds a new
 * activity for each test after signing in.
 */
package com.belbevik.component_users.redpacket;

import static com.belbevik.component_users.redpacket.RedPacketHost.click;
import static com.belbevik.host.Host.toast;
import static com.belbevik.component_users.redpacket.RedPacketHost.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.belbevik.component_users.R;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputAccountAtyTest {

    private StandInServer server;
    private InputAccountAty aty;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        RedPacketHost.signIn(server, 8);
        aty = Robolectric.buildActivity(InputAccountAty.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void finishBindsTheAccountShowsTheAnswerAndCloses() {
        aty.txtName.setText("李四");
        aty.txtZfbAccount.setText("li4@example.com");
        // Finish sends the name and the account together.
        click(aty.findViewById(R.id.bt_finish));

        Host.await(aty::isFinishing);
        assertEquals("绑定成功", toast());
        // The server keeps both fields in user 8's wallet.
        assertEquals("li4@example.com", wallet(server, 8).get("account").getAsString());
        assertEquals("李四", wallet(server, 8).get("name").getAsString());
    }

    @Test
    public void anEmptyNameIsReportedFirstThenAnEmptyAccountAndNothingIsSent() throws Exception {
        aty.txtZfbAccount.setText("li4@example.com");
        click(aty.findViewById(R.id.bt_finish));
        // The name is checked first: with only the account filled in, the name prompt is shown.
        assertEquals("请输入姓名", toast());

        aty.txtName.setText("李四");
        aty.txtZfbAccount.setText("");
        click(aty.findViewById(R.id.bt_finish));
        // With the name filled in, an empty account gives the second prompt.
        assertEquals("请输入账号", toast());

        // After a pause for any request to land, the screen is still open and the server has no
        // wallet for user 8, so nothing was sent.
        Thread.sleep(300);
        Host.await(() -> true);
        assertFalse(aty.isFinishing());
        assertNull(wallet(server, 8));
    }
}
