/*
 * Builds two activities without starting a server or signing in, and waits for their lists. The
 * new-user task page must lay out three cards and show its title. The other user's page must lay
 * out four rows, and the cancel button on the second row toasts hello.
 */
package com.belbevik.component_users.ui;

import static com.belbevik.host.Host.click;
import static com.belbevik.host.Host.texts;
import static com.belbevik.host.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbevik.component_users.R;
import com.belbevik.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pages that show their own data: the new-user tasks and another user's collection. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    @Test
    public void theNewUserTasksShowTheirThreeCards() {
        NewUserTaskAty aty = Robolectric.buildActivity(NewUserTaskAty.class).setup().get();
        // getChildCount counts rows laid out in the list, so the wait holds until the adapter's
        // items are bound on screen.
        Host.await(() -> aty.recyclerView.getChildCount() == 3);
        assertTrue(texts(aty.titleBar).contains("新手任务"));
    }

    @Test
    public void anotherUsersCollectionAnswersTapsOnItsButtons() {
        OtherUserInfoAty aty = Robolectric.buildActivity(OtherUserInfoAty.class).setup().get();
        Host.await(() -> aty.recyclerView.getChildCount() == 4);
        // Child 1 is the second laid-out row; its txt_cancel button answers the tap with a toast.
        click(aty.recyclerView.getChildAt(1).findViewById(R.id.txt_cancel));
        assertEquals("hello", toast());
    }
}
