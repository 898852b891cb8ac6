package com.by.yuquan.base;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * JSON 文本转成 HashMap / ArrayList 树：整数为 Integer 或 Long，JSON null 为 null。
 * 取到的 map 和 list 用 String.valueOf 得到的是 JSON 文本。
 */
public class JsonUtils {

    public static class JsonMap extends HashMap<String, Object> {
        @Override
        public String toString() {
            return new JSONObject(this).toString();
        }
    }

    public static class JsonList extends ArrayList<Object> {
        @Override
        public String toString() {
            return new JSONArray(this).toString();
        }
    }

    public static Object stringToJsonObject(String json) {
        try {
            Object value = toJava(new JSONTokener(json).nextValue());
            // Text that is not a JSON object or array (an error page, say) gives the empty map too.
            if (value instanceof HashMap || value instanceof ArrayList) {
                return value;
            }
        } catch (Exception e) {
        }
        return new JsonMap();
    }

    private static Object toJava(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonMap map = new JsonMap();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonList list = new JsonList();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
