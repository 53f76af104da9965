package com.lm.yuanlingyu.component_base.webview.sonic;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A page session: fetches the page while the web view is being made, serves that copy to the web
 * view, and starts the load once the web view is bound.
 */
public class SonicImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private CompletableFuture<WebResourceResponse> page;

    /** The context is the screen's; the session needs nothing of it. */
    public SonicImpl(String url, Context context) {
        this.url = url;
    }

    public void onCreateSession() {
        page = CompletableFuture.supplyAsync(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                okhttp3.MediaType type = response.body().contentType();
                byte[] body = response.body().bytes();
                String mime = type == null ? "text/html" : type.type() + "/" + type.subtype();
                String charset = type == null || type.charset() == null ? "utf-8" : type.charset().name();
                return new WebResourceResponse(mime, charset, new ByteArrayInputStream(body));
            } catch (Exception e) {
                return null;
            }
        });
    }

    /** The fetched copy of the session's page, or null to let the web view fetch it. */
    public WebResourceResponse intercept(String requestUrl) {
        if (page == null || !url.equals(requestUrl)) {
            return null;
        }
        try {
            return page.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    public void bindAgentWeb(WebView webView) {
        webView.loadUrl(url);
    }
}
