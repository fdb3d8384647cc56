/*
 * Draws the fixed add-category row and calls CallBackAddCategory.onAddCategory when it is tapped.
 * The row shows no data, so binding does nothing, and the click listener is attached once when the
 * holder is created.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AddCategoryViewBinder extends ItemViewBinder<AddItemModel, AddCategoryViewBinder.ViewHolder> {

    /**
     * This callback is invoked on every tap of the add row.
     */
    private CallBackAddCategory callBack;

    public AddCategoryViewBinder(CallBackAddCategory callBack) {
        this.callBack = callBack;
    }

    @NotNull
    @Override
    protected AddCategoryViewBinder.ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new AddCategoryViewBinder.ViewHolder(inflater.inflate(R.layout.item_add_category_inventory, parent, false));
    }

    /**
     * The row's content comes only from its layout, so there is nothing to bind.
     */
    @Override
    protected void onBindViewHolder(@NotNull AddCategoryViewBinder.ViewHolder holder, @NotNull AddItemModel item) {

    }

    protected class ViewHolder extends BaseViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            // This is set once in the constructor because every add row behaves the same way. An
            // exception from the callback, including a null callback, is passed to
            // handleException.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        callBack.onAddCategory();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * The screen that owns the list implements this to start creating a category.
     */
    public interface CallBackAddCategory {
        void onAddCategory();
    }
}
