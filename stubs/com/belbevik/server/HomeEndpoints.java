// Stand-in for the app's server: the home page's look (base config), its channel lists by key,
// the provinces with their cities, and the signed-in user's unread message count.
package com.belbevik.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeEndpoints {

    static void register(StandInServer server) {
        JsonObject data = server.data();
        server.on("GET", "/cq/v1/app/baseconfig", r -> StandInServer.ok(data.get("homeConfig")));
        server.on("GET", "/cq/v1/app/channels", r -> {
            String key = r.param("key");
            JsonElement channels = data.getAsJsonObject("homeChannels").get(key == null || key.isEmpty() ? "home" : key);
            return channels == null ? StandInServer.fail("no such channel list") : StandInServer.ok(channels);
        });
        server.on("GET", "/cq/v1/app/citys", r -> StandInServer.ok(data.get("citys")));
        // a Lottie animation for the home page's nav icon
        server.on("GET", "/img/home_nav.json", r -> data.get("homeNavAnimation"));
        server.on("GET", "/core/v1/user/message/unread", r -> {
            JsonObject user = server.user(r);
            if (user == null || !user.has("id")) return StandInServer.fail("请先登录");
            JsonElement messages = data.getAsJsonObject("userMessages").get(user.get("id").getAsString());
            int unread = 0;
            if (messages != null) {
                for (JsonElement message : messages.getAsJsonArray()) {
                    if (!message.getAsJsonObject().get("read").getAsBoolean()) unread++;
                }
            }
            return StandInServer.ok(unread);
        });
    }
}
