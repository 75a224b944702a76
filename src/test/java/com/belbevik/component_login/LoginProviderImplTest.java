/*
 * Checks that the login module's provider is one shared instance whether the router finds it by
 * its path or by the LoginProvider interface, and that its deleteUser empties the user table after
 * a user has been stored.
 */
package com.belbevik.component_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginProviderImplTest {

    @Test
    public void theProviderIsFoundByPathAndByInterfaceAndDeletesTheStoredUser() {
        // The router is set up for this app first, so that build("/login/provider").navigation()
        // can resolve the path.
        Host.routerOnThisApp();
        UserEntity user = new UserEntity();
        user.setId(5);
        // A row with id 5 is written first, so the zero count at the end shows that deleteUser
        // removed it.
        UserDatabase.getInstance().getUserDao().updateUser(user);

        LoginProvider provider = (LoginProvider) ARouter.getInstance().build("/login/provider").navigation();
        assertSame(provider, ARouter.getInstance().navigation(LoginProvider.class));
        provider.deleteUser();

        try (Cursor c = UserDatabase.getInstance().query("SELECT COUNT(*) FROM user", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
