/*
 * Supplies one lazily built Gson instance whose Date handling goes through
 * WcfCalendarDeserializer, which reads ISO 8601 text and writes dates in the format of the common
 * date-to-sync-string helper.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class GsonHelper {
    private static Gson instance;

    public static Gson getInstance() {
        if (instance == null) {
            // config ConvertWcfDate o day
            GsonBuilder gsonBuilder = new GsonBuilder();
            // registerTypeAdapter applies to exactly java.util.Date, not to its subclasses.
            gsonBuilder.registerTypeAdapter(Date.class, new WcfCalendarDeserializer());
            gsonBuilder.disableHtmlEscaping();
            instance = gsonBuilder.create();
        }
        return instance;
    }

    public static class WcfCalendarDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Date result = null;
            try {
                String datePart = json.getAsString();
                if (datePart != null && datePart.length() > 0) {
                    // Accepts date-only or full date-time text; text without an offset is read in
                    // the device's default time zone.
                    result = ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.getDefault()).parseDateTime(datePart).toDate();
                }
            } catch (Exception e) {
                // unparsable dates are returned as null
            }
            // Empty or unparsable text yields null instead of an exception, so a bad date leaves
            // the field null.
            return result;
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(MISACommon.convertDateToStringToSync(src));
        }
    }
}
