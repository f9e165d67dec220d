// Backend stand-in: the goods detail endpoints (goods info, description, reviews, a shop's or a
// store's out-of-hours ordering, cart number and the goods pictures) over the goods_*, half_price_acts
// and cart_goods keys of data.json.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

class GoodsEndpoints {

    private static final String OUT_OPENHOUR = "/shop/index/out-openhour-order-enable";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        route("/goods/info", call -> {
            JSONObject goods = findGoods(call);
            return goods == null ? answer(1, "商品不存在或已下架", null) : answer(0, "", goodsInfo(goods));
        });
        route("/goods/desc", call -> {
            JSONObject goods = findGoods(call);
            return goods == null ? answer(1, "商品不存在或已下架", null) : answer(0, "", goods.getJSONArray("goods_desc"));
        });
        route("/goods/comment", call -> {
            JSONArray list = new JSONArray();
            for (Object comment : data.getJSONArray("goods_comments")) {
                if (call.param("sku_id").equals(((JSONObject) comment).getString("sku_id"))) list.add(comment);
            }
            JSONObject page = new JSONObject(true);
            page.put("count", list.size());
            page.put("list", list);
            return answer(0, "", page);
        });
        route("/cart/number", call -> {
            int count = cartCount();
            JSONObject number = new JSONObject();
            number.put("cart_count", count);
            return answer(0, "", number).fluentPut("cart_count", count);
        });
        // a shop answers at /{shop_id}/shop/..., a store under its own store_url
        for (Object shop : data.getJSONArray("goods_shops")) {
            String id = ((JSONObject) shop).getString("shop_id");
            route("/" + id + OUT_OPENHOUR, call -> outOpenhour(find("goods_shops", "shop_id", id)));
        }
        for (Object store : data.getJSONArray("goods_stores")) {
            String id = ((JSONObject) store).getString("store_id");
            String path = URI.create(((JSONObject) store).getString("store_url")).getPath();
            route(path + OUT_OPENHOUR, call -> outOpenhour(find("goods_stores", "store_id", id)));
        }
    }

    /** The number of goods in the cart. */
    static int cartCount() {
        int count = 0;
        for (Object item : data.getJSONArray("cart_goods")) count += ((JSONObject) item).getIntValue("goods_number");
        return count;
    }

    /** The goods of the sku_id, or else the first sku of the goods_id. */
    private static JSONObject findGoods(BackendServer.Call call) {
        String skuId = call.param("sku_id");
        return skuId.isEmpty() ? find("goods_details", "goods_id", call.param("goods_id"))
                : find("goods_details", "sku_id", skuId);
    }

    private static JSONObject goodsInfo(JSONObject goods) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"sku_id", "goods_id", "goods_name", "goods_price", "market_price", "goods_images", "goods_number", "shop_id"}) {
            info.put(key, goods.get(key));
        }
        info.put("shop_name", find("goods_shops", "shop_id", goods.getString("shop_id")).getString("shop_name"));
        int comments = 0;
        for (Object comment : data.getJSONArray("goods_comments")) {
            if (goods.getString("sku_id").equals(((JSONObject) comment).getString("sku_id"))) comments++;
        }
        info.put("comment_count", comments);
        JSONObject store = goods.containsKey("store_id") ? find("goods_stores", "store_id", goods.getString("store_id")) : null;
        if (store != null) {
            info.put("store_url", store.getString("store_url"));
            JSONObject multistore = new JSONObject(true);
            for (String key : new String[]{"shop_id", "store_name", "store_logo"}) multistore.put(key, store.get(key));
            info.put("multistore_info", multistore);
        }
        JSONObject act = goods.containsKey("act_id") ? find("half_price_acts", "act_id", goods.getString("act_id")) : null;
        long now = System.currentTimeMillis() / 1000;
        if (act != null && now < seconds(act.getString("end_time"))) {
            boolean started = now >= seconds(act.getString("start_time"));
            JSONObject halfPrice = new JSONObject(true);
            halfPrice.put("act_id", act.getString("act_id"));
            halfPrice.put("title", act.getString("title"));
            halfPrice.put("countdown", (started ? seconds(act.getString("end_time")) : seconds(act.getString("start_time"))) - now);
            halfPrice.put("status", started ? "1" : "0");
            halfPrice.put("is_activity_start", started ? 1 : 0);
            info.put("half_price", halfPrice);
        }
        return info;
    }

    private static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Ordering is closed (code 0 with the opening time) when out of hours and not allowed then. */
    private static JSONObject outOpenhour(JSONObject shop) {
        if (shop.getIntValue("is_open") == 1 || shop.getIntValue("out_openhour_order_enable") == 1) {
            return answer(1, "店铺营业中", null);
        }
        JSONObject hours = new JSONObject();
        hours.put("opening_time", shop.getString("opening_time"));
        return answer(0, "", hours);
    }
}
