package com.lm.yuanlingyu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's order part: prices from goods.json, and per user (wallets.json by uid) the
 * balance, coins (10 coins = 1 yuan, at most the goods price), address and manual fee. The user's
 * wallet and its orders live in the account object as "wallet" and "wallet.orders".
 */
class OrderApi {

    private static final List<String> REMOTE = Arrays.asList("54", "65");
    private final StubServer server;
    private final JsonArray goods;
    private final JsonObject wallets;
    private final JsonObject config;
    private final AtomicInteger orderNo = new AtomicInteger(1000);

    OrderApi(StubServer server) throws IOException {
        this.server = server;
        goods = StubServer.data("goods").getAsJsonArray();
        wallets = StubServer.data("wallets").getAsJsonObject();
        config = StubServer.data("config").getAsJsonObject();
        server.api("/api/order/confirm", request -> quote(request, true));
        server.api("/api/order/update", request -> quote(request, false));
        server.api("/api/order/create", this::create);
        server.api("/api/order/pay", this::pay);
    }

    private synchronized JsonObject wallet(JsonObject user) {
        if (!user.has("wallet")) {
            String uid = user.get("uid").getAsString();
            JsonObject wallet = wallets.has(uid) ? wallets.getAsJsonObject(uid).deepCopy() : new JsonObject();
            if (!wallet.has("balance")) {
                wallet.addProperty("balance", "0.00");
            }
            wallet.add("orders", new JsonArray());
            user.add("wallet", wallet);
        }
        return user.getAsJsonObject("wallet");
    }

    private JsonObject quote(StubServer.Request request, boolean full) {
        JsonObject user = server.user(request);
        JsonObject wallet = wallet(user);
        JsonObject item = null;
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get("id").getAsString().equals(request.param("goods_id"))) {
                item = g.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new StubServer.Refusal(404, "商品不存在");
        }
        JsonObject sku = item;
        String skuName = "";
        if (item.getAsJsonArray("skus").size() > 0) {
            sku = null;
            for (JsonElement s : item.getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("sku").getAsString().equals(request.param("sku"))) {
                    sku = s.getAsJsonObject();
                }
            }
            if (sku == null) {
                throw new StubServer.Refusal(400, "请选择规格");
            }
            for (JsonElement a : sku.getAsJsonArray("attributes")) {
                skuName += a.getAsJsonObject().get("value").getAsString() + " ";
            }
        }
        int stock = sku.get("stock").getAsInt();
        int maxBuy = item.get("max_buy").getAsInt();
        int max = maxBuy > 0 ? Math.min(maxBuy, stock) : stock;
        int min = Math.max(1, item.get("min_buy").getAsInt());
        int num;
        try {
            num = Integer.parseInt(request.param("num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < min || num > max) {
            throw new StubServer.Refusal(400, stock < min ? "库存不足" : "购买数量应在" + min + "到" + max + "之间");
        }
        JsonObject address = request.param("pro_id").isEmpty() && wallet.has("address") ? wallet.getAsJsonObject("address") : null;
        String proId = address != null ? address.get("pro_id").getAsString() : request.param("pro_id");
        BigDecimal unit = new BigDecimal(sku.get("price").getAsString());
        BigDecimal goodsPrice = unit.multiply(BigDecimal.valueOf(num));
        BigDecimal fare = new BigDecimal(REMOTE.contains(proId) ? "20" : "10");
        BigDecimal orderPrice = goodsPrice.add(fare);
        int coin = wallet.has("coin") ? wallet.get("coin").getAsInt() : 0;
        BigDecimal deduct = BigDecimal.valueOf(coin).divide(BigDecimal.TEN).min(goodsPrice);
        double fee = wallet.has("manual_fee") ? wallet.get("manual_fee").getAsDouble() : 0;

        JsonObject data = new JsonObject();
        data.addProperty("goods_price", money(goodsPrice));
        data.addProperty("dispatch_price", money(fare));
        data.addProperty("money", wallet.get("balance").getAsString());
        data.addProperty("order_price", money(orderPrice));
        data.addProperty("coin", String.valueOf(coin));
        data.addProperty("coin_deduct", money(deduct));
        data.addProperty("deduct_order_price", money(orderPrice.subtract(deduct)));
        data.addProperty("manual_fee", fee);
        data.addProperty("title", item.get("title").getAsString());
        if (!full) {
            return data;
        }
        data.addProperty("manual_tips", fee > 0 ? "余额支付另收加工费" + fee + "金券" : "");
        JsonObject addr = address == null ? new JsonObject() : address.deepCopy();
        addr.addProperty("need", 1);
        addr.addProperty("has", address == null ? 0 : 1);
        data.add("address", addr);
        JsonObject row = new JsonObject();
        row.addProperty("merch_name", item.get("merch_name").getAsString());
        row.addProperty("goods_id", item.get("id").getAsString());
        row.addProperty("title", item.get("title").getAsString());
        row.addProperty("thumb", server.url() + sku.get("thumb").getAsString());
        row.addProperty("sku_name", skuName.trim());
        row.addProperty("price", money(unit));
        row.addProperty("num", String.valueOf(num));
        row.addProperty("min_buy", min);
        row.addProperty("max_buy", max);
        JsonArray rows = new JsonArray();
        rows.add(row);
        data.add("merch_goods", rows);
        JsonArray payList = new JsonArray();
        String[][] methods = {{"1", "微信支付", "wechat_pay_hide"}, {"2", "支付宝支付", "zfb_pay_hide"}, {"3", "余额支付", "coin_pay_hide"}};
        for (String[] method : methods) {
            if (!"1".equals(config.get(method[2]).getAsString())) {
                JsonObject pay = new JsonObject();
                pay.addProperty("type", Integer.parseInt(method[0]));
                pay.addProperty("name", method[1]);
                payList.add(pay);
            }
        }
        data.add("pay_list", payList);
        return data;
    }

    /** One new unpaid order per confirm, priced as quoted for its address. */
    private Object create(StubServer.Request request) {
        if (request.param("pro_id").isEmpty()) {
            throw new StubServer.Refusal(400, "请选择收货地址");
        }
        JsonObject quote = quote(request, false);
        boolean useCoin = "1".equals(request.param("use_coin"));
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", "SN" + orderNo.incrementAndGet());
        order.addProperty("status", "unpaid");
        order.addProperty("title", quote.get("title").getAsString());
        order.addProperty("amount", quote.get(useCoin ? "deduct_order_price" : "order_price").getAsString());
        order.addProperty("coin_used", useCoin ? new BigDecimal(quote.get("coin_deduct").getAsString()).multiply(BigDecimal.TEN).intValue() : 0);
        order.addProperty("manual_fee", quote.get("manual_fee").getAsDouble());
        for (String key : new String[]{"goods_id", "sku", "num", "pro_id", "city_id", "area_id", "name", "mobile", "address", "video_uid", "pay_type"}) {
            order.addProperty(key, request.param(key));
        }
        wallet(server.user(request)).getAsJsonArray("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_sn", order.get("order_sn").getAsString());
        return data;
    }

    /** Balance pays at once when it covers amount and fee; WeChat and Alipay get their order info. */
    private synchronized Object pay(StubServer.Request request) {
        JsonObject wallet = wallet(server.user(request));
        JsonObject order = null;
        for (JsonElement o : wallet.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("order_sn").getAsString().equals(request.param("order_sn"))) {
                order = o.getAsJsonObject();
            }
        }
        if (order == null) {
            throw new StubServer.Refusal(404, "订单不存在");
        }
        if ("paid".equals(order.get("status").getAsString())) {
            throw new StubServer.Refusal(400, "订单已支付");
        }
        String sn = order.get("order_sn").getAsString();
        String amount = order.get("amount").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("order_price", amount);
        data.addProperty("need_pay", 1);
        data.addProperty("coin", "0");
        switch (request.param("pay_type")) {
            case "3": {
                BigDecimal total = new BigDecimal(amount).add(BigDecimal.valueOf(order.get("manual_fee").getAsDouble()));
                BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString());
                if (balance.compareTo(total) < 0) {
                    throw new StubServer.Refusal(400, "余额不足，请选择其他支付方式");
                }
                int coinUsed = order.get("coin_used").getAsInt();
                wallet.addProperty("balance", money(balance.subtract(total)));
                wallet.addProperty("coin", wallet.get("coin").getAsInt() - coinUsed);
                order.addProperty("status", "paid");
                data.addProperty("need_pay", 0);
                data.addProperty("order_price", money(total));
                data.addProperty("str", "余额支付");
                data.addProperty("coin", String.valueOf(coinUsed));
                break;
            }
            case "1": {
                JsonObject wechat = new JsonObject();
                wechat.addProperty("appid", "wx_stub_app");
                wechat.addProperty("partnerid", "1900000109");
                wechat.addProperty("prepayid", "wx" + sn);
                wechat.addProperty("package", "Sign=WXPay");
                wechat.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.addProperty("sign", Integer.toHexString((sn + amount).hashCode()));
                data.add("wechat", wechat);
                data.addProperty("str", "微信支付");
                break;
            }
            case "2":
                data.addProperty("alipay", "out_trade_no=" + sn + "&total_amount=" + amount + "&subject=" + order.get("title").getAsString());
                data.addProperty("str", "支付宝支付");
                break;
            default:
                throw new StubServer.Refusal(400, "请选择支付方式");
        }
        data.addProperty("pay_type", Integer.parseInt(request.param("pay_type")));
        order.addProperty("pay_type", request.param("pay_type"));
        return data;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
