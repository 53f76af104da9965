/*
 * Robolectric tests open the order confirmation screen through its route for a signed-in account.
 * They then check the displayed prices, the payment choices and the orders and wallets the test
 * server records. RICH holds balance and coins and POOR does not, and each test starts from empty
 * wallets and a cleared request log. Expected amounts are worked out from the server's goods data
 * with BigDecimal, and confirm() moves the simulated clock ahead of each confirm tap. After each
 * test, PayTask is reset to answer unpaid.
 */
package com.lm.yuanlingyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.home.activity.OrderConfirmActivity;
import com.lm.yuanlingyu.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;

public class OrderConfirmTest extends AppTestBase {

    private static final String RICH = "13800000001", POOR = "13800000002";
    private static int runs;

    /** Fresh wallets per test; the clock restarts per test while AntiShake's last tap stays, so start later. */
    @Before
    public void freshWallets() throws Exception {
        keepLostRoutes();
        // Dropping each account's wallet lets the server rebuild it for the test; it also empties
        // orders, balance and coins.
        server.accounts.forEach(account -> account.remove("wallet"));
        server.log.clear();
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
    }

    @After
    public void unpaid() {
        PayTask.setPaid(false);
    }

    /**
     * Navigates by route with quantity "1", then builds the activity from the intent that
     * navigation started. It waits until the pay amount shows, which means the order has loaded.
     */
    private OrderConfirmActivity open(String phone, String goodsId, String sku) {
        App.getModel().setAccess_token(server.tokenFor(server.account(phone)));
        ARouter.getInstance().build("/home/OrderConfirmActivity").withString("goods_id", goodsId)
                .withString("sku", sku).withString("num", "1").navigation();
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, nextStarted()).setup().get();
        await(() -> text(activity, R.id.tv_pay_price).length() > 0);
        return activity;
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static JsonObject goods(String id) throws Exception {
        return StubServer.find(StubServer.data("goods").getAsJsonArray(), "id", id);
    }

    /**
     * setScale(2) without a rounding mode throws if the value needs rounding, so only amounts with
     * at most two decimals are accepted. For example, 99 becomes "99.00".
     */
    private static String money(BigDecimal value) {
        return value.setScale(2).toPlainString();
    }

    /** Order price of goods 2 with fare 10, and minus the coin deduction (at most 10.00). */
    private static BigDecimal[] prices(int num) throws Exception {
        BigDecimal goodsPrice = new BigDecimal(goods("2").get("price").getAsString()).multiply(BigDecimal.valueOf(num));
        BigDecimal order = goodsPrice.add(BigDecimal.TEN);
        return new BigDecimal[]{order, order.subtract(goodsPrice.min(BigDecimal.TEN))};
    }

    private static JsonObject wallet(String phone) {
        return server.account(phone).getAsJsonObject("wallet");
    }

    private static JsonArray orders(String phone) {
        return wallet(phone).getAsJsonArray("orders");
    }

    private static void confirm(Activity activity) {
        // Two simulated seconds before each tap, so a second confirm in the same test is not taken
        // as the same tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        click(activity, R.id.tv_confirm);
    }

    /** What /mine/MyAddressActivity (not in this project) answers for request 1003. */
    private static void chooseAddress(Activity activity, String proId) {
        // city_id and area_id extend the province code: "65" gives "6501" and "650102".
        Intent data = new Intent().putExtra("name", "李四").putExtra("mobile", "13900000000")
                .putExtra("all_address", "新疆乌鲁木齐市天山区1号").putExtra("pro_id", proId)
                .putExtra("city_id", proId + "01").putExtra("area_id", proId + "0102");
        shadowOf(activity).callOnActivityResult(1003, Activity.RESULT_OK, data);
        // Returns only after the server logs the order update for this province; it scans a copy
        // of the log.
        await(() -> new ArrayList<>(server.log).stream().anyMatch(line -> line.contains("/api/order/update") && line.contains("pro_id=" + proId)));
    }

    @Test
    public void loadsTheOrder() throws Exception {
        JsonObject sku = goods("1").getAsJsonArray("skus").get(0).getAsJsonObject();
        OrderConfirmActivity activity = open(RICH, "1", sku.get("sku").getAsString());
        // RICH has a saved address, so its name is shown.
        assertTrue(visible(activity, R.id.ll_root_address) && visible(activity, R.id.ll_top));
        assertEquals("张三", text(activity, R.id.tv_name));
        BigDecimal price = new BigDecimal(sku.get("price").getAsString());
        assertEquals("¥ " + money(price), text(activity, R.id.tv_goods_price));
        assertEquals("¥ 10.00", text(activity, R.id.tv_fare));
        assertEquals("可用余额:¥5000.00", text(activity, R.id.tv_balance));
        // 100 coins are worth 10.00, so the pay amount is price + 10 − min(price, 10); a price of
        // 99.00 gives 99.00.
        assertEquals("可用100金币，抵扣10.00元", text(activity, R.id.tv_men_shen));
        assertEquals(money(price.add(BigDecimal.TEN).subtract(price.min(BigDecimal.TEN))), text(activity, R.id.tv_pay_price));
        assertEquals(goods("1").get("title").getAsString(), text(row(activity, R.id.rv_list, 0), R.id.tv_goods_title));
        // Three payment methods are listed, and the first is checked at the start.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(((CheckBox) row(activity, R.id.recyclerView, 0).findViewById(R.id.cb_pay)).isChecked());
        assertFalse(visible(activity, R.id.rl_jiagongfei));
        assertEquals("2.0金券", text(activity, R.id.tv_free_jiagong));
    }

    @Test
    public void payMethodAndDeductionChangeTheAmount() throws Exception {
        BigDecimal[] prices = prices(1);
        String order = money(prices[0]), deducted = money(prices[1]);
        OrderConfirmActivity activity = open(RICH, "2", null);
        assertEquals(deducted, text(activity, R.id.tv_pay_price));
        // Each tap on the coin box toggles the deduction, and the amount moves between the two
        // prices.
        click(activity, R.id.cb_men_shen);
        assertEquals(order, text(activity, R.id.tv_pay_price));
        click(activity, R.id.cb_men_shen);
        assertEquals(deducted, text(activity, R.id.tv_pay_price));

        click(activity, R.id.ll_balance);
        assertTrue(visible(activity, R.id.rl_jiagongfei) && ((CheckBox) activity.findViewById(R.id.cb_balance)).isChecked());
        // Balance payment adds 2.0 to the undeducted price and shows it as a double string, so
        // 49.00 would show as "51.0".
        assertEquals(String.valueOf(prices[0].doubleValue() + 2.0), text(activity, R.id.tv_pay_price));
        click(activity, R.id.ll_ali);
        assertFalse(visible(activity, R.id.rl_jiagongfei) || ((CheckBox) activity.findViewById(R.id.cb_balance)).isChecked());
        assertEquals(order, text(activity, R.id.tv_pay_price));

        // Choosing the third method unchecks the first, so only one method is checked at a time.
        row(activity, R.id.recyclerView, 2).performClick();
        assertTrue(((CheckBox) row(activity, R.id.recyclerView, 2).findViewById(R.id.cb_pay)).isChecked());
        assertFalse(((CheckBox) row(activity, R.id.recyclerView, 0).findViewById(R.id.cb_pay)).isChecked());
    }

    @Test
    public void withoutCoinsOrFee_theOrderPriceShows() throws Exception {
        String order = money(prices(1)[0]);
        OrderConfirmActivity activity = open(POOR, "2", null);
        // POOR has no coins, so the deduction row is hidden, and choosing balance adds nothing.
        assertFalse(visible(activity, R.id.ll_men_shen) || visible(activity, R.id.ll_top));
        assertEquals(order, text(activity, R.id.tv_pay_price));
        click(activity, R.id.ll_balance);
        assertFalse(visible(activity, R.id.rl_jiagongfei));
        assertEquals(order, text(activity, R.id.tv_pay_price));
    }

    @Test
    public void quantityAndAddressReprice() throws Exception {
        OrderConfirmActivity activity = open(RICH, "2", null);
        // Raising the quantity to 2 doubles the goods price, and the pay amount becomes the
        // deducted price plus 2.0.
        row(activity, R.id.rv_list, 0).findViewById(R.id.tv_add).performClick();
        BigDecimal[] two = prices(2);
        await(() -> text(activity, R.id.tv_goods_price).equals("¥ " + money(two[0].subtract(BigDecimal.TEN))));
        assertEquals(String.valueOf(two[1].doubleValue() + 2.0), text(activity, R.id.tv_pay_price));

        click(activity, R.id.ll_address);
        // The address tap opens the address list in request mode.
        assertTrue(lost("/mine/MyAddressActivity").getBoolean("isRequest"));
        chooseAddress(activity, "65");
        assertEquals("李四", text(activity, R.id.tv_name));
        // Province 65 raises the fare from 10.00 to 20.00.
        await(() -> text(activity, R.id.tv_fare).equals("¥ 20.00"));
    }

    @Test
    public void balancePaysAtOnce() throws Exception {
        BigDecimal[] prices = prices(1);
        OrderConfirmActivity activity = open(RICH, "2", null);
        click(activity, R.id.ll_balance);
        confirm(activity);
        awaitToast(text(R.string.hint61));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = lost("/home/PayResultActivity");
        // The balance paid is the deducted price plus 2. The server takes it from 5000 and sets
        // coins to 0, while the result page reports the 100 coins used.
        String paid = money(prices[1].add(new BigDecimal("2")));
        assertEquals(paid, result.getString("orderPrice"));
        assertEquals("余额支付", result.getString("str"));
        assertEquals("100", result.getString("coin"));
        assertEquals(1, result.getInt("type"));
        JsonObject order = orders(RICH).get(0).getAsJsonObject();
        assertEquals("paid", order.get("status").getAsString());
        assertEquals(money(new BigDecimal("5000").subtract(new BigDecimal(paid))), wallet(RICH).get("balance").getAsString());
        assertEquals(0, wallet(RICH).get("coin").getAsInt());
    }

    @Test
    public void goodsThatNeedsNoAddress_isOrderedAndPaid() {
        // An empty SKU; this goods hides the address block and keeps an empty pro_id on the order.
        OrderConfirmActivity activity = open(RICH, "5", "");
        assertFalse(visible(activity, R.id.ll_root_address));
        click(activity, R.id.ll_balance);
        confirm(activity);
        awaitToast(text(R.string.hint61));
        assertTrue(activity.isFinishing());
        lost("/home/PayResultActivity");
        JsonObject order = orders(RICH).get(0).getAsJsonObject();
        assertEquals("5", order.get("goods_id").getAsString());
        assertEquals("", order.get("pro_id").getAsString());
        assertEquals("paid", order.get("status").getAsString());
    }

    @Test
    public void missingAddress_thenWeChatAbsent_thenPaySuccessBroadcast() {
        OrderConfirmActivity activity = open(POOR, "2", null);
        // POOR has no address: confirming only toasts hint56, and no order is created.
        confirm(activity);
        assertEquals(text(R.string.hint56), toast());
        assertFalse(new ArrayList<>(server.log).stream().anyMatch(line -> line.contains("/api/order/create")));

        chooseAddress(activity, "33");
        confirm(activity);
        // With the first method still checked, the order is created and stays unpaid after the
        // hint6 toast. A paySuccess broadcast then finishes the screen with RESULT_OK.
        awaitToast(text(R.string.hint6));
        assertEquals("unpaid", orders(POOR).get(0).getAsJsonObject().get("status").getAsString());
        activity.sendBroadcast(new Intent("paySuccess").setPackage(activity.getPackageName()));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void alipayUnpaidKeepsTheOrder_secondConfirmPaysIt() {
        OrderConfirmActivity activity = open(RICH, "2", null);
        click(activity, R.id.ll_ali);
        confirm(activity);
        // PayTask answers unpaid: the screen stays open, and the address can no longer be changed.
        awaitToast(text(R.string.hint62));
        assertFalse(activity.isFinishing());
        click(activity, R.id.ll_address);
        assertEquals(text(R.string.hint63), toast());

        PayTask.setPaid(true);
        // The second confirm pays the same order: one order only, and two pay requests carry its
        // order_sn.
        confirm(activity);
        awaitToast(text(R.string.hint61));
        assertTrue(activity.isFinishing());
        assertEquals(1, orders(RICH).size());
        String sn = "order_sn=" + orders(RICH).get(0).getAsJsonObject().get("order_sn").getAsString();
        assertEquals(2, new ArrayList<>(server.log).stream().filter(line -> line.contains("/api/order/pay") && line.contains(sn)).count());
    }

    @Test
    public void balanceTooLow_isRefused() {
        OrderConfirmActivity activity = open(POOR, "2", null);
        chooseAddress(activity, "33");
        click(activity, R.id.ll_balance);
        confirm(activity);
        // POOR's balance of 20.00 is too low: nothing is deducted, the order stays unpaid and
        // confirm can be tapped again.
        awaitToast("余额不足，请选择其他支付方式");
        assertTrue(activity.findViewById(R.id.tv_confirm).isClickable());
        assertFalse(activity.isFinishing());
        assertEquals("20.00", wallet(POOR).get("balance").getAsString());
        assertEquals("unpaid", orders(POOR).get(0).getAsJsonObject().get("status").getAsString());
    }
}
