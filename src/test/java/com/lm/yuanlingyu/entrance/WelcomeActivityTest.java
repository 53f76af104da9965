/*
 * Tests the splash screen, which is the launcher activity. On a first launch it shows a consent
 * text with two linked titles; agreeing stores the flag, shows a skip countdown, broadcasts an
 * init action and fetches the config from the StubServer into the app model. A later launch skips
 * the consent, fetches the config and counts down to leaving, while disagreeing finishes every
 * open splash. Failed config requests still count down, and with no network an alert is shown and
 * nothing is requested until a retry after connecting.
 */
package com.lm.yuanlingyu.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.entrance.activity.SimpleWebViewActivity;
import com.lm.yuanlingyu.entrance.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * Moves the main looper's clock forward by ms, running whatever was posted with a delay that
     * falls due in that time.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts the splash with the package's own launch intent, the same one a home screen would
     * send.
     */
    private static WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void appStartsWithTheSplashAsLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAgreeStoresFlagCountsDownBroadcastsAndStoresConfig() {
        WelcomeActivity activity = launch();
        TextView content = activity.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ForegroundColorSpan[] blue = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly two coloured spans exist, and their texts are the two bracketed titles.
        assertEquals(2, blue.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(blue[0]), text.getSpanEnd(blue[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(blue[1]), text.getSpanEnd(blue[1])).toString());
        // Nothing is requested before the user agrees.
        assertEquals(0, server.log.size());

        click(activity, R.id.tv_confirm);
        // Agreeing stores "1" as the flag, shows the skip view and removes the consent text from
        // the view tree.
        assertEquals("1", App.getModel().getAgreement());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
        assertNull(activity.findViewById(R.id.tv_content));
        // One second later, the init broadcast has gone out.
        advance(1000);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("myBroadCastAction", broadcasts.get(0).getAction());
        assertEquals("init", broadcasts.get(0).getStringExtra("data"));
        // The config answer arrives on the main looper, so await idles it until the mini-program
        // id is stored; the other fields come from the same answer.
        await(() -> "gh_0a1b2c3d4e5f".equals(App.getModel().getMini_ghid()));
        assertEquals("pages/index/index", App.getModel().getMini_path());
        assertEquals("/home/Agreement/index/id/2", App.getModel().getSecret_url());
        assertEquals("60", App.getModel().getVideo_duration());
        assertEquals("1", App.getModel().getShow_door());
        assertEquals("0", App.getModel().getHide_ali());
    }

    @Test
    public void agreementLinksOpenTheWebPages() {
        WelcomeActivity activity = launch();
        TextView content = activity.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Link i opens page id i+1 under BASEURL2, so the first link goes to id 1 and the second
        // to id 2.
        String[] ids = {"1", "2"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent started = nextStarted();
            assertEquals(SimpleWebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(HttpApi.BASEURL2 + "/home/Agreement/index/id/" + ids[i], started.getStringExtra("url"));
        }
    }

    @Test
    public void disagreeClosesTheOpenScreens() {
        // A second splash built without the launch intent is also finished by the disagree tap, so
        // the closing reaches screens other than the one tapped.
        WelcomeActivity other = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        WelcomeActivity activity = launch();
        click(activity, R.id.tv_cancel);
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
        // Disagreeing leaves the flag empty.
        assertEquals("", App.getModel().getAgreement());
    }

    @Test
    public void laterLaunchFetchesConfigThenCountsDownToTheMainScreen() {
        // A stored flag skips the consent text.
        App.getModel().setAgreement("1");
        WelcomeActivity activity = launch();
        TextView skip = activity.findViewById(R.id.tv_skip);
        assertNull(activity.findViewById(R.id.tv_content));
        // The skip countdown appears only after the config request has answered.
        await(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("gh_0a1b2c3d4e5f", App.getModel().getMini_ghid());
        advance(1000);
        // One second in, the skip text reads 2 or 1 seconds left, depending on when the countdown
        // began relative to the visibility check. At 3.5 seconds it reads 0 and the screen has
        // finished.
        assertTrue(skip.getText().toString().matches("跳过\\([12]s\\)"));
        assertFalse(activity.isFinishing());
        advance(2500);
        assertEquals("跳过(0s)", skip.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipTapLeavesAtOnce() {
        App.getModel().setAgreement("1");
        WelcomeActivity activity = launch();
        TextView skip = activity.findViewById(R.id.tv_skip);
        await(() -> skip.getVisibility() == View.VISIBLE);
        click(activity, R.id.tv_skip);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedConfigRequestsStillCountDown() {
        App.getModel().setAgreement("1");
        // A wrong base path makes the server answer with a refusal, which is toasted; the
        // countdown still appears and no config is stored.
        HttpApi.BASEURL = server.url() + "/missing";
        WelcomeActivity refused = launch();
        awaitToast("没有这个接口: /missing/api/index/config");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_skip).getVisibility());
        assertEquals("", App.getModel().getMini_ghid());

        // Nothing listens on port 1 of the loopback address, so the request fails to connect. The
        // countdown still runs out within 3.5 seconds.
        HttpApi.BASEURL = "http://127.0.0.1:1";
        WelcomeActivity offline = launch();
        await(() -> offline.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE);
        advance(3500);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void offlineShowsTheAlertAndRequestsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows an alert instead of the consent text.
        shadowOf(manager).setActiveNetworkInfo(null);
        WelcomeActivity activity = launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("检测到当前无网络，请连接网络", shadowOf(alert).getMessage().toString());
        assertNull(activity.findViewById(R.id.tv_content));
        advance(4000);
        // Even after four seconds, nothing has been requested or started and the splash stays
        // open.
        assertEquals(0, server.log.size());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once a network is active, tapping the alert's positive button brings up the consent text
        // within 100 ms.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(100);
        assertNotNull(activity.findViewById(R.id.tv_content));
    }
}
