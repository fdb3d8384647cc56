/*
 * Supplies the main screen's startup data by delegating queries to the singleton data layers and
 * reshaping their results. initApplicationConfiguration zips the print option stream with the
 * branch stream into one InitConfigData. Print options become a typed PrintOptionValues by
 * matching option IDs to field names through reflection. Database options follow the same pattern
 * but are queried on the io scheduler and converted by MISACommon. The class holds no fields, so
 * its methods may be called in any order.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.InitConfigData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOption;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class MainModelImpl implements IMainContract.IModel {
    @Override
    public Observable<InitConfigData> initApplicationConfiguration() {
        // zip pairs each PrintOptionValues with a branch list and emits one InitConfigData per
        // pair; an error from either source ends the combined stream with that error.
        return Observable.zip(initPrintOption(), initBranch(), new BiFunction<PrintOptionValues, List<Branch>, InitConfigData>() {
            @Override
            public InitConfigData apply(PrintOptionValues printOptionValues, List<Branch> branchList) throws Exception {
                // Only the first branch is used; a null or empty list yields a null branch rather
                // than an error, for example no row for the ID gives InitConfigData(values, null).
                Branch branch = branchList != null && !branchList.isEmpty() ? branchList.get(0) : null;
                return new InitConfigData(printOptionValues, branch);
            }
        });
    }

    @Override
    public Observable<List<Branch>> initBranch() {
        // The branch ID is read when initBranch is called, not when the returned stream is
        // subscribed.
        return BranchDL.getInstance().getBranchByID(MISACommon.getBranchID());
    }

    @Override
    public Observable<PrintOptionValues> initPrintOption() {
        // Both the subscription and the conversion run on the Android main thread, unlike
        // initDBOption, which queries on the io scheduler.
        return getPrintOptionList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<PrintOption>, ObservableSource<PrintOptionValues>>() {
                    @Override
                    public ObservableSource<PrintOptionValues> apply(List<PrintOption> listPrintOption) {
                        // flatMap over Observable.just acts as a plain map here: one
                        // PrintOptionValues for each emitted list.
                        return Observable.just(reflectPrintOptionValue(listPrintOption));
                    }
                });
    }

    @Override
    public Observable<List<PrintOption>> getPrintOptionList() {
        // No scheduler is set here, so the caller decides where the query runs.
        return PrintOptionDL.getInstance().getPrintOptionList();
    }

    /**
     * Copies each option value onto the PrintOptionValues field whose name matches the option ID,
     * converting it to the field's type.
     */
    @Override
    public PrintOptionValues reflectPrintOptionValue(List<PrintOption> listPrintOption) {
        PrintOptionValues printOptionValues = new PrintOptionValues();
        // A null or empty list returns a new PrintOptionValues with every field left at its
        // default.
        if (listPrintOption != null && !listPrintOption.isEmpty()) {
            try {
                // getDeclaredFields covers only this class's own fields, private ones included,
                // hence setAccessible below; inherited fields are never filled.
                for (Field field : PrintOptionValues.class.getDeclaredFields()) {
                    for (PrintOption printOption : listPrintOption) {
                        String value = printOption.getOptionValue();
                        // IDs match field names ignoring case; for each field the first matching
                        // option wins because of the break, so later options with the same ID are
                        // ignored.
                        if (field.getName().equalsIgnoreCase(printOption.getOptionID())) {
                            field.setAccessible(true);
                            Class<?> clazz = field.getType();
                            // Example: a value of "2.5" on a double field stores 2.5; "abc" fails
                            // to parse, the error goes to handleException, and the field keeps its
                            // default.
                            if (clazz.isAssignableFrom(double.class) || clazz.isAssignableFrom(Double.class)) {
                                try {
                                    field.set(printOptionValues, Double.parseDouble(value));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            } else if (clazz.isAssignableFrom(int.class) || clazz.isAssignableFrom(Integer.class)) {
                                try {
                                    field.set(printOptionValues, Integer.parseInt(value));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            } else if (clazz.isAssignableFrom(boolean.class) || clazz.isAssignableFrom(Boolean.class)) {
                                try {
                                    // Only the exact text "1" gives true; "0", "true" or null give
                                    // false.
                                    field.set(printOptionValues, TextUtils.equals(value, "1"));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    try {
                                        // Reached only if the first set throws; it retries,
                                        // treating any number greater than zero as true.
                                        field.set(printOptionValues, Integer.parseInt(value) > 0);
                                    } catch (Exception e1) {
                                        MISACommon.handleException(e1);
                                    }
                                }
                            } else if (clazz.isAssignableFrom(String.class)) {
                                // Strings are copied unchanged, null included; matched fields of
                                // any other type stay at their default.
                                field.set(printOptionValues, value);
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // An error outside the per-type handlers ends both loops and returns the object as
                // filled so far.
                MISACommon.handleException(e);
            }
        }
        return printOptionValues;
    }

    @Override
    public Observable<DBOptionValues> initDBOption() {
        // The option query is subscribed on the io scheduler, and the results are delivered on the
        // main thread.
        return getDBOptionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<DBOption>, ObservableSource<DBOptionValues>>() {
                    @Override
                    public ObservableSource<DBOptionValues> apply(List<DBOption> listDBOption) {
                        // The conversion is delegated to MISACommon rather than done here, and it
                        // runs on the main thread after observeOn.
                        return Observable.just(MISACommon.reflectDBOptionValue(listDBOption));
                    }
                });
    }

    @Override
    public Observable<List<DBOption>> getDBOptionList() {
        return DBOptionDL.getInstance().getDBOptionList();
    }

    @Override
    public Observable<List<InventoryItemAddition>> getAllInventoryItemAdditionList() {
        return InventoryItemAdditionDL.getInstance().GetAllItemAdditionUsedList();
    }

    @Override
    public List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList() {
        // Returns a plain list, so the query runs on the calling thread.
        return InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList();
    }

    @Override
    public Observable<List<Branch>> getBranchByID(String BranchID) {
        // The same lookup as initBranch, but with an ID supplied by the caller.
        return BranchDL.getInstance().getBranchByID(BranchID);
    }

    @Override
    public boolean insertBranchInfo(Branch branch) {
        // Passes on the data layer's result flag without retrying or logging.
        return BranchDL.getInstance().insertBranchInfo(branch);
    }
}
