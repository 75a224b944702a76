// Stand-in for the app's server: the signed-in user's cash-out account, the red packet (balance in
// 分, account, and the cash-out rules of the data's "redPacketRules"), cashing out the balance and
// the cash-out records. The wallets live in data() under "redPacketWallets" and
// change there (the server answers one request at a time).
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class UsersEndpoints {

    static void register(StandInServer server) {
        if (!server.data().has("redPacketWallets")) server.data().add("redPacketWallets", new JsonObject());
        JsonObject wallets = server.data().getAsJsonObject("redPacketWallets");

        server.on("POST", "/core/v1/user/account/bind", r -> {
            JsonObject wallet = wallet(server, wallets, r);
            if (wallet == null) return StandInServer.fail("请先登录");
            String account = r.param("account"), name = r.param("name");
            if (isBlank(account) || isBlank(name)) return StandInServer.fail("请填写姓名和账号");
            wallet.addProperty("account", account.trim());
            wallet.addProperty("name", name.trim());
            return done("绑定成功", null);
        });
        server.on("POST", "/core/v1/user/account/unbind", r -> {
            JsonObject wallet = wallet(server, wallets, r);
            if (wallet == null) return StandInServer.fail("请先登录");
            if (!wallet.has("account")) return StandInServer.fail("尚未绑定提现账号");
            wallet.remove("account");
            wallet.remove("name");
            return done("删除成功", null);
        });
        server.on("POST", "/core/v1/user/redpacket/cashout", r -> {
            JsonObject wallet = wallet(server, wallets, r);
            if (wallet == null) return StandInServer.fail("请先登录");
            if (!wallet.has("account")) return StandInServer.fail("请先绑定提现账号");
            int money;
            try {
                money = Integer.parseInt(String.valueOf(r.param("money")));
            } catch (NumberFormatException e) {
                return StandInServer.fail("提现金额有误");
            }
            if (money <= 0) return StandInServer.fail("提现金额有误");
            int balance = wallet.get("balance").getAsInt();
            if (money > balance) return StandInServer.fail("余额不足");
            wallet.addProperty("balance", balance - money);
            JsonObject record = new JsonObject();
            record.addProperty("money", money);
            record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.addProperty("status", 0);
            JsonArray records = new JsonArray();
            records.add(record);
            records.addAll(wallet.getAsJsonArray("records"));
            wallet.add("records", records);
            JsonObject data = new JsonObject();
            data.addProperty("balance", balance - money);
            return done("提现申请已提交", data);
        });
        server.on("GET", "/core/v1/user/redpacket", r -> {
            JsonObject wallet = wallet(server, wallets, r);
            if (wallet == null) return StandInServer.fail("请先登录");
            JsonObject redPacket = new JsonObject();
            redPacket.add("balance", wallet.get("balance"));
            if (wallet.has("account")) redPacket.add("account", wallet.get("account"));
            redPacket.add("rules", server.data().get("redPacketRules"));
            return StandInServer.ok(redPacket);
        });
        server.on("GET", "/core/v1/user/redpacket/cashout/records", r -> {
            JsonObject wallet = wallet(server, wallets, r);
            if (wallet == null) return StandInServer.fail("请先登录");
            int page = Math.max(1, Integer.parseInt(r.param("page")));
            int num = Math.max(1, Integer.parseInt(r.param("num")));
            JsonArray records = wallet.getAsJsonArray("records");
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * num; i < Math.min(records.size(), page * num); i++) rows.add(records.get(i));
            return StandInServer.ok(rows);
        });
    }

    /** The wallet of the request's user (a new one is empty); null when signed out. */
    private static JsonObject wallet(StandInServer server, JsonObject wallets, StandInServer.Request r) {
        JsonObject user = server.user(r);
        if (user == null || !user.has("id")) return null;
        String id = user.get("id").getAsString();
        if (!wallets.has(id)) {
            JsonObject empty = new JsonObject();
            empty.addProperty("balance", 0);
            empty.add("records", new JsonArray());
            wallets.add(id, empty);
        }
        return wallets.getAsJsonObject(id);
    }

    private static JsonObject done(String msg, Object data) {
        JsonObject answer = StandInServer.ok(data);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
