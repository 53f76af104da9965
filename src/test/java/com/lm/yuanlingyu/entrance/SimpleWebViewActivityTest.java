/*
 * Checks that opening SimpleWebViewActivity through its route with a url extra puts a WebView into
 * the layout container, which loads that url. It also checks that opening the activity with no
 * extras adds nothing.
 */
package com.lm.yuanlingyu.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.entrance.activity.SimpleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SimpleWebViewActivityTest extends AppTestBase {

    @Test
    public void routeWithUrlLoadsThePageAndWithoutStaysBlank() {
        String url = server.url() + "/home/Agreement/index/id/1";
        ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url", url).navigation();
        Intent intent = nextStarted();
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        LinearLayout container = activity.findViewById(R.id.linearLayout);
        // The WebView sits as the first child of the container.
        WebView web = (WebView) container.getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page request also reaches the server, which is seen once the log holds the GET line.
        await(() -> server.log.contains("GET /home/Agreement/index/id/1"));

        SimpleWebViewActivity blank = Robolectric.buildActivity(SimpleWebViewActivity.class).setup().get();
        // Without a url extra, no WebView is added and the container stays empty.
        assertEquals(0, ((LinearLayout) blank.findViewById(R.id.linearLayout)).getChildCount());
    }
}
