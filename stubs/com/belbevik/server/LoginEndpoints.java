// Stand-in for the app's server: the account endpoints (SMS codes, sign-in by code or password,
// account cancellation). A code is "sent" by writing it to the server's log.
package com.belbevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class LoginEndpoints {

    /** A code waiting to be checked: what it is for, the phone it went to, the code. */
    private static class Code {
        final String purpose;
        final String mobile;
        final String code;

        Code(String purpose, String mobile, String code) {
            this.purpose = purpose;
            this.mobile = mobile;
            this.code = code;
        }
    }

    static void register(StandInServer server) {
        JsonArray accounts = server.data().getAsJsonArray("accounts");
        Map<String, Code> codes = new ConcurrentHashMap<>();
        Random random = new SecureRandom();

        server.on("POST", "/core/v1/user/sendcode", r -> {
            String mobile = text(body(r), "mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return StandInServer.fail("手机号格式不正确");
            return send(server, codes, random, "login", mobile);
        });
        server.on("POST", "/core/v1/user/login", r -> {
            JsonObject body = body(r);
            String mobile = text(body, "mobile");
            if (!check(codes, "login", mobile, body)) return StandInServer.fail("验证码错误");
            JsonObject account = find(accounts, mobile);
            return account == null ? StandInServer.fail("该手机号未注册") : signIn(server, r, account);
        });
        server.on("POST", "/core/v1/user/login/passwd", r -> {
            JsonObject body = body(r);
            JsonObject account = find(accounts, text(body, "mobile"));
            String password = text(body, "password");
            if (account == null || password == null || !password.equals(text(account, "password"))) {
                return StandInServer.fail("手机号或密码错误");
            }
            return signIn(server, r, account);
        });
        server.on("POST", "/core/v1/user/cancel/sendcode", r -> {
            JsonObject user = server.user(r);
            if (user == null) return StandInServer.fail("请先登录");
            return send(server, codes, random, "cancel", text(user, "mobile"));
        });
        server.on("POST", "/core/v1/user/cancel", r -> {
            JsonObject user = server.user(r);
            if (user == null) return StandInServer.fail("请先登录");
            if (!check(codes, "cancel", text(user, "mobile"), body(r))) return StandInServer.fail("验证码错误");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                if (accounts.get(i).getAsJsonObject().get("id").equals(user.get("id"))) accounts.remove(i);
            }
            server.signOut(r);
            return StandInServer.ok("账号已注销");
        });
    }

    private static JsonObject send(StandInServer server, Map<String, Code> codes, Random random,
                                   String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = UUID.randomUUID().toString();
        codes.put(key, new Code(purpose, mobile, code));
        server.log.add("sms to " + mobile + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("token", key + "||验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        return StandInServer.ok(data);
    }

    /** True when the body's code is the one sent under its key for this purpose and phone; a code is used once. */
    private static boolean check(Map<String, Code> codes, String purpose, String mobile, JsonObject body) {
        String key = text(body, "key");
        Code sent = key == null ? null : codes.get(key);
        if (sent == null || !sent.purpose.equals(purpose) || !sent.mobile.equals(mobile)
                || !sent.code.equals(text(body, "code"))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static JsonObject signIn(StandInServer server, StandInServer.Request r, JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        r.setCookie("token", server.signIn(user));
        return StandInServer.ok(user);
    }

    private static JsonObject find(JsonArray accounts, String mobile) {
        for (JsonElement account : accounts) {
            if (account.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return account.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject body(StandInServer.Request r) {
        JsonElement body = new JsonParser().parse(r.bodyText().isEmpty() ? "{}" : r.bodyText());
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
