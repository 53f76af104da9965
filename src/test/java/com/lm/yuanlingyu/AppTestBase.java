package com.lm.yuanlingyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.stubserver.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a stand-in server of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    /** Keeps what ARouter was asked for paths with no screen here. */
    public static class Lost implements DegradeService {
        public static final List<Postcard> asked = new ArrayList<>();

        @Override
        public void onLost(Context context, Postcard postcard) {
            asked.add(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }

    @SuppressWarnings("unchecked")
    protected static void keepLostRoutes() throws Exception {
        Lost.asked.clear();
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Lost.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        LogisticsCenter.addRouteGroupDynamic("test", atlas -> atlas.put(meta.getPath(), meta));
        Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        index.setAccessible(true);
        ((Map<String, RouteMeta>) index.get(null)).put(DegradeService.class.getName(), meta);
    }

    /** The extras of the next route asked for that has no screen here; it must be this path. */
    protected static Bundle lost(String path) {
        await(() -> !Lost.asked.isEmpty());
        assertEquals(path, Lost.asked.get(0).getPath());
        return Lost.asked.remove(0).getExtras();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        HttpApi.BASEURL = server.url();
        HttpApi.BASEURL2 = server.url();
        server.log.clear();
    }

    /** ARouter's state is static: the next test's App initialises it afresh. */
    @After
    public void resetRouter() throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.set(null, false);
    }

    /** Runs the main looper until the condition holds (requests answer on it), or fails. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The view with this id on an activity or within a view. */
    protected static <T extends View> T view(Object screen, int id) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        return root.findViewById(id);
    }

    /** The text of a TextView (an EditText too) on an activity or within a view. */
    protected static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    protected static void click(Object screen, int id) {
        view(screen, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row POSITION of a list, laid out first so that its holders exist. */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
