/*
 * Declares a synchronous read of sync-time rows and a boolean-returning update of one row.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SyncLastTimeBase;

public interface ISyncLastTimeDL {
    List<SyncLastTimeBase> GetSyncGroup();

    boolean updateSyncLastTime(SyncLastTimeBase dataSyncLastTime);
}
