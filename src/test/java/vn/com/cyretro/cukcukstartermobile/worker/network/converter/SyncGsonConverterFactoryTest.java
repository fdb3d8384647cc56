/*
 * Tests SyncGsonConverterFactory through a Retrofit client whose OkHttp interceptor records each
 * request body in sent and answers with a fixed reply instead of going to the network. The upload
 * test passes an already serialised JSON string and expects it sent as is, not wrapped in quotes.
 * It also expects a JSON-quoted compressed reply to come back unquoted. The download test sends an
 * object, which must be serialised to JSON, and gets an unquoted compressed reply back as the raw
 * string.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.request.SyncDownloadParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncUploadParam;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * The sync calls as SyncUploadService/SyncDownloadService build them (same signatures as the
 * package-private IServiceAPI), against a canned server reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncGsonConverterFactoryTest {

    /**
     * The rows the tests compress and expect to get back after decompression.
     */
    private static final String ROWS = "[{\"TableName\":\"Order\",\"ObjectID\":\"o1\",\"EditMode\":1}]";

    interface SyncApi {
        @POST("/APISyncUp/SyncUploadData")
        Observable<String> upload(@Query("CompanyCode") String companyCode, @Body String data);

        @POST("/APISyncDown/GetSyncData")
        Observable<String> download(@Query("CompanyCode") String companyCode, @Body SyncDownloadParam param);
    }

    /**
     * JUnit makes a new instance per test and each test sends one request, so this holds exactly
     * that request's body.
     */
    private final StringBuilder sent = new StringBuilder();

    private SyncApi api(final String reply) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            // Writing the body into an okio Buffer yields the bytes the converter produced, with
            // no real connection.
            chain.request().body().writeTo(buffer);
            sent.append(buffer.readUtf8());
            // Every request gets status 200 with the fixed reply as a JSON body, so only the
            // converter's response side decides how it is read.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply)).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SyncGsonConverterFactory.create())
                .client(client).build().create(SyncApi.class);
    }

    @Test
    public void uploadSendsJsonUnquotedAndReadsQuotedCompressedReply() throws Exception {
        SyncUploadParam param = new SyncUploadParam();
        param.setData(MISACommon.compress(ROWS));
        param.setCompress(true);
        String body = GsonHelper.getInstance().toJson(param);
        String result = "{\"Success\":true,\"ErrorType\":0}";
        // Base64.DEFAULT breaks lines, so the quoted reply carries escaped \n.
        String reply = GsonHelper.getInstance().toJson(MISACommon.compress(result));
        assertTrue(reply.contains("\\n"));

        String got = api(reply).upload("C1", body).blockingFirst();

        // The body string arrives byte for byte, so the converter neither quoted nor escaped it,
        // and its Data field still decompresses to ROWS.
        assertEquals(body, sent.toString());
        JsonObject onServer = JsonParser.parseString(sent.toString()).getAsJsonObject();
        assertEquals(ROWS, MISACommon.decompress(onServer.get("Data").getAsString()));
        // The quoted reply, escaped line breaks included, must be unquoted before decompress for
        // the result to match.
        assertEquals(result, MISACommon.decompress(got));
    }

    @Test
    public void downloadSendsObjectAsJsonAndReadsRawCompressedReply() throws Exception {
        SyncDownloadParam param = new SyncDownloadParam();
        param.setCompanyCode("C1");
        param.setCompress(true);
        // Line breaks are stripped so the reply is a bare string rather than quoted JSON, and the
        // converter must hand it back unchanged.
        String reply = MISACommon.compress(ROWS).replace("\n", "");

        String got = api(reply).download("C1", param).blockingFirst();

        JsonObject onServer = JsonParser.parseString(sent.toString()).getAsJsonObject();
        // The object was serialised with its CompanyCode field, and the raw reply decompresses
        // back to ROWS.
        assertEquals("C1", onServer.get("CompanyCode").getAsString());
        assertEquals(ROWS, MISACommon.decompress(got));
    }
}
