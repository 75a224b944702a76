/*
 * Checks the department picker against a StandInServer, opened through AtyIntent with two open
 * types, "department" and "govask_form". setUp points the detail, login and question-form routes
 * at the three local activities. tearDown restores those routes, clears the app's user and stops
 * the server. With "department", tapping an open department opens its detail, while a closed one
 * only shows a toast. With "govask_form", a tap opens the login page while no user is set; once
 * one is set, it opens the form and finishes the picker.
 */
package com.belbevik.component_politics.askPolitics.activity;

import static com.belbevik.component_politics.Screens.tap;
import static com.belbevik.host.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_politics.R;
import com.belbevik.component_politics.StandInRoutes;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDeaprtNewBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoliticsDepartmentAtyTest {

    /** Stand-ins for the department detail, the login and the question form. */
    public static class Detail extends Activity {
    }

    public static class Login extends Activity {
    }

    public static class Form extends Activity {
    }

    private StandInServer server;
    private final StandInRoutes routes = new StandInRoutes();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        routes.stand("/subscibe/SubsDetailAty", Detail.class);
        routes.stand("/login/login", Login.class);
        routes.stand("/askpoliticsiwill/PoliticsIWillAty", Form.class);
    }

    @After
    public void tearDown() {
        routes.restore();
        BaseApp.getInstance().setUserEntity(null);
        server.stop();
    }

    /** Opens the picker as AtyIntent does for the open type, and waits for its first departments. */
    private ActivityController<PoliticsDepartmentAty> open(String openType) {
        AtyIntent.to(openType);
        Intent intent = Host.nextStarted();
        assertEquals(PoliticsDepartmentAty.class.getName(), intent.getComponent().getClassName());
        ActivityController<PoliticsDepartmentAty> controller = Robolectric.buildActivity(PoliticsDepartmentAty.class, intent).setup();
        // The first category's departments load without a tap, so their first entry showing means
        // the picker is ready.
        Host.await(() -> texts(departments(controller)).contains("市教育局"));
        return controller;
    }

    private static RecyclerView departments(ActivityController<PoliticsDepartmentAty> controller) {
        return controller.get().findViewById(R.id.politics_depart_recyclerview);
    }

    @Test
    public void theFirstCategoryLoadsAtOnceAndAnOpenDepartmentOpensItsDetail() {
        ActivityController<PoliticsDepartmentAty> controller = open("department");
        RecyclerView categories = controller.get().findViewById(R.id.politics_depart_class);
        assertEquals(List.of("市直部门", "区县"), texts(categories));
        assertEquals(List.of("市教育局", "市交通运输局"), texts(departments(controller)));

        // Tapping the second category replaces the list with that category's single department.
        tap(categories, "区县");
        Host.await(() -> texts(departments(controller)).equals(List.of("城区人民政府")));
        tap(departments(controller), "城区人民政府");
        Intent detail = Host.nextStarted();
        assertTrue(StandInRoutes.opens(detail, Detail.class));
        // The detail page gets the tapped department's id as its param.
        assertEquals("21", detail.getStringExtra("param"));
    }

    @Test
    public void aDepartmentThatIsNotOpenSaysSo() {
        ActivityController<PoliticsDepartmentAty> controller = open("department");
        tap(departments(controller), "市交通运输局");
        Host.await(() -> Host.toast() != null);
        assertEquals("暂未开通!", Host.toast());
        // A closed department starts no activity at all.
        assertNull(Host.nextStarted());
    }

    @Test
    public void theQuestionFormAsksForLoginFirst() {
        ActivityController<PoliticsDepartmentAty> controller = open("govask_form");
        tap(departments(controller), "市教育局");
        assertTrue(StandInRoutes.opens(Host.nextStarted(), Login.class));
        // The picker stays open behind the login page.
        assertFalse(controller.get().isFinishing());

        BaseApp.getInstance().setUserEntity(new UserEntity());
        // The second tap comes after a pause and resume, as when returning from the login page
        // with a user now set.
        controller.pause().resume();
        tap(departments(controller), "市教育局");
        Intent form = Host.nextStarted();
        assertTrue(StandInRoutes.opens(form, Form.class));
        // The form receives the type "govAsk", mold "0" and the tapped department as a parcel,
        // whose id here is 11.
        assertEquals("govAsk", form.getStringExtra("TYPE"));
        assertEquals("0", form.getStringExtra("MOLD"));
        assertEquals(11, ((PoliticsDeaprtNewBean) form.getParcelableExtra("BEAN")).getId());
        assertTrue(controller.get().isFinishing());
    }
}
