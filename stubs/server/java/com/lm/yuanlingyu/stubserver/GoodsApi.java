package com.lm.yuanlingyu.stubserver;

import static com.lm.yuanlingyu.stubserver.StubServer.put;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The stand-in server's goods part from goods.json: detail, collections per user, share and
 * posters. Every picture the data names ("/img/...") is served as a small solid PNG.
 */
class GoodsApi {

    private final StubServer server;
    private final JsonArray goods;
    private final Map<String, Set<String>> collections = new HashMap<>();

    GoodsApi(StubServer server) throws IOException {
        this.server = server;
        goods = StubServer.data("goods").getAsJsonArray();
        Matcher picture = Pattern.compile("/img/[^\"]+").matcher(goods.toString());
        while (picture.find()) {
            // No real picture is served: each path gets a 64×64 PNG of one colour, taken from the
            // low 24 bits of the path's hashCode.
            server.file(picture.group(), "image/png", png(picture.group().hashCode()));
        }
        server.api("/api/goods/detail", this::detail);
        server.api("/api/goods/collection", this::collection);
        server.api("/api/goods/share", this::share);
        server.api("/api/goods/poster", request -> put(new JsonObject(), "poster", poster(goods(request), request.param("poster_id"))));
    }

    private Object detail(StubServer.Request request) {
        JsonObject item = goods(request);
        JsonObject detail = absolute(item).getAsJsonObject();
        put(detail, "merch_title", item.get("merch_name"), "is_collection", collected(request).contains(item.get("id").getAsString()) ? 1 : 0);
        detail.add("def_skus", put(new JsonObject(), "title", item.get("title"), "sku", item.get("def_sku"), "stock", item.get("stock"),
                "price", item.get("price"), "thumb", detail.get("thumb"), "spec_title", item.get("spec_title")));
        JsonArray recommend = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("recommend")) {
            JsonObject other = find(id.getAsString());
            recommend.add(put(new JsonObject(), "id", id, "title", other.get("title"), "thumb", absolute(other.get("thumb")),
                    "price", other.get("price"), "merch_id", other.get("merch_id"), "merch_title", other.get("merch_name")));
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
        String id = goods(request).get("id").getAsString();
        Set<String> collected = collected(request);
        if ("1".equals(request.param("status"))) {
            collected.add(id);
        } else {
            collected.remove(id);
        }
        return put(new JsonObject(), "is_collection", collected.contains(id) ? 1 : 0);
    }

    private Object share(StubServer.Request request) {
        JsonObject item = goods(request);
        JsonArray ids = new JsonArray();
        for (JsonElement poster : item.getAsJsonArray("posters")) {
            ids.add(put(new JsonObject(), "poster_id", poster.getAsJsonObject().get("poster_id")));
        }
        return put(new JsonObject(), "share_text", item.get("title").getAsString() + "，仅售¥" + item.get("price").getAsString() + "，快来看看吧！",
                "poster", poster(item, "1"), "poster_arr", ids, "path", "pages/goods/detail?id=" + item.get("id").getAsString());
    }

    private JsonElement poster(JsonObject item, String posterId) {
        JsonObject poster = StubServer.find(item.getAsJsonArray("posters"), "poster_id", posterId);
        if (poster == null) {
            throw new StubServer.Refusal(400, "海报不存在");
        }
        return absolute(poster.get("poster"));
    }

    private JsonObject goods(StubServer.Request request) {
        return find(request.param("goods_id"));
    }

    private JsonObject find(String id) {
        JsonObject item = StubServer.find(goods, "id", id);
        if (item == null) {
            throw new StubServer.Refusal(400, "商品不存在");
        }
        return item;
    }

    /** The element with every picture path made a URL. */
    private JsonElement absolute(JsonElement element) {
        return JsonParser.parseString(element.toString().replace("\"/img/", "\"" + server.url() + "/img/"));
    }

    private static byte[] png(int color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, color & 0xFFFFFF);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
