/*
 * Declares the single upload call; it is allowed to throw a checked Exception and yields the
 * server reply as an Observable<String>.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import retrofit2.http.Body;

import vn.com.cyretro.cukcukstartermobile.entity.request.SyncUploadParam;

public interface SyncUploadServiceHelper {
    /**
     * Đẩy dữ liệu lên server
     *
     * @param uploadData
     */
    Observable<String> syncUploadData(@Body SyncUploadParam uploadData) throws Exception;
}
