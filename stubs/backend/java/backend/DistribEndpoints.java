// Backend stand-in: the distributor endpoints (goods list with category, keyword, sort, filter and
// paging; on and off sale; categories; income records with paging) over the distrib_* keys of
// data.json.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DistribEndpoints {

    private static final String[][] SORTS = {{"goods_sort", "综合"}, {"last_time", "最新"}, {"comment_num", "评论数"},
            {"collect_num", "收藏数"}, {"sale_num", "销量"}, {"goods_price", "价格"}};
    /** 筛选项：参数名、名称、商品的 is_sale 为何值时留下 */
    private static final String[][] OTHERS = {{"on_sale", "已上架", "1"}, {"off_sale", "未上架", "0"}};

    static void register() {
        route("/distrib/goods/list", call -> {
            String sort = call.param("sort").isEmpty() ? "goods_sort" : call.param("sort");
            String order = call.param("order").isEmpty() ? "DESC" : call.param("order");
            List<JSONObject> goods = new ArrayList<>();
            for (Object item : data.getJSONArray("distrib_goods")) {
                JSONObject g = (JSONObject) item;
                if (!call.param("cat_id").isEmpty() && !call.param("cat_id").equals(g.getString("cat_id"))) continue;
                if (!g.getString("goods_name").contains(call.param("keyword"))) continue;
                boolean kept = true;
                for (String[] other : OTHERS) kept &= !"1".equals(call.param(other[0])) || other[2].equals(g.getString("is_sale"));
                if (kept) goods.add(g);
            }
            Comparator<JSONObject> by = Comparator.comparingDouble(g -> g.getDoubleValue(sort));
            goods.sort("DESC".equals(order) ? by.reversed() : by);
            JSONArray sorts = new JSONArray();
            for (String[] s : SORTS) {
                JSONObject model = new JSONObject(true);
                model.put("sort", s[0]);
                model.put("value", s[0]);
                model.put("name", s[1]);
                model.put("order", s[0].equals(sort) ? order : "DESC");
                model.put("selected", s[0].equals(sort) ? "1" : "0");
                sorts.add(model);
            }
            JSONArray others = new JSONArray();
            for (String[] o : OTHERS) {
                JSONObject model = new JSONObject(true);
                model.put("name", o[1]);
                model.put("param", o[0]);
                model.put("selected", "1".equals(call.param(o[0])));
                others.add(model);
            }
            JSONObject filter = new JSONObject(true);
            filter.put("sorts", sorts);
            filter.put("others", others);
            JSONObject payload = page(call, goods);
            payload.put("filter", filter);
            return answer(0, "", payload);
        });
        route("/distrib/goods/toggle-sale", call -> {
            for (Object item : data.getJSONArray("distrib_goods")) {
                JSONObject g = (JSONObject) item;
                if (g.getString("goods_id").equals(call.param("goods_id"))) {
                    boolean onSale = "1".equals(g.getString("is_sale"));
                    g.put("is_sale", onSale ? "0" : "1");
                    return answer(0, onSale ? "已下架" : "上架成功", null);
                }
            }
            return answer(1, "商品不存在", null);
        });
        route("/distrib/goods/category", call -> answer(0, "", data.getJSONArray("distrib_categories")));
        route("/distrib/income/record", call -> answer(0, "", page(call, data.getJSONArray("distrib_income_records"))));
    }
}
