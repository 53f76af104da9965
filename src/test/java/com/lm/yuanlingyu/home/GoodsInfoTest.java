/*
 * Robolectric tests drive the goods detail screen against the shared test server, opening it for a
 * goods id and waiting until its title is filled. Popups such as the share and SKU panels are
 * reached through layer(), which takes the newest child of the content view, so each test first
 * taps what adds a panel and then reads that panel. Results are checked through shown text,
 * started intents, routes passed to lost(), toasts and the server's request log. The @Before hook
 * runs keepLostRoutes before every test, and login() must come before open() when a test needs a
 * signed-in user.
 */
package com.lm.yuanlingyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.entrance.activity.LoginPasswordActivity;
import com.lm.yuanlingyu.home.activity.GoodsInfoActivity;
import com.lm.yuanlingyu.home.activity.OrderConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class GoodsInfoTest extends AppTestBase {

    @Before
    public void lostRoutes() throws Exception {
        keepLostRoutes();
    }

    /**
     * Waiting for a non-empty title means the goods request has answered; an id the server lacks
     * never fills it, so that case builds its activity by hand.
     */
    private static GoodsInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goods_id", id);
        GoodsInfoActivity activity = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        await(() -> text(activity, R.id.tv_title).length() > 0);
        return activity;
    }

    /**
     * Signs in as account 13800000001; collectionNeedsALoginAndIsPerUser later swaps to a second
     * account to show that collection state is kept per user.
     */
    private static void login() {
        App.getModel().setAccess_token(server.tokenFor(server.account("13800000001")));
    }

    /**
     * Panels the screen adds sit last in the content view, so this returns the newest one, or the
     * screen's own root when no panel has been added yet. Tests compare the result before and
     * after a tap to tell whether anything opened.
     */
    private static View layer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static boolean collected(Activity activity) {
        return ((CheckBox) activity.findViewById(R.id.cb_collection)).isChecked();
    }

    /** The SKU value cell with exactly this text. */
    private static View cell(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = cell(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Class name of the next started activity, or null when nothing was started since the last
     * check.
     */
    private static String started() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void share(GoodsInfoActivity activity) {
        // The panel on top before the tap; the wait below needs a different view that holds the
        // poster arrow.
        View before = layer(activity);
        click(activity, R.id.tv_share);
        // The new layer, not the screen uncovered while a closed layer is removed.
        await(() -> layer(activity) != before && layer(activity).findViewById(R.id.iv_right) != null);
    }

    private static void awaitPoster(String id) {
        // removeIf consumes the matching log line, so each call needs a fresh poster request. In
        // postersStepWithinTheList, for example, the three waits for poster 2 each need their own
        // POST.
        String asked = "poster_id=" + id;
        await(() -> server.log.removeIf(line -> line.startsWith("POST /api/goods/poster") && line.contains(asked)));
    }

    @Test
    public void showsTheGoods() {
        // Goods 1 as the test server serves it; a second copy opened later reads its state anew
        // from the server.
        GoodsInfoActivity activity = open("1");
        assertEquals("99.00", text(activity, R.id.tv_price));
        Spanned old = (Spanned) ((TextView) activity.findViewById(R.id.tv_old_price)).getText();
        assertEquals("原价¥129.00", old.toString());
        // Exactly one strikethrough span must cover the old price text.
        assertEquals(1, old.getSpans(0, old.length(), StrikethroughSpan.class).length);
        assertEquals("¥89.00", text(activity, R.id.tv_sup_price));
        assertEquals("返5冻结金券", text(activity, R.id.tv_fan));
        assertEquals("已售:1268件", text(activity, R.id.tv_sell_num));
        assertEquals("纯棉休闲T恤", text(activity, R.id.tv_title));
        assertEquals("优选服饰店", text(activity, R.id.tv_shop_name));
        assertEquals("3560人看过", text(activity, R.id.tv_shop_look));
        assertEquals("好评率98%", text(activity, R.id.tv_com_good));
        assertEquals("2", text(activity, R.id.tv_comment));
        assertEquals("自购省¥5.00", text(activity, R.id.tv_btn));
        assertFalse(collected(activity));
        assertEquals("小王", text(row(activity, R.id.rv_comment, 0), R.id.tv_nickname));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        assertEquals("不锈钢保温杯", text(row(activity, R.id.rv_recommend, 0), R.id.tv_goods_title));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wb_detail)).getLastLoadDataWithBaseURL().data.contains("纯棉"));
        ViewGroup banner = activity.findViewById(R.id.bn_detail);
        assertEquals(3, banner.getChildCount());
        // After 2.5 simulated seconds the banner has shown its second image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectsAndUncollects() {
        login();
        GoodsInfoActivity activity = open("1");
        click(activity, R.id.ll_collect);
        awaitToast(text(R.string.hint3));
        assertTrue(collected(activity));
        // A fresh activity shows the collection as saved on the server, not just the checkbox that
        // was tapped.
        assertTrue(collected(open("1")));
        click(activity, R.id.ll_collect);
        awaitToast(text(R.string.hint4));
        assertFalse(collected(activity));
        assertFalse(collected(open("1")));
    }

    @Test
    public void sharesPostersAndText() {
        GoodsInfoActivity activity = open("1");
        share(activity);
        View layer = layer(activity);
        assertEquals("纯棉休闲T恤，仅售¥99.00，快来看看吧！", text(layer, R.id.tv_text));
        // Stepping right asks the server for the poster of step 2.
        click(layer, R.id.iv_right);
        awaitPoster("2");
        // Tapping the text copies it; the clipboard must then hold exactly what the panel shows.
        click(layer, R.id.tv_text);
        assertEquals(text(R.string.hint5), toast());
        ClipboardManager clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(text(layer, R.id.tv_text), clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(layer, R.id.tv_share01);
        assertEquals(text(R.string.hint6), toast());
        click(layer, R.id.tv_share03);
        // This toast comes later than the tap, so it is awaited instead of read at once.
        awaitToast(text(R.string.hint7));
        click(layer, R.id.ll_close);
        // Closing may either remove the panel or hide it; both pass.
        assertTrue(layer.getParent() == null || layer.getVisibility() == View.GONE);
    }

    @Test
    public void buysTheChosenSku() {
        login();
        GoodsInfoActivity activity = open("1");
        // The buy panel opens with the first SKU, blue in size S, at 99.00 and quantity 1. One tap
        // on add makes the quantity 2 before buying.
        click(activity, R.id.tv_buy);
        View layer = layer(activity);
        assertEquals("纯棉休闲T恤", text(layer, R.id.tv_name));
        assertEquals("已选:蓝色、S", text(layer, R.id.tv_specs));
        assertEquals("99.00", text(layer, R.id.tv_price));
        assertEquals("1", text(layer, R.id.tv_num));
        click(layer, R.id.iv_add);
        click(layer, R.id.tv_buy);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent order = started.intent;
        // OrderConfirmActivity must be started for a result with request code 1004, and must carry
        // the SKU code and quantity as strings.
        assertEquals(1004, started.requestCode);
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goods_id"));
        assertEquals("1-blue-S", order.getStringExtra("sku"));
        assertEquals("2", order.getStringExtra("num"));
    }

    @Test
    public void otherTaps() {
        login();
        GoodsInfoActivity activity = open("1");
        // A recommended item opens another detail screen for its own id; its shop link goes to
        // merchant 12, while this goods' own shop buttons go to merchant 11.
        row(activity, R.id.rv_recommend, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goods_id"));
        row(activity, R.id.rv_recommend, 0).findViewById(R.id.tv_goods_shop).performClick();
        assertEquals("12", lost("/home/ShopActivity").getString("merch_id"));
        click(activity, R.id.tv_shop);
        assertEquals("11", lost("/home/ShopActivity").getString("merch_id"));
        click(activity, R.id.tv_enter_shop);
        assertEquals("11", lost("/home/ShopActivity").getString("merch_id"));
        click(activity, R.id.tv_all_comment);
        Bundle comments = lost("/home/AllCommentActivity");
        assertEquals("1", comments.getString("goods_id"));
        // The comment route carries the same rate and count that the screen shows as 好评率98% and 2.
        assertEquals("98%", comments.getString("com_good"));
        assertEquals("2", comments.getString("com_num"));
        click(activity, R.id.ll_sup_kai);
        lost("/home/OpenVipActivity");
        click(activity, R.id.tv_kefu);
        assertEquals(text(R.string.hint6), toast());
        activity.findViewById(R.id.bn_detail).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A "finish" broadcast closes the screen once the main looper has run it.
        activity.sendBroadcast(new Intent("finish"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quantityStaysWithinTheSkuBounds() {
        login();
        GoodsInfoActivity activity = open("1");
        click(activity, R.id.tv_buy);
        View layer = layer(activity);
        // For blue, size M starts disabled.
        assertFalse(cell(layer, "M").isEnabled());
        click(layer, R.id.iv_minus);
        assertEquals("最少购买1件", toast());
        // From 1, four taps reach 5 and the fifth is refused with the maximum toast, so the count
        // stays 5.
        for (int i = 0; i < 5; i++) {
            click(layer, R.id.iv_add);
        }
        assertEquals("最多购买5件", toast());
        assertEquals("5", text(layer, R.id.tv_num));
        // Tapping the chosen S again clears the size: the heading asks for a size, and the
        // quantity resets to 1.
        cell(layer, "S").performClick();
        assertEquals("请选择:尺码", text(layer, R.id.tv_specs));
        assertEquals("1", text(layer, R.id.tv_num));
        click(layer, R.id.iv_add);
        assertEquals("请选择尺码", toast());
        click(layer, R.id.tv_buy);
        assertEquals(text(R.string.hint12), toast());
        cell(layer, "红色").performClick();
        // With only the colour chosen, the heading uses a full-width colon, unlike the one after
        // deselecting S.
        assertEquals("请选择：尺码", text(layer, R.id.tv_specs));
        assertFalse(cell(layer, "S").isEnabled());
        cell(layer, "M").performClick();
        assertEquals("已选:红色、M", text(layer, R.id.tv_specs));
        assertEquals("109.00", text(layer, R.id.tv_price));
        // Red M starts at 1; two taps reach 3 and the third is refused with hint9, so 3 is that
        // SKU's cap.
        for (int i = 0; i < 3; i++) {
            click(layer, R.id.iv_add);
        }
        assertEquals(text(R.string.hint9), toast());
        assertEquals("3", text(layer, R.id.tv_num));
    }

    @Test
    public void quantityOfGoodsWithoutSkus() {
        login();
        GoodsInfoActivity activity = open("3");
        click(activity, R.id.tv_buy);
        View layer = layer(activity);
        // Goods 3 has no SKU list and shows its single spec instead.
        assertEquals("单只装", text(layer, R.id.tv_specs));
        click(layer, R.id.iv_add);
        click(layer, R.id.iv_minus);
        assertEquals("最少购买2个", toast());
        // Three taps end at 4 with hint9, so 4 is the cap for goods 3.
        for (int i = 0; i < 3; i++) {
            click(layer, R.id.iv_add);
        }
        assertEquals(text(R.string.hint9), toast());
        assertEquals("4", text(layer, R.id.tv_num));

        // Goods 4 shows hint9 as its spec, keeps the quantity at 0 and refuses to buy, so no order
        // screen is started.
        activity = open("4");
        click(activity, R.id.tv_buy);
        layer = layer(activity);
        assertEquals(text(R.string.hint9), text(layer, R.id.tv_specs));
        click(layer, R.id.iv_add);
        assertEquals("0", text(layer, R.id.tv_num));
        click(layer, R.id.tv_buy);
        assertEquals(text(R.string.hint9), toast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void tapsThatNeedALoginGoToLogin() {
        GoodsInfoActivity activity = open("1");
        String login = LoginPasswordActivity.class.getName();
        // With no token, each of these taps and the buy button in the panel start the password
        // login screen instead of their targets.
        for (int id : new int[]{R.id.tv_shop, R.id.tv_enter_shop, R.id.ll_sup_kai}) {
            click(activity, id);
            assertEquals(login, started());
        }
        row(activity, R.id.rv_recommend, 0).findViewById(R.id.tv_goods_shop).performClick();
        assertEquals(login, started());
        click(activity, R.id.tv_buy);
        View layer = layer(activity);
        click(layer, R.id.tv_buy);
        assertEquals(login, started());
        // The buy panel stays open after being sent to login, and no route reached lost().
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertTrue(Lost.asked.isEmpty());
    }

    @Test
    public void collectionNeedsALoginAndIsPerUser() {
        GoodsInfoActivity activity = open("2");
        click(activity, R.id.ll_collect);
        // Without a token, collecting only shows the login toast and leaves the box unchecked.
        awaitToast("请先登录");
        assertFalse(collected(activity));
        login();
        click(activity, R.id.ll_collect);
        awaitToast(text(R.string.hint3));
        App.getModel().setAccess_token(server.tokenFor(server.account("13800000002")));
        // Goods 2, collected by the first account, shows as uncollected for the second.
        assertFalse(collected(open("2")));
    }

    @Test
    public void postersStepWithinTheList() {
        GoodsInfoActivity activity = open("1");
        share(activity);
        View layer = layer(activity);
        View left = layer.findViewById(R.id.iv_left), right = layer.findViewById(R.id.iv_right);
        // At the first poster the left arrow is hidden.
        assertEquals(View.INVISIBLE, left.getVisibility());
        click(layer, R.id.iv_right);
        awaitPoster("2");
        assertEquals(View.VISIBLE, left.getVisibility());
        click(layer, R.id.iv_right);
        awaitPoster("3");
        // At poster 3 the right arrow is hidden, so 3 is the last step for goods 1.
        assertEquals(View.INVISIBLE, right.getVisibility());
        await(() -> server.log.contains("GET /img/poster1_3.png"));
        click(layer, R.id.iv_left);
        awaitPoster("2");
        assertEquals(View.VISIBLE, right.getVisibility());
        // Closing and reopening starts at the first poster again, since the next step right asks
        // for poster 2 once more.
        click(layer, R.id.ll_close);
        share(activity);
        click(layer(activity), R.id.iv_right);
        awaitPoster("2");
        // Tapping the panel itself also closes it and resets the step in the same way.
        layer(activity).performClick();
        share(activity);
        click(layer(activity), R.id.iv_right);
        awaitPoster("2");

        activity = open("2");
        share(activity);
        // For goods 2 the right arrow is hidden from the start.
        assertEquals(View.INVISIBLE, layer(activity).findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void goodsNotLoaded_tapsOpenNothingAndFailedShareClosesTheLoadingDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goods_id", "999");
        GoodsInfoActivity activity = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        // The server knows no goods 999, so the screen toasts and the title stays empty.
        awaitToast("商品不存在");
        View before = layer(activity);
        click(activity, R.id.tv_buy);
        click(activity, R.id.rl_specs);
        click(activity, R.id.tv_all_comment);
        activity.findViewById(R.id.bn_detail).performClick();
        // None of these taps may add a panel or start an activity while no goods is loaded.
        assertSame(before, layer(activity));
        assertNull(nextStarted());
        // Clears earlier toasts so the next wait needs a new toast from the share tap.
        ShadowToast.reset();
        click(activity, R.id.tv_share);
        awaitToast("商品不存在");
        // The loading dialog shown for the share request is dismissed once the request fails.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
    }

    @Test
    public void tabsFollowTheScrollAndScrollToTheirSection() {
        GoodsInfoActivity activity = open("1");
        // One simulated second lets layout settle so the sections have their positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScrollView scroll = activity.findViewById(R.id.ideaScrollView);
        View tab = activity.findViewById(R.id.ll_tab);
        scroll.scrollTo(0, 0);
        // At the top the tab bar is fully transparent; 30 px down it is only slightly faded in.
        assertEquals(0f, tab.getAlpha(), 0f);
        scroll.scrollTo(0, 30);
        assertTrue(tab.getAlpha() > 0f && tab.getAlpha() < 0.3f);
        click(activity, R.id.tv_tab03);
        // A tab tap while the bar is this faded leaves the scroll at 30.
        assertEquals(30, scroll.getScrollY());

        // Once scrolled to the second section the bar is opaque, shows the dark back icon and
        // marks tab 2.
        scroll.scrollTo(0, activity.findViewById(R.id.two).getTop());
        assertEquals(1f, tab.getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back_black).getVisibility());
        assertLine(activity, R.id.tv_line02);
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tv_tab02)).getCurrentTextColor());

        click(activity, R.id.tv_tab03);
        assertTrue(scroll.getScrollY() > activity.findViewById(R.id.two).getTop());
        assertLine(activity, R.id.tv_line03);
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tv_tab03)).getCurrentTextColor());

        // Scrolling past the end marks the fourth tab.
        scroll.scrollTo(0, 100000);
        assertLine(activity, R.id.tv_line04);

        click(activity, R.id.tv_tab01);
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
    }

    /**
     * Exactly the given underline is VISIBLE, and the other three are INVISIBLE rather than GONE.
     */
    private static void assertLine(Activity activity, int shown) {
        for (int line : new int[]{R.id.tv_line01, R.id.tv_line02, R.id.tv_line03, R.id.tv_line04}) {
            assertEquals(line == shown ? View.VISIBLE : View.INVISIBLE, activity.findViewById(line).getVisibility());
        }
    }
}
