package com.belbevik.component_users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The user centre tests' helpers: a signed-in user, taps, the last toast, the texts on screen,
 * and a stand-in for a page that is not in this build.
 */
public final class UserCentreHost {

    private UserCentreHost() {
    }

    /** Signs user id in on the server and on the device, as a sign-in would; returns the token. */
    public static String signIn(StandInServer server, int id) {
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        String token = server.signIn(account);
        Host.useSession(token);
        UserEntity user = new UserEntity();
        user.setId(id);
        user.setToken(token);
        UserDatabase.getInstance().getUserDao().updateUser(user);
        BaseApp.getInstance().setUserEntity(user);
        BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.setValue(user);
        return token;
    }

    /** How many users the device stores. */
    public static int storedUsers() {
        try (Cursor c = UserDatabase.getInstance().query("SELECT COUNT(*) FROM user", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Whether the server still has the session of the token. */
    public static boolean serverKnows(String token) throws Exception {
        Request request = new Request.Builder().url(ApiConstance.API_CORE + "v1/user/islogin")
                .header("Cookie", "token=" + token).build();
        return new OkHttpClient().newCall(request).execute().body().string().contains("\"status\":1");
    }

    /** Taps and runs what the tap posted, so the next tap is heard too. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown text view under the view with this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Routes the path, of a page not in this build, to a plain activity; null drops it again. */
    @SuppressWarnings("unchecked")
    public static void standInPage(String path, Class<? extends Activity> page) throws ReflectiveOperationException {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        if (page == null) {
            routes.remove(path);
        } else {
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, page, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
        }
    }
}
