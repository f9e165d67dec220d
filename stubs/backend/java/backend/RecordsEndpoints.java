// Backend stand-in: the phone top-up records, a limited-discount activity with its goods and an
// order's after-sale info, over the prepaid_refill_records, limit_discounts and back_apply_orders
// keys of data.json. Lists are paged by page[cur_page] and page[page_size].
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class RecordsEndpoints {

    static void register() {
        route("/prepaid-refill/records", call -> answer(0, "", page(data.getJSONArray("prepaid_refill_records"), call)));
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
