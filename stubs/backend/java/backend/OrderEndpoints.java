// Backend stand-in: the user's orders (list by keyword and page; delete, cancel, confirm receipt,
// merge pay) over the orders key of data.json, and the bargain orders by status and page over its
// bargain_orders key.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

class OrderEndpoints {

    static void register() {
        route("/user/order/list", call -> {
            String keyword = call.param("name");
            JSONArray found = new JSONArray();
            for (Object item : data.getJSONArray("orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getString("order_sn").contains(keyword) || order.getJSONArray("goods_list").toString().contains(keyword)) {
                    found.add(order);
                }
            }
            JSONObject page = page(call, found);
            page.put("show_merge_pay_button", found.stream().anyMatch(order -> ((JSONObject) order).getIntValue("pay_status") == 0));
            return answer(0, "", page);
        });
        route("/user/order/delete", call -> {
            List<String> ids = Arrays.asList(call.param("order_ids").split(","));
            data.getJSONArray("orders").removeIf(order -> ids.contains(((JSONObject) order).getString("order_id")));
            return answer(0, "订单已删除", null);
        });
        route("/user/order/cancel", call -> change(call.param("order_id"), 2, "已取消", "订单已取消"));
        route("/user/order/confirm", call -> change(call.param("order_id"), 4, "已完成", "已确认收货"));
        route("/user/order/merge-pay", call -> {
            StringBuilder paySn = new StringBuilder("M");
            for (String id : call.param("order_ids").split(",")) {
                JSONObject order = find("orders", "order_id", id);
                if (order == null || order.getIntValue("pay_status") != 0) {
                    return answer(1, "只有待付款的订单可以合并付款", null);
                }
                paySn.append(id);
            }
            JSONObject pay = new JSONObject();
            pay.put("pay_sn", paySn.toString());
            return answer(0, "", pay);
        });
        route("/user/bargain/order-list", call -> {
            JSONArray found = new JSONArray();
            for (Object item : data.getJSONArray("bargain_orders")) {
                String status = ((JSONObject) item).getString("status");
                if (call.param("status").equals("bargain_all") || call.param("status").equals(status)) found.add(item);
            }
            return answer(0, "", page(call, found));
        });
    }

    /** A cancelled or received order can then only be deleted. */
    private static JSONObject change(String id, int status, String format, String message) {
        JSONObject order = find("orders", "order_id", id);
        if (order == null) return answer(1, "订单不存在", null);
        order.put("order_status", status);
        order.put("order_status_format", format);
        order.put("button_list", JSONArray.parseArray("[{\"name\": \"删除订单\", \"code\": \"delete_order\"}]"));
        return answer(0, message, null);
    }
}
