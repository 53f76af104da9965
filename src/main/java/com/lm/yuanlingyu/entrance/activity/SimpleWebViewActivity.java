/*
 * Web page screen reached through the ARouter path "/entrance/SimpleWebViewActivity". initWidget
 * registers this activity as the shared AgentHelper's view client and chrome client. When url is
 * non-empty, it then opens a Sonic session, builds the AgentWeb inside linearLayout and binds the
 * two together. url must already be injected before initWidget runs.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.yuanlingyu.WebViewActivity;
import com.lm.yuanlingyu.component_base.webview.agent.AgentHelper;
import com.lm.yuanlingyu.component_base.webview.sonic.SonicImpl;

@Route(path = "/entrance/SimpleWebViewActivity")
public class SimpleWebViewActivity extends WebViewActivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {


    Activity activity;
    @Autowired
    String url = "";


    @Override
    public int getContentId() {
        return super.getContentId();
    }

    @Override
    protected void initWidget() {
        activity = this;
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        //初始化sonic 框架
        mSonicImpl = new SonicImpl(url, this);
        // A null or empty url skips both the session and the web setup, so mAgentWeb is not
        // assigned here.
        if (mSonicImpl != null && !TextUtils.isEmpty(url)) {
            mSonicImpl.onCreateSession();
            mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout, mSonicImpl, url);
            setJsInterface();
            mSonicImpl.bindAgentWeb(mAgentWeb);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
