// Backend stand-in: the checkout (confirm order) of a goods and number, its change (address,
// shipping, send time, bonuses, store card, payment, balance, points, remark) recomputing the
// totals, and the address list, over the checkout key of data.json. Any goods of goods_details
// can be bought: its shop block is built from the goods and its shop over the shared defaults,
// and a prepared order under orders adds its extras. The choices made are kept under
// checkout_state until the next checkout.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;

class CheckoutEndpoints {

    static void register() {
        route("/checkout/index", call -> {
            data.put("checkout_state", new JSONObject());
            return checkout(call);
        });
        route("/checkout/change", call -> {
            JSONObject state = data.getJSONObject("checkout_state");
            for (String key : new String[]{"address_id", "shipping_id", "send_time", "bonus_id", "store_card_id",
                    "platform_bonus_id", "pay_code", "use_balance", "balance", "use_integral", "postscript"}) {
                if (call.params.containsKey(key)) state.put(key, call.param(key));
            }
            if (call.params.containsKey("use_balance")) state.remove("balance");
            return checkout(call);
        });
        route("/user/address/list", call -> answer(0, "", data.getJSONObject("checkout").getJSONArray("addresses")));
    }

    private static JSONObject checkout(BackendServer.Call call) {
        JSONObject c = data.getJSONObject("checkout");
        JSONObject goodsDetail = find("goods_details", "sku_id", call.param("sku_id"));
        JSONObject order = c.getJSONObject("orders").getJSONObject(call.param("sku_id"));
        if (goodsDetail == null && order == null) return answer(1, "商品不存在或已下架", null);
        JSONObject state = data.getJSONObject("checkout_state");
        // the shop block: the shared defaults, then the goods' own shop and goods, then what its prepared order adds
        JSONObject shop = JSON.parseObject(c.getJSONObject("defaults").toJSONString());
        if (goodsDetail != null) shop.putAll(shopBlock(goodsDetail));
        if (order != null) shop.putAll(JSON.parseObject(order.toJSONString()));
        JSONObject result = new JSONObject(true);
        result.put("address", pick(c.getJSONArray("addresses"), "address_id", state.getString("address_id"), null));
        // goods: the bought sku in the asked number, then the goods that come with it
        BigDecimal goodsAmount = BigDecimal.ZERO;
        JSONArray goodsList = shop.getJSONArray("goods_list");
        goodsList.getJSONObject(0).put("goods_number", call.param("number").isEmpty() ? "1" : call.param("number"));
        for (Object item : goodsList) {
            JSONObject g = (JSONObject) item;
            goodsAmount = goodsAmount.add(g.getBigDecimal("goods_price").multiply(g.getBigDecimal("goods_number")));
            g.put("goods_price_format", price(g.getBigDecimal("goods_price")));
        }
        for (Object ship : shop.getJSONArray("shipping_list")) {
            ((JSONObject) ship).put("price_format", price(((JSONObject) ship).getBigDecimal("price")));
        }
        BigDecimal shipping = pick(shop.getJSONArray("shipping_list"), "id", state.getString("shipping_id"), "selected");
        if (shop.getJSONArray("shipping_list").isEmpty()) shop.remove("shipping_list"); // a shop that ships nothing sends no list
        JSONArray times = new JSONArray();
        for (Object time : shop.getJSONArray("send_time_list")) {
            JSONObject option = new JSONObject(true);
            option.put("value", time);
            option.put("checked", time.equals(state.getOrDefault("send_time", "")) ? "checked" : "");
            times.add(option);
        }
        shop.put("send_time_list", times);
        BigDecimal shopBonus = pick(shop.getJSONArray("bonus_list"), "bonus_id", state.getString("bonus_id"), "selected");
        BigDecimal card = pick(shop.getJSONArray("store_card_list"), "card_id", state.getString("store_card_id"), "selected");
        BigDecimal packing = shop.getBigDecimal("packing_fee");
        shop.put("postscript", state.getString("postscript"));
        JSONObject shopOrder = new JSONObject(true);
        shopOrder.put("shipping_fee", shipping.toPlainString());
        shopOrder.put("shipping_fee_format", price(shipping));
        shopOrder.put("packing_fee", packing);
        shopOrder.put("packing_fee_format", price(packing));
        shopOrder.put("act_use_bonus", "1");
        shopOrder.put("order_amount_format", price(goodsAmount.add(shipping).add(packing).subtract(shopBonus).subtract(card).max(BigDecimal.ZERO)));
        shop.put("order", shopOrder);
        JSONArray shops = new JSONArray();
        shops.add(shop);
        result.put("shop_list", shops);
        result.put("is_virtual", shop.remove("is_virtual"));
        result.put("ext_info", shop.remove("ext_info"));
        result.put("packing_tip", c.getString("packing_tip"));

        JSONArray bonusList = JSON.parseArray(c.getJSONArray("platform_bonus").toJSONString());
        BigDecimal platformBonus = pick(bonusList, "bonus_id", state.getString("platform_bonus_id"), "selected");
        result.put("bonus_list", bonusList);
        BigDecimal due = goodsAmount.add(shipping).add(packing).subtract(shopBonus).subtract(card).subtract(platformBonus).max(BigDecimal.ZERO);
        JSONObject user = c.getJSONObject("user");
        BigDecimal points = "1".equals(state.getString("use_integral")) ? user.getBigDecimal("points_amount").min(due) : BigDecimal.ZERO;
        due = due.subtract(points);
        BigDecimal balance = BigDecimal.ZERO;
        if ("1".equals(state.getString("use_balance"))) {
            String entered = state.getString("balance");
            balance = entered == null ? user.getBigDecimal("balance") : entered.isEmpty() ? BigDecimal.ZERO : new BigDecimal(entered);
            balance = balance.max(BigDecimal.ZERO).min(user.getBigDecimal("balance")).min(due);
        }
        due = due.subtract(balance);
        JSONObject info = new JSONObject(true);
        info.put("goods_amount_format", price(goodsAmount));
        info.put("shipping_fee_format", price(shipping));
        info.put("is_syunfei", true);
        info.put("packing_fee", packing);
        info.put("packing_fee_format", price(packing));
        BigDecimal bonuses = shopBonus.add(platformBonus);
        info.put("total_bonus_amount_format", bonuses.signum() > 0 ? price(bonuses) : "");
        info.put("shop_store_card_amount", card.toPlainString());
        info.put("shop_store_card_amount_format", price(card));
        info.put("integral_amount", points.toPlainString());
        info.put("integral_amount_format", price(points));
        info.put("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        info.put("balance_format", price(balance));
        info.put("order_amount_format", price(due));
        info.put("money_pay", due.toPlainString());
        info.put("money_pay_format", price(due));
        result.put("order", info);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("balance", user.getString("balance"));
        userInfo.put("balance_format", price(user.getBigDecimal("balance")));
        result.put("user_info", userInfo);
        JSONObject integral = new JSONObject(true);
        integral.put("integral_deduction_amount", user.getString("points_amount"));
        integral.put("integral_deduction_amount_format", price(user.getBigDecimal("points_amount")));
        result.put("integral", integral);
        result.put("full_cut", c.getJSONObject("full_cut"));
        JSONArray payments = JSON.parseArray(c.getJSONArray("payments").toJSONString());
        String payCode = state.getString("pay_code") == null ? payments.getJSONObject(0).getString("code") : state.getString("pay_code");
        for (int i = 0; i < payments.size(); i++) {
            JSONObject pay = payments.getJSONObject(i);
            pay.put("checked", payCode.equals(pay.getString("code")) && pay.getIntValue("disabled") == 0 ? "checked" : "");
            pay.put("show_line", i < payments.size() - 1);
        }
        result.put("pay_list", payments);
        return answer(0, "", result);
    }

    /** A goods' shop block: its shop's id, name, type and opening, and the goods itself. */
    private static JSONObject shopBlock(JSONObject goodsDetail) {
        JSONObject shop = find("shops", "shop_id", goodsDetail.getString("shop_id"));
        JSONObject info = new JSONObject(true);
        info.put("shop_id", shop.getString("shop_id"));
        info.put("shop_name", shop.getJSONObject("shop_info").getJSONObject("shop").getString("shop_name"));
        info.put("shop_type", shop.getString("shop_type"));
        info.put("is_opening", shop.getBooleanValue("is_opening"));
        JSONObject goods = new JSONObject(true);
        for (String key : new String[]{"goods_id", "goods_name", "goods_price"}) goods.put(key, goodsDetail.getString(key));
        goods.put("goods_image", goodsDetail.getJSONArray("goods_images").getString(0));
        JSONObject block = new JSONObject(true);
        block.put("shop_info", info);
        block.put("goods_list", new JSONArray(Collections.singletonList(goods)));
        return block;
    }

    /**
     * Marks the option whose key is value (or else the first) with flag "selected" and answers its
     * amount; with flag null answers the option itself (or null).
     */
    private static <T> T pick(JSONArray options, String key, String value, String flag) {
        Object found = null;
        for (int i = 0; options != null && i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            boolean chosen = value == null ? i == 0 : value.equals(option.getString(key));
            if (flag != null) option.put(flag, chosen ? flag : "");
            if (chosen) found = flag == null ? option : option.getBigDecimal(option.containsKey("price") ? "price" : option.containsKey("amount") ? "amount" : "bonus_price");
        }
        return (T) (found == null && flag != null ? BigDecimal.ZERO : found);
    }

    private static String price(BigDecimal amount) {
        return "￥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
