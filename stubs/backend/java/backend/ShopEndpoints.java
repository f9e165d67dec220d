// Backend stand-in: the shop pages' endpoints (shop index and info, the video template, follow,
// free-goods count and site info) over the "shops" of data.json. A shop's followers are user ids;
// its fans count is its "fans" plus its followers.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.BiFunction;

class ShopEndpoints {

    static void register() {
        shopRoute("/shop/index", (call, shop) -> answer(0, "", shopData(call, shop)));
        shopRoute("/shop/info", (call, shop) -> answer(0, "", shopData(call, shop)));
        shopRoute("/shop/video-template", (call, shop) -> answer(0, "", shop.getJSONArray("shop_video")));
        shopRoute("/shop/collect", (call, shop) -> {
            if (call.userId() == null) return answer(99, "请先登录", null);
            JSONArray followers = shop.getJSONArray("followers");
            boolean followed = !followers.remove(call.userId());
            if (followed) followers.add(call.userId());
            JSONObject result = answer(0, followed ? "关注成功" : "已取消关注", followed ? 1 : 0);
            if (followed) result.put("bonus_info", shop.getJSONObject("bonus"));
            return result;
        });
        shopRoute("/shop/free-goods-count", (call, shop) -> {
            JSONObject result = answer(0, "", null);
            result.put("goods_count", shop.getIntValue("free_goods_count"));
            return result;
        });
        route("/site/info", call -> {
            JSONObject payload = new JSONObject();
            payload.put("cart", new JSONObject().fluentPut("goods_count", GoodsEndpoints.cartCount()));
            return answer(0, "", payload);
        });
    }

    private static void shopRoute(String path, BiFunction<BackendServer.Call, JSONObject, Object> handler) {
        route(path, call -> {
            for (Object shop : data.getJSONArray("shops")) {
                if (call.param("shop_id").equals(((JSONObject) shop).getString("shop_id"))) return handler.apply(call, (JSONObject) shop);
            }
            return answer(1, "店铺不存在", null);
        });
    }

    private static JSONObject shopData(BackendServer.Call call, JSONObject shop) {
        JSONObject result = (JSONObject) shop.clone();
        JSONArray followers = shop.getJSONArray("followers");
        result.put("is_collect", call.userId() != null && followers.contains(call.userId()));
        result.put("collect_count", String.valueOf(shop.getIntValue("fans") + followers.size()));
        return result;
    }
}
