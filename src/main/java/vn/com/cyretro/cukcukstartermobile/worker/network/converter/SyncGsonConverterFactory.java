/*
 * A Retrofit converter factory that handles String bodies itself and gives every other type to a
 * Gson converter factory built on the shared GsonHelper instance. The same Gson both unquotes
 * string replies and drives the delegated conversions, so both use the same settings.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;

/**
 * Converter của các dịch vụ đồng bộ. A String body is already JSON (its Data is the compressed
 * wrapper of MISACommon.compress), so it is sent as it is, not quoted again. A String reply is the
 * compressed wrapper, sent either as a JSON string literal or as raw text; it is handed over
 * unquoted and still compressed, for MISACommon.decompress. Other types go through GsonHelper.
 */
public class SyncGsonConverterFactory extends Converter.Factory {

    /**
     * Every String request body is labelled as JSON in UTF-8, the same content type the delegated
     * Gson converter sends.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private final GsonConverterFactory gsonFactory;

    /**
     * Private so instances come only through create(), which always uses the GsonHelper singleton.
     */
    private SyncGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    public static Converter.Factory create() {
        return new SyncGsonConverterFactory(GsonHelper.getInstance());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Exact class match: a parameter declared as Object or CharSequence goes to Gson and would
        // be quoted.
        if (type == String.class) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    // The string is written as UTF-8 bytes exactly as given, with no check that it
                    // is JSON.
                    return RequestBody.create(MEDIA_TYPE, value);
                }
            };
        }
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Exact class match again; any other reply type is parsed by the Gson factory.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        // Trimmed so leading or trailing whitespace does not hide the opening
                        // quote; for example, a body of two spaces, "abc" and a line break becomes
                        // abc, while a bare abc is returned unchanged.
                        String text = value.string().trim();
                        // A JSON string literal is unquoted (escaped \n become line breaks, which
                        // the Base64 decoder skips).
                        return text.startsWith("\"") ? gson.fromJson(text, String.class) : text;
                    } finally {
                        // Closed in finally so the response body is released even when reading or
                        // parsing throws.
                        value.close();
                    }
                }
            };
        }
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
