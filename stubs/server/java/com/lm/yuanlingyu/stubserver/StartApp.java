package com.lm.yuanlingyu.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.yuanlingyu.component_base.okgo.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: runs the app under Robolectric against the stand-in server, from its launcher or from
 * the activity named by -Dactivity (with -Dextras=key=value,key=value as string extras, as am start
 * would give them), and prints the screen that shows. See the README.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        HttpApi.BASEURL = server.url();
        HttpApi.BASEURL2 = server.url();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Unlike am start, where --es takes the whole next argument as the value, a value here
        // ends at the next comma. Every extra is put as a String, whatever its text.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        StringBuilder screen = new StringBuilder("== Screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (closing)" : "") + "\n");
        texts(activity.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("== Dialog\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            screen.append("== Started: ").append(next.getComponent()).append(' ').append(next.getExtras()).append('\n');
        }
        screen.append("== Server: ").append(server.log).append('\n');
        System.out.print(screen);
        server.stop();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
