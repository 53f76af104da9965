/*
 * Splash screen that either shows a terms-consent dialog or loads the global config, then runs a
 * three-second countdown that opens "/main/JPTabMainActivity". initWidget picks the path: no
 * network shows a retry alert, and a blank stored agreement flag shows the dialog. Otherwise
 * getGlobalConfig(true) starts the countdown once its request succeeds or fails. Accepting the
 * dialog stores the flag, starts the countdown itself, and fetches config with false so the
 * countdown isn't started twice. The skip click and the timer's finish both lead to the same
 * navigation.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.alertview.AlertView;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvc.BaseMvcAcitivity;
import com.lm.yuanlingyu.component_base.event.Event;
import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.rx.RxBus;
import com.lm.yuanlingyu.component_base.util.utilcode.util.NetworkUtils;
import com.lm.yuanlingyu.entrance.bean.GlobalConfigEntity;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 介绍界面
 */

public class WelcomeActivity extends BaseMvcAcitivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Ticks every second for 3000 ms. onTick shows whole seconds left, truncated, so 2999 ms
     * remaining shows 2s. onFinish shows 0 and navigates, so the timer must be cancelled wherever
     * navigation happens another way.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvSkip.setText("跳过" + "(" + millisUntilFinished / 1000 + "s" + ")");
        }

        public void onFinish() {
            tvSkip.setText("跳过" + "(" + 0 + "s" + ")");
            gotoActivity("/main/JPTabMainActivity",true);
        }

    };

    private AlertView alerView;

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget() {
        // With these JVM proxy properties removed, Java's default proxy selection finds no HTTP or
        // HTTPS proxy set through them for later requests.
        System.getProperties().remove("http.proxyHost");
        System.getProperties().remove("http.proxyPort");
        System.getProperties().remove("https.proxyHost");
        System.getProperties().remove("https.proxyPort");
        if (NetworkUtils.isConnected()) {
            // An empty stored agreement value means consent has not been given. Confirming the
            // dialog stores "1", so later launches take the config path instead.
            if (TextUtils.isEmpty(App.getModel().getAgreement())) {
                show();
            } else {
                getGlobalConfig(true);
            }
        } else {
            try {
                // Offline, neither the dialog nor the config request runs. Confirming checks the
                // network again, so the splash goes on once it is back.
                alerView = new AlertView("提示", "检测到当前无网络，请连接网络", null, new String[]{"确定"}, null, mActivity, AlertView.Style.Alert, (o, position) -> {
                    initWidget();
                });
                alerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Skipping cancels the countdown first so onFinish can't navigate a second time. The
        // listener is set on every initWidget call, including retries from the offline alert, and
        // each call replaces the last.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                gotoActivity("/main/JPTabMainActivity",true);
            }
        });

    }

    /**
     * Shared by show() and its onShowing callback. show() appends to it, so the span offsets below
     * are right only if the builder was empty before that append.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();

    public void show() {
        style.append("请你务必审慎阅读,充分理解“用户协议”和“隐私政策”各条款,包括但不限于:\n个人信息的收集和使用,你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        AnyLayer.with(this)
                .contentView(R.layout.pop_agreements)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick(R.id.tv_confirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        // The countdown starts at once. The broadcast and the config request are
                        // posted on the current thread's looper with 200 ms and 1000 ms delays.
                        layer.dismiss();
                        tvSkip.setVisibility(View.VISIBLE);
                        countDownTimer.start();
                        App.getModel().setAgreement("1");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setAction("myBroadCastAction");
                                intent.putExtra("data", "init");
                                sendBroadcast(intent);
                            }
                        }, 200);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // false stops getGlobalConfig from starting the countdown again,
                                // since it is already running.
                                getGlobalConfig(false);
                            }
                        }, 1000);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        layer.dismiss();
                        // Declining posts an exit event on RxBus rather than finishing this
                        // activity directly.
                        Event.ExitEvent event = new Event.ExitEvent();
                        event.exit = true;
                        RxBus.getInstance().post(event);
                    }
                }).onLayerShowListener(new LayerManager.OnLayerShowListener() {
            @Override
            public void onShowing(AnyLayer layer) {
                TextView tv = (TextView) layer.getView(R.id.tv_content);
                ClickableSpan agreementSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url", HttpApi.BASEURL2 + "/home/Agreement/index/id/1").navigation();
                    }
                };
                // 83–89 and 90–96 are fixed character offsets into the text appended in show().
                // Editing that text changes which characters become links and get coloured.
                style.setSpan(agreementSpan, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan privacySpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url", HttpApi.BASEURL2 + "/home/Agreement/index/id/2").navigation();
                    }
                };
                style.setSpan(privacySpan, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // setText runs before the colour spans are added and again afterwards.
                // LinkMovementMethod is set so the clickable spans respond to taps.
                tv.setText(style);
                ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                style.setSpan(agreementColorSpan, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                style.setSpan(privacyColorSpan, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(style);
            }

            @Override
            public void onShown(AnyLayer layer) {

            }
        }).show();
    }

    @Override
    protected void processLogic() {


    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from navigating after the screen is destroyed.
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().init();
    }

    private void getGlobalConfig(boolean isSplashAd) {
        // On success the config is copied into App.getModel(). red_id is always cleared and
        // show_door is always set to "1", whatever the response holds.
        EntranceModel.getInstance().getGlobalConfigData(new BaseObserver<BaseResponse, GlobalConfigEntity>(mActivity, GlobalConfigEntity.class) {
            @Override
            protected void onSuccess(GlobalConfigEntity o) {
                //处理信息
                App.getModel().setMini_ghid(o.getApp_to_miniapp().getMini_ghid());
                App.getModel().setMini_path(o.getApp_to_miniapp().getMini_path());
                App.getModel().setMini_type(o.getApp_to_miniapp().getMini_type());
                App.getModel().setAgreement_url(o.getAgreement().getUser_agreement());
                App.getModel().setSecret_url(o.getAgreement().getPrivacy_policy());
                App.getModel().setVideo_duration(o.getVideo_duration_max_sample());
                App.getModel().setRed_id("");
                App.getModel().setVideo_tag(o.getIndex_video_tag());
                App.getModel().setShow_door("1");
                App.getModel().setHide_wx(o.getWechat_pay_hide());
                App.getModel().setHide_ali(o.getZfb_pay_hide());
                App.getModel().setHide_pay(o.getCoin_pay_hide());
                if (isSplashAd) {
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // When isSplashAd is true, a failed request still starts the countdown, so on that
                // path the splash moves on even without config.
                if (isSplashAd) {
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
