/*
 * Provides the data side of the general settings screen. It loads the stored option rows and turns
 * them into one DBOptionValues object, checks for unpaid orders, writes a single option inside a
 * database transaction, and sets one field of a shared DBOptionValues by reflection. Each call
 * goes straight to a data-layer singleton. Failures in the order check and the option write go to
 * the common handler instead of reaching the caller.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

import android.text.TextUtils;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class GeneralSettingModel implements IGeneralSettingContact.IModel {
    @Override
    public Observable<DBOptionValues> getDBOptionList() {
        // flatMap wraps each emitted row list in a one-item Observable, so every list emission
        // yields exactly one DBOptionValues.
        return DBOptionDL.getInstance().getDBOptionList().flatMap(new Function<List<DBOption>, ObservableSource<DBOptionValues>>() {
            @Override
            public ObservableSource<DBOptionValues> apply(List<DBOption> dbOptions) throws Exception {
                return Observable.just(MISACommon.reflectDBOptionValue(dbOptions));
            }
        });
    }

    @Override
    public boolean checkExistOrderNonePayment() {
        try {
            return OrderDL.getInstance().checkExistOrderNonePayment();
        } catch (Exception e) {
            MISACommon.handleException(e);
            // A failed check reports no unpaid orders, which lets the screen's service-type change
            // go ahead.
            return false;
        }
    }

    @Override
    public void updateDBOption(String dbOptionKey, String dbOptionValue) {
        // The transaction is opened before the write. markSuccessful is reached only if the update
        // does not throw, so end() commits in that case and rolls back otherwise.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            DBOptionDL.getInstance().updateDbOptionValue(dbOptionKey, dbOptionValue);
            transaction.markSuccessful();
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            // end() and syncData run in finally, so the transaction is always closed and a sync is
            // requested even after a failed write.
            transaction.end();
            BriteDatabaseManager.getInstance().syncData();
        }
    }

    @Override
    public void updateDBOptionValuesStatic(String key, String value) throws NoSuchFieldException, IllegalAccessException {
        // key must match a field name declared on DBOptionValues; otherwise getDeclaredField
        // throws, and that exception reaches the caller.
        Field field = DBOptionValues.class.getDeclaredField(key);
        DBOptionValues dbOptionValues = MISACommon.getDBOption();
        if (field != null) {
            field.setAccessible(true);
            Class<?> type = field.getType();
            // The field's type picks the parse. For example, an int field given "2" stores 2, and
            // a double field given "1.5" stores 1.5. A non-numeric value makes the parse throw
            // NumberFormatException to the caller.
            if (type.isAssignableFrom(double.class) || type.isAssignableFrom(Double.class)) {//double
                field.set(dbOptionValues, Double.parseDouble(value));
            } else if (type.isAssignableFrom(int.class) || type.isAssignableFrom(Integer.class)) {//int
                field.set(dbOptionValues, Integer.parseInt(value));
            } else if (type.isAssignableFrom(boolean.class) || type.isAssignableFrom(Boolean.class)) {//boolean
                Integer integer = Integer.getInteger(value);
                field.set(dbOptionValues, integer == null ? TextUtils.equals(value, "1") : integer == 1);
            } else if (type.isAssignableFrom(String.class)) {//String
                field.set(dbOptionValues, value);
            }
        }
    }
}
