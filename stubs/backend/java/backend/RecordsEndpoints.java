// Backend stand-in: the phone top-up records, a limited-discount activity with its goods and an
// order's after-sale info, over the prepaid_refill_records, limit_discounts and back_apply_orders
// keys of data.json. Lists are paged by page[cur_page] and page[page_size].
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class RecordsEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        route("/prepaid-refill/records", call -> answer(0, "", page(data.getJSONArray("prepaid_refill_records"), call)));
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
            JSONObject result = page(goods, call);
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

    private static JSONObject find(String list, String key, String value) {
        for (Object item : data.getJSONArray(list)) {
            if (value.equals(((JSONObject) item).getString(key))) return (JSONObject) item;
        }
        return null;
    }

    /** One page of the list: {list, page: {cur_page, page_size, page_count, record_count}}. */
    static JSONObject page(JSONArray all, BackendServer.Call call) {
        int size = call.param("page[page_size]").isEmpty() ? 10 : Integer.parseInt(call.param("page[page_size]"));
        int current = call.param("page[cur_page]").isEmpty() ? 1 : Integer.parseInt(call.param("page[cur_page]"));
        JSONObject page = new JSONObject(true);
        page.put("cur_page", current);
        page.put("page_size", size);
        page.put("page_count", Math.max(1, (all.size() + size - 1) / size));
        page.put("record_count", all.size());
        JSONObject result = new JSONObject(true);
        result.put("list", new JSONArray(all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size))));
        result.put("page", page);
        return result;
    }
}
