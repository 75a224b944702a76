package com.belbevik.component_users;

import android.app.Activity;
import android.database.Cursor;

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


import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The user centre tests' helpers: a signed-in user, what the device and the server keep of it, and
 * a stand-in for a page that is not in this build.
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
        // COUNT(*) always yields one row, so moveToFirst cannot come up empty. The cursor is
        // closed by try-with-resources.
        try (Cursor c = UserDatabase.getInstance().query("SELECT COUNT(*) FROM user", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Whether the server still has the session of the token. */
    public static boolean serverKnows(String token) throws Exception {
        // Sends the token as a cookie on a separate client, so the answer reflects the server's
        // session table, not the app client's state.
        Request request = new Request.Builder().url(ApiConstance.API_CORE + "v1/user/islogin")
                .header("Cookie", "token=" + token).build();
        return new OkHttpClient().newCall(request).execute().body().string().contains("\"status\":1");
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
            // The group is the first path segment: "/askpoliticsiwill/PoliticsIWillAty" gives
            // "askpoliticsiwill". The path must start with "/".
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, page, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
        }
    }
}
