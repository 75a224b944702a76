// Stand-in for the app's server: subscription accounts (their page, in the old and the new form)
// and following them, kept per signed-in user (from the data's "subsFollows" on), with each
// account's fan count in step; the user's subscriptions of a kind (the account's "type") are the
// accounts they follow.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SubsEndpoints {

    static void register(StandInServer server) {
        JsonObject data = server.data();
        JsonObject accounts = data.getAsJsonObject("subsAccounts");
        // the accounts' own article lists are served by the feed's list endpoint
        JsonObject articleLists = data.getAsJsonObject("articleLists");
        if (articleLists != null) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("subsArticleLists").entrySet()) {
                articleLists.add(e.getKey(), e.getValue());
            }
        }
        Map<String, Set<String>> follows = new ConcurrentHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("subsFollows").entrySet()) {
            Set<String> followed = ConcurrentHashMap.newKeySet();
            e.getValue().getAsJsonArray().forEach(id -> followed.add(id.getAsString()));
            follows.put(e.getKey(), followed);
        }

        server.on("GET", "/cq/v1/subs/detail", r -> {
            JsonObject account = find(accounts, r.param("id"));
            if (account == null) return StandInServer.fail("该订阅号不存在");
            JsonObject detail = seenBy(server, follows, r, account);
            detail.remove("lists");
            return StandInServer.ok(detail);
        });
        server.on("GET", "/cq/v1/subs/detailnew", r -> {
            JsonObject account = find(accounts, r.param("id"));
            if (account == null) return StandInServer.fail("该订阅号不存在");
            JsonObject answer = new JsonObject();
            answer.add("infos", seenBy(server, follows, r, account));
            return StandInServer.ok(answer);
        });
        server.on("POST", "/cq/v1/subs/subscribe", r -> follow(server, accounts, follows, r, true));
        server.on("POST", "/cq/v1/subs/unsubscribe", r -> follow(server, accounts, follows, r, false));
        server.on("GET", "/core/v1/user/subscribe", r -> {
            JsonObject user = server.user(r);
            if (user == null) return StandInServer.fail("请先登录");
            JsonArray rows = new JsonArray();
            for (String id : follows.getOrDefault(user.get("id").getAsString(), Set.of())) {
                JsonObject account = find(accounts, id);
                if (account == null || !String.valueOf(account.get("type")).equals(r.param("type"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", account.get("id"));
                row.add("name", account.get("name"));
                row.add("description", account.get("introduce"));
                rows.add(row);
            }
            return StandInServer.ok(rows);
        });
    }

    /** A copy of the account with is_subscribe for the request's user (0 when signed out). */
    private static JsonObject seenBy(StandInServer server, Map<String, Set<String>> follows,
                                     StandInServer.Request r, JsonObject account) {
        JsonObject user = server.user(r);
        Set<String> followed = user == null ? null : follows.get(user.get("id").getAsString());
        synchronized (account) {
            JsonObject copy = account.deepCopy();
            copy.addProperty("is_subscribe", followed != null && followed.contains(account.get("id").getAsString()) ? 1 : 0);
            return copy;
        }
    }

    /** Follows (or stops following) the account for the signed-in user; answers the new state. */
    private static JsonObject follow(StandInServer server, JsonObject accounts, Map<String, Set<String>> follows,
                                     StandInServer.Request r, boolean subscribe) {
        JsonObject user = server.user(r);
        if (user == null) return StandInServer.fail("请先登录");
        String id = r.param("id");
        JsonObject account = find(accounts, id);
        if (account == null) return StandInServer.fail("该订阅号不存在");
        Set<String> followed = follows.computeIfAbsent(user.get("id").getAsString(), k -> ConcurrentHashMap.newKeySet());
        JsonObject state = new JsonObject();
        synchronized (account) {
            if (subscribe ? followed.add(id) : followed.remove(id)) {
                account.addProperty("fans", account.get("fans").getAsInt() + (subscribe ? 1 : -1));
            }
            state.addProperty("id", id);
            state.addProperty("fans", account.get("fans").getAsInt());
            state.addProperty("is_subscribe", subscribe ? 1 : 0);
        }
        return StandInServer.ok(state);
    }

    private static JsonObject find(JsonObject accounts, String id) {
        return id == null || !accounts.has(id) ? null : accounts.getAsJsonObject(id);
    }
}
