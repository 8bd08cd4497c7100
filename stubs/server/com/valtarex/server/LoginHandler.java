// Server stand-in: login and logout (the real server can't be had here).
package com.valtarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** POST /api/login/login checks the user's password in data.users and hands out a key; logout ends it. */
public class LoginHandler implements StubServer.Handler {

    @Override
    public void register(StubServer server) {
        server.openRoute("/api/login/login", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String name = str(body, "Username");
            String password = str(body, "Password");
            JsonObject user = findUser(server, name);
            JsonObject answer = new JsonObject();
            if (user == null || password == null || !password.equals(str(user, "Password"))) {
                answer.addProperty("status", "error");
                answer.addProperty("message", "Invalid username or password");
                call.json(answer);
                return;
            }
            String key = UUID.randomUUID().toString();
            server.keys.put(key, str(user, "Username"));
            if (body.has("FcmToken")) user.add("FcmToken", body.get("FcmToken"));
            answer.addProperty("status", "200");
            answer.addProperty("message", "OK");
            answer.addProperty("apiKey", key);
            answer.add("UserRowId", user.get("UserRowId"));
            answer.add("UserName", user.get("Username"));
            answer.add("UserFirstName", user.get("FirstName"));
            answer.add("UserLastName", user.get("LastName"));
            answer.add("isAdmin", user.get("IsAdmin"));
            answer.add("IsRestricted", user.get("IsRestricted"));
            answer.add("Sites", user.get("Sites"));
            answer.add("apiList", user.get("ApiList"));
            call.json(answer);
        });
        server.route("/api/login/logout", call -> {
            String key = call.header("ApiKey");
            if (key == null) key = call.query("apikey");
            server.keys.remove(key);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "OK");
            answer.addProperty("message", "OK");
            call.json(answer);
        });
    }

    /** The user of data.users with this name (case-insensitive), or null. */
    public static JsonObject findUser(StubServer server, String name) {
        if (name == null) return null;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equalsIgnoreCase(str(u, "Username"))) return u;
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(StubServer server, String field) {
        JsonArray a = server.data.getAsJsonArray(field);
        if (a == null) {
            a = new JsonArray();
            server.data.add(field, a);
        }
        return a;
    }
}
