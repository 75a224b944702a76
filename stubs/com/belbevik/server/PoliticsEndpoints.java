// Stand-in for the app's server: the politics settings and questions (by tab type, category and
// department, each when asked for), the departments, and the media ranking.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PoliticsEndpoints {

    static void register(StandInServer server) {
        JsonObject data = server.data();
        server.on("GET", "/core/v1/govask/setting", r -> StandInServer.ok(data.get("politicsSetting")));
        server.on("GET", "/core/v1/govask/list", r -> StandInServer.ok(where(data.getAsJsonArray("politicsQuestions"),
                q -> (r.param("type") == null || q.get("type").getAsString().equals(r.param("type")))
                        && (r.param("cate_id") == null || q.get("cate_id").getAsString().equals(r.param("cate_id")))
                        && (r.param("jid") == null || q.has("jid") && q.get("jid").getAsString().equals(r.param("jid"))))));
        server.on("GET", "/core/v1/govask/department/cates", r -> StandInServer.ok(data.get("departmentCates")));
        server.on("GET", "/core/v1/govask/departments", r -> StandInServer.ok(where(data.getAsJsonArray("departments"),
                d -> d.get("cate_id").getAsString().equals(r.param("cate_id")))));
        server.on("GET", "/core/v1/media/rank/cates", r -> StandInServer.ok(data.get("mediaRankCates")));
        server.on("GET", "/core/v1/media/rank", r -> {
            List<JsonObject> ranked = where(data.getAsJsonArray("mediaRankAccounts"),
                    a -> a.get("cate_id").getAsString().equals(r.param("cate_id")));
            ranked.sort(Comparator.comparingInt((JsonObject a) -> a.get("score").getAsInt()).reversed());
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            int from = Math.min(ranked.size(), Math.max(0, (page - 1) * limit));
            return StandInServer.ok(ranked.subList(from, Math.min(ranked.size(), from + limit)));
        });
    }

    private interface Test {
        boolean holds(JsonObject item);
    }

    private static List<JsonObject> where(JsonArray items, Test test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : items) {
            if (test.holds(item.getAsJsonObject())) found.add(item.getAsJsonObject());
        }
        return found;
    }
}
