// Backend stand-in: the multi-store endpoints (a store's index at its own store_url, the store
// list of its shop, a takeout store's shop info) over the multi_stores key of data.json.
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.Comparator;

class MultiStoreEndpoints {

    static void register() {
        for (Object item : data.getJSONArray("multi_stores")) {
            String url = ((JSONObject) item).getString("store_url");
            String path = URI.create(url).getPath();
            // a store's index answers as the data file holds it; a store without one is not found
            route(path, call -> store(url).getJSONObject("index"));
            route(path + "/multistore/selection", call -> selection(call, store(url).getString("shop_id")));
            route(path + "/shop/takeout-info", call -> answer(0, "", store(url).get("takeout_info")));
            route(path + "/login", LoginEndpoints::login);
        }
    }

    private static JSONObject store(String url) {
        return find("multi_stores", "store_url", url);
    }

    /**
     * The open stores of the shop. Type "1" reports the store the user is in (cookie
     * store_info_{shop_id}), which the list then marks as current; lng/lat cookies sort it nearest
     * first.
     */
    private static Object selection(BackendServer.Call call, String shopId) {
        String info = call.cookies.get("store_info_" + shopId);
        if ("1".equals(call.param("type")) && info != null) {
            data.put("current_store_" + shopId, JSON.parseObject(info).getString("store_url"));
        }
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("multi_stores")) {
            JSONObject store = (JSONObject) item;
            if (shopId.equals(store.getString("shop_id")) && store.containsKey("store_name")) {
                JSONObject entry = new JSONObject(true);
                for (String key : new String[]{"store_name", "store_url", "address", "lng", "lat"}) entry.put(key, store.get(key));
                entry.put("is_current", store.getString("store_url").equals(data.getString("current_store_" + shopId)) ? 1 : 0);
                list.add(entry);
            }
        }
        if (call.cookies.containsKey("lat")) {
            double lng = Double.parseDouble(call.cookies.get("lng"));
            double lat = Double.parseDouble(call.cookies.get("lat"));
            list.sort(Comparator.comparingDouble(o -> Math.hypot(((JSONObject) o).getDoubleValue("lng") - lng, ((JSONObject) o).getDoubleValue("lat") - lat)));
        }
        JSONObject payload = new JSONObject(true);
        payload.put("shop_id", shopId);
        payload.put("store_list", list);
        return answer(0, "", payload);
    }
}
