/*
 * Shows one order line of a sale order as a list row and lets the user change its quantity, delete
 * it or open it. The binder inflates the row layout and hands each item to the holder. The
 * holder's bindData fills the texts, greys the row out for sent or canceled lines, and attaches
 * click handlers that capture that item. The quantity handlers edit the bound OrderDetail in
 * place, rescale its non-free additions through updateAdditionItemQuantity, ask the adapter to
 * redraw the row, and report the change in quantity to the callback. Deleting and opening a line
 * are left entirely to the callback.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.AdditionOrderDetailView;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.swipemenu.SwipeMenuLayout;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardGeneralDialog;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Gets one OrderDetailWrapper per row. The holder is an inner class, so every holder this binder
 * creates shares the context, fragment manager and callback passed to the constructor.
 */
class OrderDetailWrapperViewBinder extends ItemViewBinder<OrderDetailWrapper, OrderDetailWrapperViewBinder.OrderDetailWrapperViewholder> {

    //region Property
    private IOrderDetailCallBack mCallback;
    /**
     * Supplies the label strings, the row background colors, the quantity keyboard and the
     * addition subviews.
     */
    private Context mContext;
    /**
     * Used only to show the quantity keyboard dialog.
     */
    private FragmentManager fragmentManager;
    //endregion

    //region Contructor
    public OrderDetailWrapperViewBinder(Context context, FragmentManager fragmentManager, IOrderDetailCallBack callBack) {
        mContext = context;
        mCallback = callBack;
        this.fragmentManager = fragmentManager;
    }
    //endregion

    @Override
    protected OrderDetailWrapperViewholder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_order_detail_wrapper, parent, false);
        // The holder binds its views in its own constructor, so each row's views are looked up
        // once and then reused for every item the holder shows.
        return new OrderDetailWrapperViewholder(itemView);
    }

    @Override
    protected void onBindViewHolder(OrderDetailWrapperViewholder holder, OrderDetailWrapper item) {
        // Every bind runs the whole of bindData again, including the redraw requested through
        // notifyItemChanged.
        holder.bindData(item);
    }

    //region innner class
    public class OrderDetailWrapperViewholder extends RecyclerView.ViewHolder {
        /**
         * This field has the same name as RecyclerView.ViewHolder's itemView and hides it. Inside
         * the holder, itemView means the SwipeMenuLayout with id itemview that the generated
         * binding finds.
         */
        SwipeMenuLayout itemView;
        TextView tvItemName;
        TextView tvPromotionAmount;
        TextView tvPrice;
        TextView tvFree;
        LinearLayout lnAdditionDetail;
        TextView tvEditQuantity;
        CCRoundButton btnSub;
        CCRoundButton btnAdd;
        AppCompatImageView btnDelete;

        /**
         * Holds the last bound item. The click handlers use the item captured at bind time instead
         * of this field.
         */
        OrderDetailWrapper mOrderDetailWrapper;

        public OrderDetailWrapperViewholder(View itemView) {
            super(itemView);
            // Fills the fields above through the generated ViewBinding class. The fields are
            // package-private so that class can assign them.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderDetailWrapper item) {
            // Shows the unit price, not the line amount.
            tvPrice.setText(NumberFormatUtils.formatMoneyBySymbol(item.getOrderDetail().getUnitPrice()));

            //Bind promotion
            if (item.getOrderDetail().getPromotionAmount() > 0) {
                tvPromotionAmount.setVisibility(View.VISIBLE);
                // For example, rate 10 and amount 5000 show the sale label, then " (10%): ", then
                // 5000 in money format. A rate of zero drops the percent part.
                if (item.getOrderDetail().getPromotionRate() > 0) {
                    tvPromotionAmount.setText(mContext.getString(R.string.label_sale)
                            + " (" + NumberFormatUtils.getPercentWithDoubleForCalculator(item.getOrderDetail().getPromotionRate())
                            + "%): "
                            + NumberFormatUtils.formatMoneyBySymbol(item.getOrderDetail().getPromotionAmount()));
                } else {
                    tvPromotionAmount.setText(mContext.getString(R.string.label_sale)
                            + ": " + NumberFormatUtils.formatMoneyBySymbol(item.getOrderDetail().getPromotionAmount()));
                }
            } else {
                tvPromotionAmount.setVisibility(View.GONE);
            }
            tvEditQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getOrderDetail().getQuantity()));

            // Bind OrderDetail info
            mOrderDetailWrapper = item;
            String tempName = item.getOrderDetail().getItemName();
            // The size name becomes a prefix only when a size name and a size ID are both present
            // and the line uses sizes. For example, size L and item Coffee show as "(L)Coffee".
            if (!MISACommon.isNullOrEmpty(item.getOrderDetail().getItemSizeName()) && item.getOrderDetail().isUseSize() && !MISACommon.isNullOrEmpty(item.getOrderDetail().getItemSizeID())) {
                tempName = String.format("(%s)%s", item.getOrderDetail().getItemSizeName(), item.getOrderDetail().getItemName());
            }
            tvItemName.setText(tempName);
            // The note row shows when either the description or the addition description is
            // non-null and non-empty, and getDescription merges the two.
            if ((item.getOrderDetail().getAdditionDescription() != null && !item.getOrderDetail().getAdditionDescription().equals("")) ||
                    (item.getOrderDetail().getDescription() != null && !item.getOrderDetail().getDescription().equals(""))) {
                String descriptionStr = getDescription(item.getOrderDetail());
                tvFree.setVisibility(View.VISIBLE);
                // For example, description "less ice" and addition description "no sugar" show as
                // "*less ice, no sugar*".
                tvFree.setText(String.format("*%s*", descriptionStr));
            } else {
                tvFree.setVisibility(View.GONE);
            }
            if (lnAdditionDetail != null) {
                bindAdditionOrderDetail(item);
            }
            // The listeners are replaced on every bind, so each one acts on the item from the
            // latest bind.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("ORDER_DETAIL_Tang_so_luong_mon", new Bundle());
                        MISACommon.disableView(v);
                        MISACommon.hideKeyBoard(v, v.getContext());
                        OrderDetail orderDetail = item.getOrderDetail();
                        if (orderDetail != null) {
                            double oldQuantity = orderDetail.getQuantity();
                            // The quantity rises by exactly one. The amount is then recomputed as
                            // unit price times the new quantity, so 25000 at quantity 3 gives
                            // 75000.
                            double currentQuantity = oldQuantity + 1;
                            orderDetail.setQuantity(currentQuantity);
                            // The decrease button is re-enabled at once. The redraw requested
                            // below then sets its final state from the new quantity.
                            btnSub.setAlpha(1f);
                            btnSub.setEnabled(true);
                            orderDetail.setAmount(KidCal.mul(orderDetail.getUnitPrice(), currentQuantity).get());
                            // Lines still in ADD mode stay in ADD mode, and any other mode becomes
                            // EDIT.
                            if (orderDetail.getEditMode() != EditMode.ADD.getValue()) {
                                orderDetail.setEditMode(EditMode.EDIT.getValue());
                            }
                            // This must run after setQuantity, because it rescales the additions
                            // from oldQuantity to the quantity now stored on the order detail.
                            updateAdditionItemQuantity(item, oldQuantity);
                            getAdapter().notifyItemChanged(getAdapterPosition());
                            if (mCallback != null) {
                                // The callback receives the change, here +1, not the new quantity.
                                mCallback.onQuantityChanged(item, 1);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            btnSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("ORDER_DETAIL_Giam_so_luong_mon", new Bundle());
                        MISACommon.disableView(v);
                        MISACommon.hideKeyBoard(v, v.getContext());
                        OrderDetail orderDetail = item.getOrderDetail();
                        if (orderDetail != null) {
                            double oldQuantity = orderDetail.getQuantity();
                            // Nothing here stops the quantity from falling. The only guard is that
                            // the button is disabled whenever the quantity is 1 or less, both just
                            // below and in bindData.
                            double currentQuantity = oldQuantity - 1;
                            orderDetail.setQuantity(currentQuantity);
                            orderDetail.setAmount(KidCal.mul(orderDetail.getUnitPrice(), currentQuantity).get());
                            if (orderDetail.getEditMode() != EditMode.ADD.getValue()) {
                                orderDetail.setEditMode(EditMode.EDIT.getValue());
                            }
                            updateAdditionItemQuantity(item, oldQuantity);
                            // getAdapterPosition is read at click time, so the redraw targets the
                            // row's current position.
                            getAdapter().notifyItemChanged(getAdapterPosition());
                            if (mCallback != null) {
                                mCallback.onQuantityChanged(item, -1);
                            }
                            if (currentQuantity <= 1) {
                                btnSub.setEnabled(false);
                                btnSub.setAlpha(0.5f);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            tvEditQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("ORDER_DETAIL_Thay_doi_so_luong_mon", new Bundle());
                        MISACommon.disableView(v);
                        MISACommon.hideKeyBoard(v, v.getContext());
                        double currentQuantity = item.getOrderDetail().getQuantity();
                        // Opens the keyboard starting at the current quantity. The accept handler
                        // reads the same captured item.
                        KeyboardGeneralDialog keyboardDialog = new KeyboardGeneralDialog(mContext, currentQuantity, 1d, mContext.getString(R.string.common_label_enter_quantity),
                                new KeyboardGeneralDialog.OnClickKeyboardDialog() {
                                    @Override
                                    public void onClickAccept(KeyboardGeneralDialog dialog, Double value) {
                                        try {
                                            OrderDetail orderDetail = item.getOrderDetail();
                                            double oldQuantity = orderDetail.getQuantity();
                                            orderDetail.setQuantity(value);
                                            orderDetail.setAmount(KidCal.mul(orderDetail.getUnitPrice(), value.doubleValue()).get());
                                            if (orderDetail.getEditMode() != EditMode.ADD.getValue()) {
                                                orderDetail.setEditMode(EditMode.EDIT.getValue());
                                            }
                                            updateAdditionItemQuantity(item, oldQuantity);
                                            getAdapter().notifyItemChanged(getAdapterPosition());
                                            if (mCallback != null) {
                                                // Reports the difference: changing 3 to 5 passes 2,
                                                // and changing 5 to 1 passes -4.
                                                mCallback.onQuantityChanged(item, value - oldQuantity);
                                            }
                                            if (value <= 1) {
                                                btnSub.setEnabled(false);
                                                btnSub.setAlpha(0.5f);
                                            } else {
                                                btnSub.setEnabled(true);
                                                btnSub.setAlpha(1.f);
                                            }
                                            // The dialog is dismissed only when every step above
                                            // succeeds. If one throws, it stays open after the
                                            // exception is handled.
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            MISACommon.handleException(e);
                                        }
                                    }

                                    @Override
                                    public void onClickCancel(KeyboardGeneralDialog dialog, Double value) {
                                        dialog.dismiss();
                                    }
                                }, EnumKeyboard.QUANTITY);
                        keyboardDialog.show(fragmentManager, "");
                    } catch (Exception exp) {
                        MISACommon.handleException(exp);
                    }
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("ORDER_DETAIL_Xoa_mon", new Bundle());
                        MISACommon.disableView(v);
                        MISACommon.hideKeyBoard(v, v.getContext());
                        if (mCallback != null) {
                            // Nothing changes locally; removing the row is up to the callback.
                            mCallback.onDeleteOrderDetail(item);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            int detailStatus = item.getOrderDetail().getDetailStatus();
            boolean enabledClick;
            // Only SENT and CANCELED lines become read-only. Their quantity controls are disabled,
            // their texts drop to half opacity and the row gets a grey background.
            if (EOrderDetailStatus.getOrderDetailStatus(detailStatus) == EOrderDetailStatus.SENT || EOrderDetailStatus.getOrderDetailStatus(detailStatus) == EOrderDetailStatus.CANCELED) {
                btnAdd.setEnabled(false);
                btnSub.setEnabled(false);
                tvEditQuantity.setEnabled(false);
                btnAdd.setAlpha(0.5F);
                btnSub.setAlpha(0.5F);
                tvFree.setAlpha(0.5F);
                lnAdditionDetail.setAlpha(0.5F);
                tvItemName.setAlpha(0.5F);
                tvEditQuantity.setAlpha(0.5F);
                tvPrice.setAlpha(0.5F);
                tvPromotionAmount.setAlpha(0.5F);
                enabledClick = false;
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.greyLight200));
            } else {
                btnAdd.setEnabled(true);
                btnSub.setEnabled(true);
                tvEditQuantity.setEnabled(true);
                btnAdd.setAlpha(1.0F);
                btnSub.setAlpha(1.0F);
                tvFree.setAlpha(1.0F);
                lnAdditionDetail.setAlpha(1.0F);
                tvItemName.setAlpha(1.0F);
                tvEditQuantity.setAlpha(1.0F);
                tvPrice.setAlpha(1.0F);
                tvPromotionAmount.setAlpha(1.0F);
                enabledClick = true;
                itemView.setClickable(true);
                itemView.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
            }

            // Only editable rows open on tap. Read-only rows lose any listener left over from an
            // earlier bind of this recycled holder.
            if (enabledClick) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            MISACommon.disableView(view);
                            mCallback.onOrderDetailClick(item);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }

            // Sent or canceled items keep the decrease button disabled
            btnSub.setEnabled(enabledClick && item.getOrderDetail().getQuantity() > 1);
            // The alpha follows the same rule as the enabled state set just above. Both run last,
            // so they override the status branch: an editable row with quantity 1 still shows a
            // dimmed, disabled decrease button.
            btnSub.setAlpha(enabledClick && item.getOrderDetail().getQuantity() > 1 ? 1.0F : 0.5F);
        }

        /**
         * Rebuilds the addition list under the row. It calls removeAllViews first because a
         * recycled holder still holds the views of its previous item.
         */
        private void bindAdditionOrderDetail(OrderDetailWrapper orderDetailWrapper) {
            List<OrderDetail> additionOrrderDetailList = orderDetailWrapper.getAdditionNonFreeList();
            lnAdditionDetail.removeAllViews();
            if (additionOrrderDetailList != null && !additionOrrderDetailList.isEmpty()) {
                lnAdditionDetail.setVisibility(View.VISIBLE);
                for (OrderDetail orderDetail : additionOrrderDetailList) {
                    // Entries marked DELETE are skipped. The container still stays visible when
                    // the list is non-empty, even if every entry was skipped.
                    if (orderDetail.getEditMode() != EditMode.DELETE.getValue()) {
                        AdditionOrderDetailView additionView = new AdditionOrderDetailView(mContext);
                        additionView.bindData(orderDetail.getItemName(), orderDetail.getQuantity(), orderDetail.getAmount());
                        lnAdditionDetail.addView(additionView);
                    }
                }
            } else {
                lnAdditionDetail.setVisibility(View.GONE);
            }
        }
    }
    //endregion

    //region Interface:
    public interface IOrderDetailCallBack {
        /**
         * quantityChangedValue is the new quantity minus the old one, so it can be positive or
         * negative.
         */
        void onQuantityChanged(OrderDetailWrapper orderDetailWrapper, double quantityChangedValue);
        void onDeleteOrderDetail(OrderDetailWrapper orderDetailWrapper);
        void onOrderDetailClick(OrderDetailWrapper orderDetailWrapper);
    }
    //endregion

    //region Method
    private void updateAdditionItemQuantity(final OrderDetailWrapper item, double oldQuantity) {
        // Keeps each non-free addition in the same ratio to the main line. The per-unit quantity
        // is the addition quantity divided by oldQuantity, then multiplied by the new main
        // quantity. For example, main 2 with addition 4 gives 2 per unit, so raising main to 3
        // sets the addition to 6 and its amount to unit price times 6.
        List<OrderDetail> additionList = item.getAdditionNonFreeList();
        if (additionList != null) {
            for (OrderDetail addItem : additionList) {
                KidCal additionOldQuantity = KidCal.div(addItem.getQuantity(), oldQuantity);
                KidCal newQuantity = KidCal.mul(additionOldQuantity.get(), item.getOrderDetail().getQuantity());
                addItem.setQuantity(newQuantity.get());
                if (addItem.getEditMode() != EditMode.ADD.getValue()) {
                    addItem.setEditMode(EditMode.EDIT.getValue());
                }
                KidCal amount = KidCal.mul(addItem.getUnitPrice(), newQuantity.get());
                addItem.setAmount(amount.get());
                // The entry in the child order detail list with the same orderDetailID gets the
                // same quantity and amount, so both lists agree. The first match ends the search.
                List<OrderDetail> orderDetailList = item.getChildOrderDetail();
                if (orderDetailList != null) {
                    for (OrderDetail orderDetail : orderDetailList) {
                        if (TextUtils.equals(orderDetail.getOrderDetailID(), addItem.getOrderDetailID())) {
                            orderDetail.setQuantity(addItem.getQuantity());
                            orderDetail.setAmount(addItem.getAmount());
                            if (addItem.getEditMode() != EditMode.ADD.getValue()) {
                                addItem.setEditMode(EditMode.EDIT.getValue());
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the description and the addition description with ", ". It returns whichever one is
     * present when only one is, and an empty string when both are null or empty.
     */
    private String getDescription(OrderDetail orderDetail) {
        String description = orderDetail.getDescription();
        String additionDescription = orderDetail.getAdditionDescription();
        if (!MISACommon.isNullOrEmpty(description)) {
            if (!MISACommon.isNullOrEmpty(additionDescription)) {
                description += ", " + additionDescription;
            }
        } else if (!MISACommon.isNullOrEmpty(additionDescription)) {
            description = additionDescription;
        } else {
            description = "";
        }
        return description;
    }
    //endregion
}
