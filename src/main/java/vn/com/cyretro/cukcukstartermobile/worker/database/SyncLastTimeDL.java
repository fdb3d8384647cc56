/*
 * Keeps per-group sync timestamps in the SyncLastTime table. GetSyncGroup reads all groups through
 * a parameterless procedure, and updateSyncLastTime writes one row back, matched on its GroupID.
 * Errors never propagate: an update failure yields false and a read failure yields an empty list,
 * so callers can iterate the result without a null check.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SyncLastTimeBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SyncLastTimeDL extends EntityDAO<SyncLastTimeBase> implements ISyncLastTimeDL {

    private static SyncLastTimeDL INSTANCE;

    /**
     * Lazily creates the shared instance on the first call and reuses it afterwards.
     */
    public static SyncLastTimeDL getInstance() {
        if (INSTANCE == null) {
            return INSTANCE = new SyncLastTimeDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean updateSyncLastTime(SyncLastTimeBase syncLastTimeModelBase) {
        try {
            // The row is matched through the parameterized clause GroupID = ?, bound to the
            // entity's own GroupID turned into text, so only the row with that group ID is
            // targeted.
            return update(getTableName(), syncLastTimeModelBase, "GroupID = ?", String.valueOf(syncLastTimeModelBase.getGroupID()));

        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    @Override
    public List<SyncLastTimeBase> GetSyncGroup() {
        List<String> lstStore = new ArrayList<>();

        try {
            // The procedure takes no parameters, so an empty list is passed.
            return getListObject("dbo.Proc_Sync_GetSyncGroup", lstStore, SyncLastTimeBase.class);
        } catch (Exception e) {
            // Failures are printed here rather than sent to MISACommon.handleException, and an
            // empty list is returned instead of null.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public Class<SyncLastTimeBase[]> getClassTypeList() {
        return SyncLastTimeBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "GroupID";
    }

    @Override
    protected String getTableName() {
        return "SyncLastTime";
    }

}
