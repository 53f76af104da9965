package com.lm.yuanlingyu.stubserver;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in server's splash part: the global config and the agreement pages.
 */
class EntranceApi {

    EntranceApi(StubServer server) throws IOException {
        JsonElement config = StubServer.data("config");
        server.api("/api/index/config", request -> config);
        page(server, "/home/Agreement/index/id/1", "用户协议");
        page(server, "/home/Agreement/index/id/2", "隐私政策");
    }

    private static void page(StubServer server, String path, String title) {
        // Each page holds only the title and one fixed line, with no agreement text.
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + title + "的条款。</p></body></html>";
        server.file(path, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
