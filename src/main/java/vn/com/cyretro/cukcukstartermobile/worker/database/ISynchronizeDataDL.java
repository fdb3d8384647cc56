/*
 * Declares a single insert of a synchronization record that reports success as a boolean.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;

public interface ISynchronizeDataDL {
    boolean insertSynchronizeData(SynchronizeDataBase syncData);
}
