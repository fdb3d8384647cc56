/*
 * Declares the two download calls that SyncDownloadService implements; each returns the server
 * reply as an Observable<String> that the caller must subscribe to.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import retrofit2.http.Body;

import vn.com.cyretro.cukcukstartermobile.entity.request.SyncDownloadParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncGetChangeParam;

public interface SyncDownloadServiceHelper {
    /**
     * Load dữ liệu từ server về db local
     *
     * @param downloadDataParam
     */
    Observable<String> syncDownloadData(@Body SyncDownloadParam downloadDataParam);

    /**
     * The returned string is handed back without being parsed into objects.
     */
    Observable<String> syncGetChange(@Body SyncGetChangeParam syncGetChangeParam);
}
