/*
 * Lists the addition options of one group in a RecyclerView, each row a checkbox with a quantity
 * stepper. bind stores the row's InventoryItemAddition as the row view's tag, and every click
 * handler reads it back from there, changes quantity or selection on that same object, then
 * reports the change through ICallBack. The quantity shown and the stepper state also depend on
 * the shared MainActivity.mParentQuantity. setDisable, setOnceChoose and setCallBack are read when
 * a row is clicked, not when it is bound.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class AdapterChooseAdditionItem extends RecyclerView.Adapter<AdapterChooseAdditionItem.ViewHolder> {
    private List<InventoryItemAddition> itemAdditions;
    /**
     * When true, onRootClick ignores taps, so the selection cannot change; the stepper buttons do
     * not check this flag.
     */
    private boolean isDisable;
    /**
     * Label format for a priced option: the description followed by the formatted price in
     * parentheses.
     */
    private final String pattern = "%s (%s)";
    /**
     * Must be set before any stepper tap, because btn_subClicked and btn_addClicked call it
     * without a null check; onRootClick tolerates null.
     */
    private ICallBack callBack;
    /**
     * Handed to onAdditionItemSelected on every selection toggle, so the listener can decide
     * whether to move on to the next group.
     */
    private boolean isOnceChoose = false;

    /**
     * CONSTRUCTOR
     *
     * @param itemAdditions {@link #itemAdditions}
     */
    public AdapterChooseAdditionItem(List<InventoryItemAddition> itemAdditions) {
        this.itemAdditions = itemAdditions;
    }

    /**
     * @param disable {@link #isDisable}
     */
    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    /**
     * @param isOnceChoose {@link #isOnceChoose}
     */
    public void setOnceChoose(boolean isOnceChoose) {
        this.isOnceChoose = isOnceChoose;
    }

    /**
     * @param callBack {@link #callBack}
     */
    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public AdapterChooseAdditionItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_additionitem, parent, false);
        return new AdapterChooseAdditionItem.ViewHolder(itemView);    }

    @Override
    public void onBindViewHolder(@NonNull AdapterChooseAdditionItem.ViewHolder holder, int position) {
        // An exception while binding one row is handled here and not rethrown, so that row may
        // keep its previous content.
        try {
            holder.bind(itemAdditions.get(position));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return itemAdditions == null ? 0 : itemAdditions.size();
    }

    /**
     * class viewholder
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cbSelected)
        AppCompatCheckBox cbSelected;

        @BindView(R.id.tv_edit_quantity)
        TextView tvQuantity;

        @BindView(R.id.llControl)
        View llControl;

        @BindView(R.id.btn_sub)
        CCRoundButton btnSub;

        @BindView(R.id.btn_add)
        CCRoundButton btnAdd;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Bind addition item data to the view
         *
         * @param additionItem InventoryItemAddition
         */
        public void bind(InventoryItemAddition additionItem) {
            // The click handlers recover the item from this tag and cast it after an instanceof
            // check.
            itemView.setTag(additionItem);
            // The quantity shown is the per-unit quantity times the parent quantity: quantity 2
            // with mParentQuantity 3 shows 6.
            tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(additionItem.getQuantity() * MainActivity.mParentQuantity));
            cbSelected.setChecked(additionItem.isSelected());
            // The stepper appears only for an option that is priced and selected; free options are
            // toggle-only.
            llControl.setVisibility(additionItem.getUnitPrice() > 0 && cbSelected.isChecked() ? View.VISIBLE : View.GONE);
            if (additionItem.getUnitPrice() > 0) {
                cbSelected.setText(String.format(pattern,
                        additionItem.getDescription(), NumberFormatUtils.formatMoneyBySymbol(additionItem.getUnitPrice())));
            } else {
                cbSelected.setText(additionItem.getDescription());
            }
            // When the parent quantity is above 1, both stepper buttons become non-clickable and
            // are dimmed to half alpha; at 1 or less they are active and opaque.
            btnSub.setClickable(!(MainActivity.mParentQuantity > 1));
            btnAdd.setClickable(!(MainActivity.mParentQuantity > 1));
            btnSub.setAlpha(MainActivity.mParentQuantity > 1 ? (float) 0.5 : 1);
            btnAdd.setAlpha(MainActivity.mParentQuantity > 1 ? (float) 0.5 : 1);
        }

        @OnClick({R.id.btn_sub})
        void btn_subClicked(View view) {
            try {
                MISACommon.disableView(view);
                if (itemView.getTag() instanceof InventoryItemAddition) {
                    InventoryItemAddition item = (InventoryItemAddition) itemView.getTag();
                    // One is subtracted, so a quantity of 1 becomes 0 and takes the branch below.
                    decreaseQuantity(item);
                    // Reaching zero or below toggles the row through onRootClick instead of
                    // reporting a quantity change. Since the stepper shows only on checked rows,
                    // this normally unchecks the row, and onRootClick resets the quantity to 1.
                    if (item.getQuantity() <= 0) {
                        onRootClick(view);
                        return;
                    }

                    // Unlike bind, this text is not multiplied by mParentQuantity; the stepper is
                    // clickable only when mParentQuantity is at most 1.
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));
                    callBack.onAdditionItemChangeQuantity(item, cbSelected.isChecked());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @OnClick({R.id.btn_add})
        void btn_addClicked(View view) {
            try {
                MISACommon.disableView(view);
                if (itemView.getTag() instanceof InventoryItemAddition) {
                    InventoryItemAddition item = (InventoryItemAddition) itemView.getTag();
                    increaseQuantity(item);
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));
                    boolean isChecked = cbSelected.isChecked();
                    callBack.onAdditionItemChangeQuantity(item, isChecked);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void decreaseQuantity(InventoryItemAddition item) {
            try {
                // No lower bound is kept here; the caller handles a result of zero.
                item.setQuantity(item.getQuantity() - 1);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void increaseQuantity(InventoryItemAddition item) {
            try {
                item.setQuantity(item.getQuantity() + 1);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @OnClick(R.id.vThief)
        void onRootClick(View view) {
            try {
                MISACommon.disableView(view);
                // With isDisable set, the tap is dropped before the checkbox flips.
                if (isDisable) return;
                // The new state is the opposite of the checkbox's current state, not of the item's
                // selected flag.
                boolean isSelected = !cbSelected.isChecked();
                cbSelected.setChecked(isSelected);

                if (itemView.getTag() instanceof InventoryItemAddition) {
                    InventoryItemAddition item = (InventoryItemAddition) itemView.getTag();
                    // Quantity resets to 1 on both select and deselect, so a reselected option
                    // starts again from 1.
                    item.setQuantity(1);
                    item.setSelected(isSelected);
                    if (callBack != null)
                        callBack.onAdditionItemSelected(item, isOnceChoose, isSelected);

                    // Free options have no stepper, so only priced ones refresh the quantity and
                    // stepper visibility.
                    if (item.getUnitPrice() > 0) {
                        tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity() * MainActivity.mParentQuantity));
                        llControl.setVisibility(cbSelected.isChecked() ? View.VISIBLE :View.GONE );
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Interface define for callback
     */
    public interface ICallBack {
        /**
         * Sent on each checkbox toggle; isOnceChoose is the adapter's flag and isSelected is the
         * new state.
         */
        void onAdditionItemSelected(InventoryItemAddition item, boolean isOnceChoose, boolean isSelected);

        /**
         * Sent after each stepper step that leaves the quantity above zero; isChecked is the
         * checkbox state at that moment.
         */
        void onAdditionItemChangeQuantity(InventoryItemAddition item, boolean isChecked);
    }
}
