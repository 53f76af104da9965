package com.lm.yuanlingyu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import javax.imageio.ImageIO;

/**
 * The stand-in server's goods part: detail, collection per user, share and posters, from
 * data/goods.json. Every picture the data names ("/img/...") is served as a small solid PNG.
 */
class GoodsApi {

    private final StubServer server;
    private final JsonArray goods;
    private final Map<String, Set<String>> collections = new HashMap<>();

    GoodsApi(StubServer server) throws IOException {
        this.server = server;
        goods = StubServer.data("goods").getAsJsonArray();
        walk(goods, path -> {
            server.file(path, "image/png", png(path));
            return path;
        });
        server.api("/api/goods/detail", this::detail);
        server.api("/api/goods/collection", this::collection);
        server.api("/api/goods/share", this::share);
        server.api("/api/goods/poster", request -> poster(goods(request.param("goods_id")), request.param("poster_id")));
    }

    private Object detail(StubServer.Request request) {
        JsonObject item = goods(request.param("goods_id"));
        JsonObject detail = absolute(item).getAsJsonObject();
        detail.add("merch_title", item.get("merch_name"));
        detail.addProperty("is_collection", collected(request).contains(item.get("id").getAsString()) ? 1 : 0);
        JsonObject def = new JsonObject();
        def.add("title", item.get("title"));
        def.add("sku", item.get("def_sku"));
        def.add("stock", item.get("stock"));
        def.add("price", item.get("price"));
        def.add("thumb", detail.get("thumb"));
        def.add("spec_title", item.get("spec_title"));
        detail.add("def_skus", def);
        JsonArray recommend = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("recommend")) {
            JsonObject other = goods(id.getAsString());
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "thumb", "price", "merch_id"}) {
                row.add(key, absolute(other.get(key)));
            }
            row.add("merch_title", other.get("merch_name"));
            recommend.add(row);
        }
        detail.add("recommend", recommend);
        return detail;
    }

    private Set<String> collected(StubServer.Request request) {
        try {
            return collections.computeIfAbsent(server.user(request).get("phone").getAsString(), phone -> new HashSet<>());
        } catch (StubServer.Refusal notLoggedIn) {
            return new HashSet<>();
        }
    }

    private Object collection(StubServer.Request request) {
        server.user(request);
        String id = goods(request.param("goods_id")).get("id").getAsString();
        Set<String> collected = collected(request);
        if ("1".equals(request.param("status"))) {
            collected.add(id);
        } else {
            collected.remove(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("is_collection", collected.contains(id) ? 1 : 0);
        return reply;
    }

    private Object share(StubServer.Request request) {
        JsonObject item = goods(request.param("goods_id"));
        JsonArray posters = item.getAsJsonArray("posters");
        JsonObject reply = new JsonObject();
        reply.addProperty("share_text", item.get("title").getAsString() + "，仅售¥" + item.get("price").getAsString() + "，快来看看吧！");
        reply.add("poster", absolute(posters.get(0).getAsJsonObject().get("poster")));
        reply.addProperty("path", "pages/goods/detail?id=" + item.get("id").getAsString());
        JsonArray ids = new JsonArray();
        for (JsonElement poster : posters) {
            JsonObject id = new JsonObject();
            id.add("poster_id", poster.getAsJsonObject().get("poster_id"));
            ids.add(id);
        }
        reply.add("poster_arr", ids);
        return reply;
    }

    private Object poster(JsonObject item, String posterId) {
        for (JsonElement poster : item.getAsJsonArray("posters")) {
            if (poster.getAsJsonObject().get("poster_id").getAsString().equals(posterId)) {
                JsonObject reply = new JsonObject();
                reply.add("poster", absolute(poster.getAsJsonObject().get("poster")));
                return reply;
            }
        }
        throw new StubServer.Refusal(400, "海报不存在");
    }

    private JsonObject goods(String id) {
        for (JsonElement item : goods) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(400, "商品不存在");
    }

    private JsonElement absolute(JsonElement element) {
        return walk(element, path -> server.url() + path);
    }

    /** A copy with every "/img/..." string replaced by what the function makes of it. */
    private static JsonElement walk(JsonElement element, UnaryOperator<String> picture) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(walk(item, picture)));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), walk(entry.getValue(), picture)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(picture.apply(element.getAsString()));
        }
        return element;
    }

    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
