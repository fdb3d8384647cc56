package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RestaurantInfoModel implements IRestaurantInfoContact.IModel {

    /**
     * Lấy thông tin các trường trong bảng dboptions của CukCuk
     */
    @Override
    public Observable<DBOptionValues> getDBOptionList() {
        // Turns the raw option rows into one DBOptionValues object through
        // MISACommon.reflectDBOptionValue.
        return DBOptionDL.getInstance().getDBOptionList().flatMap(new Function<List<DBOption>, ObservableSource<DBOptionValues>>() {
            @Override
            public ObservableSource<DBOptionValues> apply(List<DBOption> dbOptions) throws Exception {
                return Observable.just(MISACommon.reflectDBOptionValue(dbOptions));
            }
        });
    }

    /**
     * Lấy thông tin chi nhánh của store
     */
    @Override
    public Observable<List<Branch>> getBranchByID(String branchGUID) {
        return BranchDL.getInstance().getBranchByID(branchGUID);
    }

    /**
     * Cập nhật thông tin các trường trong bảng dboptions của CukCuk
     */
    @Override
    public void updateDBOption(String optionName, String value) {
        DBOptionDL.getInstance().updateDbOptionValue(optionName, value);
    }

    /**
     * Cập nhật thông tin trong đối tượng thuộc tính DBOptionValues của static class MISACommon
     */
    @Override
    public void updateDBOptionValuesStatic(String optionName, String value) throws NoSuchFieldException, IllegalAccessException {
        // The field is looked up by name on DBOptionValues and written on the shared instance from
        // MISACommon.
        Field fName = DBOptionValues.class.getDeclaredField(optionName);
        DBOptionValues optionValues = MISACommon.getDBOption();
        if (fName != null) {
            fName.setAccessible(true);
            Class<?> fieldType = fName.getType();
            // The value string is parsed by the field's type; a non-numeric string for a number
            // field throws NumberFormatException.
            if (fieldType.isAssignableFrom(double.class) || fieldType.isAssignableFrom(Double.class)) {
                fName.set(optionValues, Double.parseDouble(value));
            } else if (fieldType.isAssignableFrom(int.class) || fieldType.isAssignableFrom(Integer.class)) {
                fName.set(optionValues, Integer.parseInt(value));
            } else if (fieldType.isAssignableFrom(boolean.class) || fieldType.isAssignableFrom(Boolean.class)) {
                // Integer.getInteger reads a system property named by value, not the number
                // itself, so the check that value equals "1" normally decides the boolean.
                Integer integerValue = Integer.getInteger(value);
                fName.set(optionValues, integerValue == null ? TextUtils.equals(value, "1") : integerValue == 1);
            } else if (fieldType.isAssignableFrom(String.class)) {
                // Fields of any other type are left unchanged without error.
                fName.set(optionValues, value);
            }
        }
    }

    /**
     * Cập nhật thông tin thi nhánh của store
     */
    @Override
    public boolean updateBranch(Branch branchInfo) {
        return BranchDL.getInstance().updateBranchInfo(branchInfo);
    }

    /**
     * Cập nhật thông tin chi nhánh của store trong static class MISACommon
     */
    @Override
    public void updateBranchStatic(Branch branch) {
        MISACommon.setBranch(branch);
    }
}
