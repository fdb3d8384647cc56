/*
 * Item suggestions are fetched through a lazily created singleton whose Retrofit proxy points at a
 * fixed base URL. The constructor builds an OkHttp client with a JSON Content-Type interceptor,
 * the shared TokenAuthenticator and 60-second timeouts, then creates the IServiceAPI proxy. Both
 * public calls forward straight to that proxy and return unsubscribed Observables. reset() drops
 * the stored proxy by building a new instance.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.ChoseSuggestInventoryItemServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SuggestInventoryItemServiceResult;

public class SuggestionInventoryItemService implements SuggestionInventoryItemServiceHelper {
    //dịch vụ tương tác api
    private IServiceAPI iServiceAPI;
    //đối tượng helper
    private static SuggestionInventoryItemService instance;

    /**
     * khởi tạo mạng lưới
     */
    private SuggestionInventoryItemService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only Content-Type is set here; no company, branch or device headers are added, unlike
        // the registration and sync clients.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder().header("Content-Type", "application/json");
                return chain.proceed(newRequest.build());
            }
        });
        builder.authenticator(TokenAuthenticator.getInstance());
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://suggest.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getInstance()))
                .client(httpClient)
                .build();
        this.iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * get instence
     */
    public static SuggestionInventoryItemService getInstance() {
        // Created on first use; the same instance is returned until reset() replaces it.
        if (instance == null) {
            instance = new SuggestionInventoryItemService();
        }
        return instance;

    }

    public static void reset() {
        // Rebuilds the client unconditionally; earlier references keep the previous instance.
        instance = new SuggestionInventoryItemService();
    }


    /**
     * danh sách mặt hàng gợi ý
     *
     * @param keyWord
     */
    @Override
    public Observable<SuggestInventoryItemServiceResult> suggestionInventoryItem(String keyWord) {
        return this.iServiceAPI.suggestionInventoryItem(keyWord);
    }

    @Override
    public Observable<ChoseSuggestInventoryItemServiceResult> choseSuggestionInventoryItem(String keyWord, String token) {
        // The second argument is passed through in the token position, and the third argument is
        // always 1.
        return this.iServiceAPI.choseSuggestionInventoryItem(keyWord, token, 1);
    }


}
