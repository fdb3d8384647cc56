package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeDL;

/**
 *
 * @description model cho màn hình chọn size và topping
 */
public class AdditionItemModel implements AdditionItemContract.IModel {

    /**
     * Lấy danh sách ItemSizeMap
     * @param itemID của sản phẩm
     * @return list ItemSizeMap
     */
    @Override
    public Observable<List<ItemSizeMap>> getSaleByItemSizeList(String itemID) {
        // Delegates straight to the shared ItemSizeDL instance; threading is chosen by the
        // subscriber, not here.
        return ItemSizeDL.getInstance().getSaleByItemSizeList(itemID);
    }
}
