package com.lm.yuanlingyu.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's accounts. An account with need_band must bind a phone before it gets a token.
 */
class AccountApi {

    private final StubServer server;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> temporary = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    AccountApi(StubServer server) {
        this.server = server;
        server.api("/api/login/rule", request -> {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("user_agreement", server.url() + "/home/Agreement/index/id/1");
            agreement.addProperty("privacy_policy", server.url() + "/home/Agreement/index/id/2");
            JsonObject rule = new JsonObject();
            rule.add("agreement", agreement);
            return rule;
        });
        server.api("/api/login/login", request -> {
            JsonObject account = server.account(request.param("phone"));
            if (account == null || !account.get("password").getAsString().equals(request.param("password"))) {
                throw new StubServer.Refusal(400, "手机号或密码错误");
            }
            if (account.has("need_band")) {
                String id = UUID.randomUUID().toString();
                temporary.put(id, account);
                return Map.of("need_band", 1, "temporary_id", id);
            }
            return login(account);
        });
        server.api("/api/login/register", request -> {
            String phone = request.param("phone");
            if (server.account(phone) != null) {
                throw new StubServer.Refusal(400, "该手机号已注册");
            }
            if (!request.param("password").equals(request.param("repassword"))) {
                throw new StubServer.Refusal(400, "两次输入的密码不一致");
            }
            int uid = 1000;
            for (JsonObject other : server.accounts) {
                uid = Math.max(uid, other.get("uid").getAsInt());
            }
            JsonObject account = new JsonObject();
            account.addProperty("uid", String.valueOf(uid + 1));
            account.addProperty("phone", phone);
            account.addProperty("password", request.param("password"));
            server.accounts.add(account);
            return Map.of("uid", account.get("uid").getAsString());
        });
        server.api("/api/sms/send", request -> {
            String phone = request.param("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Refusal(400, "请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            // No SMS goes out: the six-digit code is only stored and appended to server.log.
            server.log.add("SMS " + phone + " " + code);
            return new JsonObject();
        });
        server.api("/api/login/codeLogin", request -> login(registered(checkCode(request))));
        server.api("/api/login/bindPhone", request -> {
            JsonObject account = temporary.get(request.param("temporary_id"));
            if (account == null) {
                throw new StubServer.Refusal(400, "登录已失效，请重新登录");
            }
            String phone = checkCode(request);
            JsonObject owner = server.account(phone);
            if (owner != null && owner != account) {
                throw new StubServer.Refusal(400, "该手机号已绑定其他账号");
            }
            temporary.remove(request.param("temporary_id"));
            account.addProperty("phone", phone);
            account.remove("need_band");
            return login(account);
        });
        server.api("/api/login/resetPassword", request -> {
            JsonObject account = registered(request.param("phone"));
            if (request.param("password").isEmpty()) {
                throw new StubServer.Refusal(400, "请输入新密码");
            }
            checkCode(request);
            account.addProperty("password", request.param("password"));
            return new JsonObject();
        });
        server.api("/api/user/bindInviter", request -> {
            JsonObject user = server.user(request);
            JsonObject inviter = server.account(request.param("phone"));
            if (inviter == null) {
                return Map.of("status", "1", "tips", "邀请人不存在");
            }
            if (user.has("inviter")) {
                return Map.of("status", "1", "tips", "您已绑定过邀请人");
            }
            user.addProperty("inviter", inviter.get("uid").getAsString());
            return Map.of("status", "0", "tips", "");
        });
    }

    /** The phone of a request whose code is the one last sent to it; the code is used up. */
    private String checkCode(StubServer.Request request) {
        String phone = request.param("phone");
        if (request.param("code").isEmpty() || !request.param("code").equals(codes.get(phone))) {
            throw new StubServer.Refusal(400, "验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    private JsonObject registered(String phone) {
        JsonObject account = server.account(phone);
        if (account == null) {
            throw new StubServer.Refusal(400, "该手机号未注册");
        }
        return account;
    }

    private Map<String, String> login(JsonObject account) {
        return Map.of("access_token", server.tokenFor(account), "uid", account.get("uid").getAsString());
    }
}
