/*
 * Manages rows of the SynchronizeData table. Inserting a row logs it and, on success, immediately
 * asks SynchronizeController for a full sync, so each stored row starts a sync. deleteByID removes
 * rows, while getSyncData and getSyncDataCount read the table through stored procedures. Each data
 * method catches its own exceptions, hands them to MISACommon.handleException and returns false,
 * null or 0.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Chứa các hàm truy vấn dữ liệu trong bảng SynchronizeData
 */
public class SynchronizeDataDL extends EntityDAO<SynchronizeDataBase> implements ISynchronizeDataDL {

    private static SynchronizeDataDL INSTANCE;

    private SynchronizeDataDL() {
    }

    public static SynchronizeDataDL getInstance() {
        if (INSTANCE == null){
            return INSTANCE = new SynchronizeDataDL();
        }
        return INSTANCE;
    }

    /**
     * Deletes the given rows through the inherited delete, then logs them as JSON at error level.
     * If delete throws, nothing is logged and the result stays false.
     */
    public boolean deleteByID(List<SynchronizeDataBase> lstSynchronizeData) {
        boolean result = false;
        try {
            result = delete(lstSynchronizeData);
            Timber.e("SynchronizeData -> deleteByID: tableName: %s, Data: %s", getTableName(), GsonHelper.getInstance().toJson(lstSynchronizeData));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    @Override
    public boolean insertSynchronizeData(SynchronizeDataBase prSynchronizeData) {
        try {
            // The insert and its log entry come before the sync call, so the row is already stored
            // when the sync starts.
            boolean result = insert(getTableName(), prSynchronizeData);
            Timber.e("SynchronizeData -> INSERT: tableName: %s, Data: %s", getTableName(), GsonHelper.getInstance().toJson(prSynchronizeData));
            // A sync of type ALL is requested only after a successful insert, with false as the
            // second argument.
            if (result) {
                SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), false);
            }
            return result;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Reads rows through a parameterless procedure; returns null, not an empty list, once an
     * exception has been handled.
     */
    public List<SynchronizeDataBase> getSyncData() {
        try {
            List<SynchronizeDataBase> lstSynchronizeData = getListObject("dbo.Proc_GetSynchronizeData", new ArrayList<>(),
                    SynchronizeDataBase.class);
            return lstSynchronizeData;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return null;
    }

    public List<SynchronizeDataBase> getForceSynchronizeTable() {
        try {
            List<String> lstParam = new ArrayList<>();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    public int getSyncDataCount() {
        try {
            List<String> lstStore = new ArrayList<>();
            // The result of executeScalar is cast and unboxed to int. A null or non-Integer value
            // throws inside the try, so it also yields 0, the same as a query failure.
            return (Integer) executeScalar("dbo.Proc_GetSyncDataCount", lstStore);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }

    @Override
    public Class<SynchronizeDataBase[]> getClassTypeList() {
        return SynchronizeDataBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "SynchronizeID";
    }

    @Override
    protected String getTableName() {
        return "SynchronizeData";
    }
}
