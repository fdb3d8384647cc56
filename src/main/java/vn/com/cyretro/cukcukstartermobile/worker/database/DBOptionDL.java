package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.DBOptionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EnumEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Đối tượng thao tác find database của entity DBOption
 */
public class DBOptionDL extends EntityDAO<DBOptionBase> implements IDBOptionDL {

    /**
     * Shared single instance, created lazily without locking.
     */
    private static DBOptionDL INSTANCE = null;

    private DBOptionDL() {
        super();
    }

    /**
     * Khởi tạo instance của DBOptionDL nếu chưa có.
     *
     * @return đối tượng DBOptionDL - nếu chưa có thì khởi tạo đối tượng mới
     */
    public static DBOptionDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DBOptionDL();
        }
        return INSTANCE;
    }

    @Override
    public Class<DBOptionBase[]> getClassTypeList() {
        return DBOptionBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "DBOptionID";
    }

    @Override
    public String getTableName() {
        return "DBOption";
    }

    @Override
    public boolean insertDBOptionBase(DBOptionBase base) throws Exception {
        return super.insert(getTableName(), base);
    }

    @Override
    public boolean insertDBOptionBase(List<DBOptionBase> obj) throws Exception {
        return super.insert(getTableName(), obj);
    }

    /**
     * Thêm object DBOption vào table DBOption
     *
     * @param obj object DBOption
     * @return kết quả thêm; false nếu danh sách rỗng
     */
    @Override
    public boolean insertDBOption(List<DBOption> obj) throws Exception  {
        // A null or empty list inserts nothing and returns false, unlike insertArea which returns
        // true.
        if (obj != null && !obj.isEmpty()) {
            List<DBOptionBase> objList = new ArrayList<>();
            // Each DBOption is copied into a DBOptionBase so only table columns are inserted.
            for (DBOption dbOptionBase : obj) {
                DBOptionBase base = new DBOptionBase();
                ObjectGeneric.convertObject(base, dbOptionBase);
                objList.add(base);
            }
            return insertDBOptionBase(objList);
        }
        return false;
    }

    /**
     * Lấy thông tin DBOption list từ database
     *
     * @return Observable<List<DBOption>> danh sách thông tin DBOption
     */
    @Override
    public Observable<List<DBOption>> getDBOptionList() {
        try {
            // A null table list means the Observable is not tied to any table name.
            return this.getListObject(null, "dbo.Proc_SelectDBOption", new ArrayList<>(), DBOption.class);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Lấy thông tin DBOption list từ database
     *
     * @return List<DBOptionBase> danh sách thông tin DBOption
     */
    @Override
    public List<DBOptionBase> getDBOptionBaseList() {
        try {
            // Synchronous variant; returns null on any error.
            return this.getListObject("dbo.Proc_SelectDBOption", new ArrayList<>(), DBOptionBase.class);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public void updateDbOptionValue(String optionID, String optionValue) {
        try {
            List<String> pramNames = new ArrayList<>();
            pramNames.add(optionID);
            // Looks the option up by its ID and changes only the first matching row.
            List<DBOptionBase> dbOptionList = this.getListObject("dbo.Proc_SelectDbOption_ByOptionID", pramNames, DBOptionBase.class);
            if (!(dbOptionList == null || dbOptionList.isEmpty())) {
                DBOptionBase dbOptionBase = dbOptionList.get(0);
                // A null first row skips setting the value and edit mode but is still passed to
                // update.
                if (dbOptionBase != null) {
                    dbOptionBase.setOptionValue(optionValue);
                    // UPDATE edit mode tells the base DAO to write the row as a change, not an
                    // insert.
                    dbOptionBase.setEditMode(EnumEditMode.UPDATE.getValue());
                }
                this.update(dbOptionBase);
            } else {
                // Không có dòng tuỳ chọn (vd. sau khi xoá dữ liệu) thì thêm mới
                DBOption dbOption = new DBOption();
                dbOption.setDBOptionID(MISACommon.randomID());
                dbOption.setOptionID(optionID);
                dbOption.setOptionValue(optionValue);
                insertDBOption(Collections.singletonList(dbOption));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * hàm lấy ra ItemOptionKey StarterIsCompleteActivation
     *
     * @return DBOption
     */
    @Override
    public DBOption getIsCompleteActivation() {
        DBOption dbOption = null;
        try {
            List<String> pramNames = new ArrayList<>();
            // Fixed option key; returns null if the row is missing or any error occurs.
            pramNames.add("StarterIsCompleteActivation");
            List<DBOption> dbOptionList = this.getListObject("dbo.Proc_SelectDbOption_ByOptionID", pramNames, DBOption.class);
            if (dbOptionList != null && !dbOptionList.isEmpty()) {
                dbOption = dbOptionList.get(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dbOption;
    }

    /**
     * Lấy ra dữ liệu với điều kiện StarterResetVersion
     *
     * @return DBOption
     */
    @Override
    public DBOption getResetVersion() {
        DBOption dbOption = null;
        try {
            List<String> pramNames = new ArrayList<>();
            // Fixed option key; returns null if the row is missing or any error occurs.
            pramNames.add("StarterResetVersion");
            List<DBOption> dbOptionList = this.getListObject("dbo.Proc_SelectDbOption_ByOptionID", pramNames, DBOption.class);
            if (dbOptionList != null && !dbOptionList.isEmpty()) {
                dbOption = dbOptionList.get(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dbOption;
    }

    /**
     * lấy ra dbOption từ DBOptionKey
     *
     * @param optionName là tên của optionKey
     */
    @Override
    public DBOption getDBOptionByName(String optionName) {
        DBOption dbOption = null;
        try {
            List<String> pramNames = new ArrayList<>();
            pramNames.add(optionName);
            // Same lookup procedure as the fixed-key getters, but with the caller's key; null if
            // absent.
            List<DBOption> dbOptionList = this.getListObject("dbo.Proc_SelectDbOption_ByOptionID", pramNames, DBOption.class);
            if (dbOptionList != null && !dbOptionList.isEmpty()) {
                dbOption = dbOptionList.get(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dbOption;
    }
}
