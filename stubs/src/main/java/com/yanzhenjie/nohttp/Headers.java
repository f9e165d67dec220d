// Stand-in for NoHttp's Headers (the library is not served): a case-insensitive multi-value map.
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers extends TreeMap<String, List<String>> {

    public Headers() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public List<String> getValues(String key) {
        return get(key);
    }

    public void add(String key, String value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public void set(String key, String value) {
        remove(key);
        add(key, value);
    }

    /** One line per header: the values of a key joined with "; " for cookies, ", " otherwise. */
    public Map<String, String> toRequestHeaders() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : entrySet()) {
            String separator = "Cookie".equalsIgnoreCase(entry.getKey()) ? "; " : ", ";
            map.put(entry.getKey(), String.join(separator, entry.getValue()));
        }
        return map;
    }
}
