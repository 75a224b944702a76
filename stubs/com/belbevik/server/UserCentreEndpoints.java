// Stand-in for the app's server: the user centre's endpoints (signing out, the user's lives, the "my" menu, the device's push ids) and the app version check.
// Push ids are kept in data() under "pushKeys", keyed by the MobPush id.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class UserCentreEndpoints {

    static void register(StandInServer server) {
        JsonObject data = server.data();
        if (!data.has("pushKeys")) data.add("pushKeys", new JsonObject());

        server.on("POST", "/core/v1/user/logout", r -> {
            if (server.user(r) == null) return StandInServer.fail("未登录");
            server.signOut(r);
            JsonObject answer = StandInServer.ok(null);
            answer.addProperty("msg", "已退出登录");
            return answer;
        });
        server.on("GET", "/core/v1/user/live", r ->
                ofUser(server, r, "myLives", "type", r.param("type")));
        server.on("GET", "/core/v1/user/menu/config", r -> StandInServer.ok(data.get("myMenuConfig")));
        server.on("POST", "/core/v1/user/pushkey", r -> {
            JsonElement body = new JsonParser().parse(r.bodyText().isEmpty() ? "{}" : r.bodyText());
            JsonObject keys = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            if (!keys.has("pushkey") || keys.get("pushkey").getAsString().isEmpty()) {
                return StandInServer.fail("缺少推送id");
            }
            JsonObject user = server.user(r);
            if (user != null && user.has("id")) keys.add("userid", user.get("id"));
            data.getAsJsonObject("pushKeys").add(keys.get("pushkey").getAsString(), keys);
            return StandInServer.ok(keys);
        });
        server.on("GET", "/core/v1/app/version", r -> {
            JsonObject latest = data.getAsJsonObject("appVersion");
            boolean newer = compare(latest.get("version").getAsString(), String.valueOf(r.param("version"))) > 0;
            return StandInServer.ok(newer ? latest : null);
        });
    }

    /** The signed-in user's rows of the list whose field equals the value. */
    private static JsonObject ofUser(StandInServer server, StandInServer.Request r, String list, String field, String value) {
        JsonObject user = server.user(r);
        if (user == null || !user.has("id")) return StandInServer.fail("请先登录");
        JsonArray all = server.data().getAsJsonObject(list).getAsJsonArray(user.get("id").getAsString());
        JsonArray rows = new JsonArray();
        if (all != null) {
            for (JsonElement row : all) {
                if (row.getAsJsonObject().get(field).getAsString().equals(value)) rows.add(row);
            }
        }
        return StandInServer.ok(rows);
    }

    /** Compares dotted version names part by part as numbers ("1.10" is newer than "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
