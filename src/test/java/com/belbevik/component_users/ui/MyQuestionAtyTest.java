/*
 * Checks that routing the govask_my open type through AtyIntent.jumpTo starts MyQuestionAty. It
 * also checks that an activity built from that same started intent shows the routed title in its
 * title bar.
 */
package com.belbevik.component_users.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belbevik.core.util.AtyIntent;
import com.belbevik.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyQuestionAtyTest {

    @Before
    public void setUp() {
        Host.routerOnThisApp();
    }

    @Test
    public void theRoutedTitleIsShown() {
        // The JSON passed here names both the open type and the title that the page must show.
        AtyIntent.jumpTo("{\"opentype\":\"govask_my\",\"title\":\"我的问政\"}");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyQuestionAty.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the intent the router started, not a fresh one, so the title
        // extra reaches the activity.
        MyQuestionAty aty = Robolectric.buildActivity(MyQuestionAty.class, intent).setup().get();
        assertEquals("我的问政", ((TextView) aty.titleBar.findViewById(com.belbevik.core.R.id.txt_title)).getText().toString());
    }
}
