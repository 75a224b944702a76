// Stand-in for the app's server: the navigation, media key and login-state endpoints.
package com.belbevik.server;

import com.google.gson.JsonObject;

class CoreEndpoints {

    static void register(StandInServer server) {
        JsonObject data = server.data();
        server.on("GET", "/cq/v1/app/navigation", r -> StandInServer.ok(data.get("navigation")));
        server.on("GET", "/cq/v1/app/media/key", r -> StandInServer.ok(data.get("mediaKey")));
        server.on("GET", "/core/v1/user/islogin", r -> {
            JsonObject user = server.user(r);
            return user != null ? StandInServer.ok(user) : StandInServer.fail("未登录");
        });
    }
}
