package vn.com.cyretro.cukcukstartermobile.worker.network;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * OkHttp authenticator that refreshes the access token once, and logs the user out when the
 * refresh fails.
 */
public class TokenAuthenticator implements Authenticator {

    private static TokenAuthenticator tokenAuthentocator;
    /**
     * Cờ thông báo đang refresh token hay không
     * true : đang refresh token
     * false : không refresh token
     */
    private boolean isRefreshingToken = false;

    /**
     * Get instance
     */
    public static TokenAuthenticator getInstance() {
        // The static field is never assigned, so every call returns a new object and each client
        // gets its own isRefreshingToken flag.
        if (TokenAuthenticator.tokenAuthentocator != null) {
            return TokenAuthenticator.tokenAuthentocator;
        } else {
            return new TokenAuthenticator();
        }
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        try {
            // Another request already refreshed the token while this one waited, so it is retried
            // with the current token.
            String currentToken = MISACache.getInstance().getString("ACCESS_TOKEN");
            String sentAuth = response.request().header("Authorization");
            if (sentAuth != null && currentToken != null && !String.format("Bearer %s", currentToken).equals(sentAuth)) {
                return response.request().newBuilder()
                        .header("Authorization", String.format("Bearer %s", currentToken))
                        .build();
            }
            //Kiểm tra xem đang kích hoạt refresh token hay không
            if (!isRefreshingToken) {
                // A count of 2 or more means a retried request was rejected again, so the user is
                // logged out rather than looping.
                if (responseCount(response) >= 2) {
                    MISACommon.clearCacheOnLogout();
                    return null;
                } else {
                    // The flag is only read and written while holding this instance's lock.
                    isRefreshingToken = true;
                }

                //double check
                if (MISACache.getInstance().getBoolean("IS_LOGIN")) {


                    //Tiến hành gọi api lấy ra response
                    retrofit2.Response<LoginResponse> response1 = AuthService.getInstance().refreshToken().execute();

                    // The refresh runs synchronously on the OkHttp thread, and the flag is cleared
                    // before the result is checked.
                    isRefreshingToken = false;
                    if (response1.code() == 200 && response1.body() != null) {
                        //lưu lại token từ response mà gọi api lấy ra được
                        MISACache.getInstance().putString("ACCESS_TOKEN", response1.body().getAccess_token());
                        MISACache.getInstance().putString("REFRESH_TOKEN", response1.body().getRefresh_token());

                        // The same request is retried with the new Bearer token, and any other
                        // headers it had are kept.
                        return response.request().newBuilder()
                                .header("Authorization", String.format("Bearer %s", MISACache.getInstance().getString("ACCESS_TOKEN")))
                                .build();
                    } else {
                        MISACommon.clearCacheOnLogout();
                        return null;
                    }
                } else {
                    // When not logged in, no refresh is attempted and null is returned, which
                    // hands the 401 back to the caller.
                    isRefreshingToken = false;
                }

            }
        } catch (Exception e) {
            // Any failure during refresh clears the session, so an exception is treated the same
            // as a rejected refresh.
            isRefreshingToken = false;
            MISACommon.clearCacheOnLogout();
            MISACommon.handleException(e);
            return null;
        }
        return null;
    }

    /**
     * Counts this response plus its prior responses, for example 2 when this is the first retry's
     * reply.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}
