/*
 * Builds a new WebView on each call with JavaScript and DOM storage on, puts it in the screen's
 * container and returns it. The two callback targets live on the shared singleton, are set by the
 * screen beforehand, and are copied into each view when it is made. Page requests may be answered
 * from a sonic session's copy. When a session is given, loading waits for its bindAgentWeb call;
 * otherwise the view loads the url at once.
 */
package com.lm.yuanlingyu.component_base.webview.agent;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.lm.yuanlingyu.component_base.webview.sonic.SonicImpl;

/**
 * Makes the web view of a web screen and passes its page and progress callbacks to the screen.
 */
public class AgentHelper {

    public interface ViewClient {
        void onPageFinished(WebView view, String url);
    }

    public interface ChromeClient {
        void onProgressChanged(WebView view, int newProgress);
    }

    private static final AgentHelper INSTANCE = new AgentHelper();
    private ViewClient viewClient;
    private ChromeClient chromeClient;

    public static AgentHelper getInstance() {
        return INSTANCE;
    }

    public void setViewClient(ViewClient viewClient) {
        this.viewClient = viewClient;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    /**
     * A web view filling the container. The sonic session serves the page it fetched ahead and
     * loads the url once bound; without one the view loads the url itself.
     */
    public WebView getAgentWeb(Activity activity, LinearLayout container, SonicImpl sonicImpl, String url) {
        // Read once here, so a later setViewClient or setChromeClient call does not redirect this
        // view's callbacks; null clients are skipped.
        ViewClient pageClient = viewClient;
        ChromeClient progressClient = chromeClient;
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only the session's own url is answered from its copy, which may wait up to five
                // seconds; this runs off the main thread, and every other request goes to the
                // network.
                return sonicImpl == null ? null : sonicImpl.intercept(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (pageClient != null) {
                    pageClient.onPageFinished(view, pageUrl);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressClient != null) {
                    progressClient.onProgressChanged(view, newProgress);
                }
            }
        });
        container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (sonicImpl == null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
