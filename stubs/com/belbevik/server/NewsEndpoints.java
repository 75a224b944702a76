// Stand-in for the app's server: article lists (by type and param, or by source) in pages, the
// categories of a column, and the live a day-live widget shows now.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;

class NewsEndpoints {

    static final int PAGE_SIZE = 8;

    static void register(StandInServer server) {
        JsonObject data = server.data();
        server.on("GET", "/cq/v1/article/list", r ->
                page(data.getAsJsonObject("articleLists").get(r.param("type") + "/" + r.param("param")), r));
        server.on("GET", "/cq/v1/article/source", r ->
                page(data.getAsJsonObject("articleSources").get(r.param("source")), r));
        server.on("GET", "/cq/v1/article/cates", r -> {
            JsonElement cates = data.getAsJsonObject("columns").get(r.param("param"));
            return cates == null ? StandInServer.fail("no such column") : StandInServer.ok(cates);
        });
        server.on("GET", "/cq/v1/widget/daylive", r -> {
            JsonElement lives = data.getAsJsonObject("dayLive").get(r.param("widgetid"));
            if (lives == null || lives.getAsJsonArray().size() == 0) return StandInServer.fail("no live for this widget");
            return StandInServer.ok(liveAt(lives.getAsJsonArray(), LocalTime.now()));
        });
    }

    /** The given page (from 1) of a list, as {"infos": [...]}; past the end, or for no list, empty. */
    private static JsonObject page(JsonElement list, StandInServer.Request r) {
        String pageParam = r.param("page");
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        JsonArray infos = new JsonArray();
        if (list != null && page >= 1) {
            JsonArray all = list.getAsJsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, all.size()); i++) infos.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("infos", infos);
        return StandInServer.ok(answer);
    }

    /** The live whose "time" window ["HH:mm", "HH:mm"] holds the time; else the first. */
    private static JsonElement liveAt(JsonArray lives, LocalTime now) {
        for (JsonElement live : lives) {
            JsonArray time = live.getAsJsonObject().getAsJsonArray("time");
            if (time != null && time.size() == 2
                    && !now.isBefore(LocalTime.parse(time.get(0).getAsString()))
                    && !now.isAfter(LocalTime.parse(time.get(1).getAsString()))) {
                return live;
            }
        }
        return lives.get(0);
    }
}
