/*
 * Declares item-size data access: a synchronous read of base rows, RxJava Observable reads of all
 * sizes and of the size maps for one size ID, and inserts of entity lists, base lists or one base
 * row.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;

public interface IItemSizeDL {
    List<ItemSizeBase> getItemSizeBaseList();

    Observable<List<ItemSize>> getItemSizeList();

    Observable<List<ItemSizeMap>> getSaleByItemSizeList(String itemSizeID);

    boolean insertItemSize(List<ItemSize> listDataItemSize) throws Exception;

    boolean insertItemSizeBase(List<ItemSizeBase> itemSizeBaseList) throws Exception;

    boolean insertItemSizeBase(ItemSizeBase itemSizeBase) throws Exception;
}
