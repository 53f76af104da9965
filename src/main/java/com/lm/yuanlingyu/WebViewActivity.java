package com.lm.yuanlingyu;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lm.yuanlingyu.component_base.base.mvc.BaseMvcAcitivity;
import com.lm.yuanlingyu.component_base.webview.sonic.SonicImpl;

/**
 * Base web screen: a progress bar over the container that the web view goes into. Subclasses make
 * the web view in initWidget.
 */
public abstract class WebViewActivity extends BaseMvcAcitivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.linearLayout)
    protected LinearLayout linearLayout;

    protected SonicImpl mSonicImpl;
    protected WebView mAgentWeb;

    @Override
    public int getContentId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void processLogic() {
        // The page is loaded by the subclass's initWidget; the bar shows until it reports 100.
        progressBar.setVisibility(mAgentWeb == null ? View.GONE : View.VISIBLE);
    }

    /** Lets the page close this screen with window.android.close(). */
    protected void setJsInterface() {
        mAgentWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                runOnUiThread(WebViewActivity.this::finish);
            }
        }, "android");
    }

    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAgentWeb != null) {
            mAgentWeb.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }
}
