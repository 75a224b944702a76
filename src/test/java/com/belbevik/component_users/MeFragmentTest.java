package com.belbevik.component_users;

import static com.belbevik.component_users.UserCentreHost.click;
import static com.belbevik.component_users.UserCentreHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belbevik.component_users.ui.MyLiveAty;
import com.belbevik.component_users.ui.MySubscribeAty;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/** The "mine" and "message" tabs, as MainAty makes them. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void setUp() {
        Host.routerOnThisApp();
    }

    private static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void theMineTabOpensTheSubscriptionsTheLivesAndTheSettings() {
        AppCompatActivity host = show(new MeFragment());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        click(host.findViewById(R.id.txt_my_subscribe));
        assertEquals(MySubscribeAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(host.findViewById(R.id.txt_my_live));
        assertEquals(MyLiveAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(host.findViewById(R.id.txt_setting));
        assertEquals(SystemSettingAty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMessageTabIsAnEmptyPage() {
        AppCompatActivity host = show(new MessageFragment(3));
        assertTrue(texts(host.getWindow().getDecorView()).containsAll(List.of("消息", "暂无消息")));
    }
}
