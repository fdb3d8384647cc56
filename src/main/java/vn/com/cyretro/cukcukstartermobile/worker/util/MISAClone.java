/*
 * Makes deep copies by turning an object into a Gson JSON tree and reading that tree back as the
 * requested class. One Gson, built in the private constructor, serves every copy. It has a Date
 * adapter and accepts NaN and infinite numbers. cloneList applies clone to each element in order.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sao chép sâu đối tượng qua JSON: các trường cùng tên được chép sang kiểu đích (có thể khác kiểu
 * nguồn); trường transient không được chép.
 */
public class MISAClone {

    private static MISAClone instance;

    private final Gson gson;

    private MISAClone() {
        // Dates travel as epoch milliseconds, so a clone keeps the exact instant.
        DateAdapter dateAdapter = new DateAdapter();
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, dateAdapter)
                .serializeSpecialFloatingPointValues()
                .create();
    }

    public static synchronized MISAClone getInstance() {
        if (instance == null) {
            instance = new MISAClone();
        }
        return instance;
    }

    public <T> T clone(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        // toJsonTree serializes by the source's runtime class, so subclass fields are included;
        // fields the target class lacks are dropped.
        return gson.fromJson(gson.toJsonTree(source), type);
    }

    public <T> List<T> cloneList(List<? extends T> source, Class<T> type) {
        if (source == null) {
            return null;
        }
        List<T> result = new ArrayList<>();
        for (T item : source) {
            // A null element stays null in the result, so the result has the same size and order
            // as the source.
            result.add(clone(item, type));
        }
        return result;
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new Date(json.getAsLong());
        }
    }
}
