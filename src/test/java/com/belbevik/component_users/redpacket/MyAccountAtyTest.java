/*
 * Opens the bound-account screen for user 7 with the account passed as the "account" extra, then
 * checks its change and delete buttons. Change starts InputAccountAty and finishes this screen.
 * Delete asks in a dialog and unbinds on the server only after the positive button.
 */
package com.belbevik.component_users.redpacket;

import static com.belbevik.component_users.redpacket.RedPacketHost.click;
import static com.belbevik.host.Host.toast;
import static com.belbevik.component_users.redpacket.RedPacketHost.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belbevik.component_users.R;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAccountAtyTest {

    private StandInServer server;
    private MyAccountAty aty;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        RedPacketHost.signIn(server, 7);
        // The account shown on the screen comes from this extra.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("account", "user7@example.com");
        aty = Robolectric.buildActivity(MyAccountAty.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changeOpensTheInputScreenAndCloses() {
        assertEquals("user7@example.com", aty.txtAccount.getText().toString());
        click(aty.findViewById(R.id.bt_change_account));

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(InputAccountAty.class.getName(), next.getComponent().getClassName());
        // The screen finishes itself as soon as it starts the input screen.
        assertTrue(aty.isFinishing());
    }

    @Test
    public void deleteUnbindsOnlyOnceConfirmed() throws Exception {
        click(aty.findViewById(R.id.bt_del_account));
        // The delete button opens a confirm dialog; the latest shown dialog is the one to act on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除提现账号吗？",
                ((TextView) dialog.findViewById(com.belbevik.core.R.id.dialog_title)).getText().toString());
        // The negative button sends nothing; after a pause the server's wallet still holds the
        // account.
        click(dialog.findViewById(com.belbevik.core.R.id.dialog_negtive));
        Thread.sleep(300);
        Host.await(() -> true);
        assertTrue(wallet(server, 7).has("account"));

        // Only the positive button sends the unbind. After its success toast, the account is gone
        // from the wallet and the dialog is closed.
        click(dialog.findViewById(com.belbevik.core.R.id.dialog_positive));
        Host.await(() -> "删除成功".equals(toast()));
        assertFalse(wallet(server, 7).has("account"));
        assertFalse(dialog.isShowing());
    }
}
