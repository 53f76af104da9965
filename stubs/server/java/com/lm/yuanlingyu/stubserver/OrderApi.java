package com.lm.yuanlingyu.stubserver;

import static com.lm.yuanlingyu.stubserver.StubServer.find;
import static com.lm.yuanlingyu.stubserver.StubServer.put;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's order part: prices from goods.json; per user (wallets.json by uid) the
 * balance, coins (10 coins = 1 yuan, at most the goods price), address and manual fee, kept with the
 * user's orders in the account object as "wallet". Fare: 20.00 to provinces 54 and 65, else 10.00.
 */
class OrderApi {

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

    private synchronized JsonObject wallet(StubServer.Request request) {
        JsonObject user = server.user(request);
        if (!user.has("wallet")) {
            String uid = user.get("uid").getAsString();
            JsonObject wallet = wallets.has(uid) ? wallets.getAsJsonObject(uid).deepCopy() : put(new JsonObject(), "balance", "0.00", "coin", 0);
            wallet.add("orders", new JsonArray());
            user.add("wallet", wallet);
        }
        return user.getAsJsonObject("wallet");
    }

    private JsonObject quote(StubServer.Request request, boolean full) {
        JsonObject wallet = wallet(request);
        JsonObject item = find(goods, "id", request.param("goods_id"));
        if (item == null) {
            throw new StubServer.Refusal(404, "商品不存在");
        }
        JsonObject sku = item.getAsJsonArray("skus").size() == 0 ? item : find(item.getAsJsonArray("skus"), "sku", request.param("sku"));
        if (sku == null) {
            throw new StubServer.Refusal(400, "请选择规格");
        }
        String skuName = "";
        for (JsonElement attribute : sku == item ? new JsonArray() : sku.getAsJsonArray("attributes")) {
            skuName += attribute.getAsJsonObject().get("value").getAsString() + " ";
        }
        int stock = sku.get("stock").getAsInt();
        int max = item.get("max_buy").getAsInt() > 0 ? Math.min(item.get("max_buy").getAsInt(), stock) : stock;
        int min = Math.max(1, item.get("min_buy").getAsInt());
        int num = request.param("num").matches("\\d{1,6}") ? Integer.parseInt(request.param("num")) : 0;
        if (num < min || num > max) {
            throw new StubServer.Refusal(400, "购买数量超出库存或限购");
        }
        JsonObject address = request.param("pro_id").isEmpty() ? wallet.getAsJsonObject("address") : null;
        String proId = address != null ? address.get("pro_id").getAsString() : request.param("pro_id");
        BigDecimal unit = new BigDecimal(sku.get("price").getAsString());
        BigDecimal goodsPrice = unit.multiply(BigDecimal.valueOf(num));
        BigDecimal orderPrice = goodsPrice.add(new BigDecimal(proId.equals("54") || proId.equals("65") ? 20 : 10));
        int coin = wallet.get("coin").getAsInt();
        BigDecimal deduct = BigDecimal.valueOf(coin).divide(BigDecimal.TEN).min(goodsPrice);
        double fee = wallet.has("manual_fee") ? wallet.get("manual_fee").getAsDouble() : 0;
        JsonObject data = put(new JsonObject(), "goods_price", money(goodsPrice), "dispatch_price", money(orderPrice.subtract(goodsPrice)),
                "money", wallet.get("balance").getAsString(), "order_price", money(orderPrice), "coin", String.valueOf(coin),
                "coin_deduct", money(deduct), "deduct_order_price", money(orderPrice.subtract(deduct)), "manual_fee", fee);
        if (!full) {
            return data;
        }
        JsonObject addr = address == null ? new JsonObject() : address.deepCopy();
        JsonObject row = put(new JsonObject(), "merch_name", item.get("merch_name").getAsString(), "goods_id", item.get("id").getAsString(),
                "title", item.get("title").getAsString(), "thumb", server.url() + sku.get("thumb").getAsString(), "sku_name", skuName.trim(),
                "price", money(unit), "num", String.valueOf(num), "min_buy", min, "max_buy", max);
        JsonArray payList = new JsonArray();
        String[] methods = {"wechat_pay_hide", "微信支付", "zfb_pay_hide", "支付宝支付", "coin_pay_hide", "余额支付"};
        for (int i = 0; i < methods.length; i += 2) {
            if (!"1".equals(config.get(methods[i]).getAsString())) {
                payList.add(put(new JsonObject(), "type", i / 2 + 1, "name", methods[i + 1]));
            }
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        return put(data, "address", put(addr, "need", need(item), "has", address == null ? 0 : 1), "merch_goods", rows, "pay_list", payList,
                "manual_tips", fee > 0 ? "余额支付另收加工费" + fee + "金券" : "");
    }

    /** One new unpaid order per confirm, priced for its address, which a goods with need_address other than 1 goes without. */
    private Object create(StubServer.Request request) {
        JsonObject item = find(goods, "id", request.param("goods_id"));
        if ((item == null || need(item) == 1) && request.param("pro_id").isEmpty()) {
            throw new StubServer.Refusal(400, "请选择收货地址");
        }
        JsonObject quote = quote(request, false);
        boolean useCoin = "1".equals(request.param("use_coin"));
        JsonObject order = put(new JsonObject(), "order_sn", "SN" + orderNo.incrementAndGet(), "status", "unpaid",
                "amount", quote.get(useCoin ? "deduct_order_price" : "order_price").getAsString(),
                "coin_used", useCoin ? new BigDecimal(quote.get("coin_deduct").getAsString()).multiply(BigDecimal.TEN).intValue() : 0,
                "manual_fee", quote.get("manual_fee").getAsDouble());
        for (String key : new String[]{"goods_id", "sku", "num", "pro_id", "city_id", "area_id", "name", "mobile", "address", "video_uid"}) {
            order.addProperty(key, request.param(key));
        }
        wallet(request).getAsJsonArray("orders").add(order);
        return put(new JsonObject(), "order_sn", order.get("order_sn").getAsString());
    }

    /** Balance (with the coins) pays at once when it covers amount and fee; WeChat and Alipay get their order info. */
    private synchronized Object pay(StubServer.Request request) {
        JsonObject wallet = wallet(request);
        JsonObject order = find(wallet.getAsJsonArray("orders"), "order_sn", request.param("order_sn"));
        if (order == null || "paid".equals(order.get("status").getAsString())) {
            throw new StubServer.Refusal(400, order == null ? "订单不存在" : "订单已支付");
        }
        String sn = order.get("order_sn").getAsString();
        String amount = order.get("amount").getAsString();
        String type = request.param("pay_type");
        JsonObject data = put(new JsonObject(), "need_pay", 1, "pay_type", type, "order_price", amount, "coin", "0");
        if (type.equals("3")) {
            BigDecimal total = new BigDecimal(amount).add(BigDecimal.valueOf(order.get("manual_fee").getAsDouble()));
            BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString());
            if (balance.compareTo(total) < 0) {
                throw new StubServer.Refusal(400, "余额不足，请选择其他支付方式");
            }
            int coinUsed = order.get("coin_used").getAsInt();
            put(wallet, "balance", money(balance.subtract(total)), "coin", wallet.get("coin").getAsInt() - coinUsed);
            put(order, "status", "paid");
            return put(data, "need_pay", 0, "order_price", money(total), "str", "余额支付", "coin", String.valueOf(coinUsed));
        } else if (type.equals("1")) {
            // In WeChat Pay the appid, partnerid and prepayid come from a merchant account and a
            // unified order made on WeChat's servers, and sign is made with the merchant key. Here
            // appid and partnerid are fixed, prepayid is "wx" plus the order number, noncestr is
            // the order number itself, and sign is only the hex hashCode of order number plus
            // amount, so WeChat would not take this as a valid payment request.
            return put(data, "str", "微信支付", "wechat", put(new JsonObject(), "appid", "wx_stub", "partnerid", "1900000109",
                    "prepayid", "wx" + sn, "package", "Sign=WXPay", "noncestr", sn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((sn + amount).hashCode())));
        } else if (type.equals("2")) {
            // Alipay's app payment takes a signed order string that carries app_id, method,
            // biz_content and sign. This string carries only out_trade_no and total_amount and has
            // no signature.
            return put(data, "str", "支付宝支付", "alipay", "out_trade_no=" + sn + "&total_amount=" + amount);
        }
        throw new StubServer.Refusal(400, "请选择支付方式");
    }

    /** A goods' need_address: 1, or absent, when it needs an address. */
    private static int need(JsonObject item) {
        return item.has("need_address") ? item.get("need_address").getAsInt() : 1;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
