/*
 * Gives the presenter the data steps for a restaurant reset. It reads the reset version from the
 * local options, returns AuthService reset calls as observables, and wipes the local database, the
 * login flag and, for the custom path, the last sync date. The local reset methods catch any
 * failure and return false instead of throwing, and the presenter treats false as a failed reset.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangeRestaurantTypeModel implements IChangeRestaurantTypeContact.IModel {

    /**
     * Lấy thông tin resetVersion
     *
     * @return resetVersion
     */
    @Override
    public int getResetVersion() {
        DBOption dbOption = DBOptionDL.getInstance().getResetVersion();
        // A missing option row and a value that is not an integer both give 0. For example, "abc"
        // logs the parse exception and returns 0.
        if (dbOption != null)
            try {
                return Integer.parseInt(dbOption.getOptionValue());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        return 0;
    }

    @Override
    public Observable<BaseServiceResult> resetDataServer() {
        return AuthService.getInstance().resetData();
    }

    @Override
    public Boolean resetDataLocal() {
        try {
            // The order matters: the database is cleared while it is still open, and closeDB comes
            // last.
            BriteDatabaseManager.getInstance().clearDatabase();
            MISACache.getInstance().putBoolean("IS_LOGIN", false);
            BriteDatabaseManager.getInstance().closeDB();
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * Xoá tuỳ chọn data trên local
     *
     */
    @Override
    public Boolean resetDataLocalCustom() {
        try {
            BriteDatabaseManager.getInstance().clearDatabase();
            MISACache.getInstance().putBoolean("IS_LOGIN", false);
            // This is the only difference from resetDataLocal: it also removes the cached last
            // sync date.
            MISACache.getInstance().clearValue("CACHE_LAST_SYNC_DATE");
            BriteDatabaseManager.getInstance().closeDB();
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * gọi api server xoá dữ liệu tuỳ chọn
     *
     */
    @Override
    public Observable<BaseServiceResult> resetDataServerCustom(int resetVersion, boolean deleteAll, boolean keepInventoryData, boolean keepMapObject) {
        return AuthService.getInstance().resetDataCustom(resetVersion, deleteAll, keepInventoryData, keepMapObject);
    }
}
