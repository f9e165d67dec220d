// Backend stand-in: the phone top-up records, a limited-discount activity with its goods and an
// order's after-sale info, over the prepaid_refill_records, limit_discounts and back_apply_orders
// keys of data.json. Lists are paged by page[cur_page] and page[page_size].
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class RecordsEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        route("/prepaid-refill/records", call -> answer(0, "", page(call, data.getJSONArray("prepaid_refill_records"))));
        route("/limit-discount/detail", call -> {
            JSONObject act = find("limit_discounts", "act_id", call.param("act_id"));
            if (act == null) return answer(1, "活动不存在", null);
            // 未开始时倒计时到开始，进行中倒计时到结束
            LocalDateTime now = LocalDateTime.now(), start = LocalDateTime.parse(act.getString("start_time"), TIME);
            boolean active = !now.isBefore(start);
            JSONObject activity = new JSONObject(true);
            for (String key : new String[]{"act_name", "act_label", "act_img"}) activity.put(key, act.get(key));
            activity.put("is_active", active);
            LocalDateTime until = active ? LocalDateTime.parse(act.getString("end_time"), TIME) : start;
            activity.put("cutdown_time", String.valueOf(Math.max(0, Duration.between(now, until).toMillis())));
            JSONArray goods = new JSONArray();
            for (Object item : act.getJSONArray("goods")) {
                JSONObject row = (JSONObject) ((JSONObject) item).clone();
                row.put("act_price_format", "￥" + row.remove("act_price"));
                row.put("goods_price_format", "￥" + row.remove("goods_price"));
                goods.add(row);
            }
            JSONObject result = page(call, goods);
            result.put("activity", activity);
            return answer(0, "", result);
        });
        route("/user/back/batch-apply", call -> {
            JSONObject order = find("back_apply_orders", "order_id", call.param("order_id"));
            if (order == null) return answer(1, "订单不存在", null);
            JSONObject result = new JSONObject(true);
            for (String key : new String[]{"order_sn", "refund_amount", "is_integral"}) result.put(key, order.get(key));
            JSONArray types = new JSONArray();
            for (Object type : data.getJSONArray("back_types")) {
                if (order.getJSONArray("back_types").contains(((JSONObject) type).getIntValue("type"))) types.add(type);
            }
            result.put("back_type_list", types);
            result.put("order_goods_list", order.getJSONArray("goods"));
            return answer(0, "", result);
        });
    }
}
