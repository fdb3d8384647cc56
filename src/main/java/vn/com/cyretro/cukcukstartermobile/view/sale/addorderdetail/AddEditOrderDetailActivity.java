/*
 * Edits one order line before it goes back to the sale screen. initData takes the row from the
 * intent, or a new row reaches the field through onAddNewOrderDetail. The addition fragment and
 * size choices then change that same wrapper through the presenter, and quantity edits here scale
 * the child additions along with the parent. Save applies the final quantity, validates any
 * discount through the presenter, marks the row edited and returns it as JSON; cancel returns
 * nothing. mOrderDetailWrapper is the single state everything reads and mutates.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.bussiness.OrderDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;
import vn.com.cyretro.cukcukstartermobile.customview.MultiStateToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.ToggleButton;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.additionitem.AdditionItemFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Màn hình thêm/sửa một dòng món: số lượng, size, món thêm, ghi chú, giảm giá.
 * Nhận KEY_BUNDLE_INVENTORY_ITEM (món mới) hoặc KEY_BUNDLE_ORDER_DETAIL_WRAPPER (sửa dòng), trả về
 * dòng món dạng JSON trong KEY_BUNDLE_ORDER_DETAIL_WRAPPER.
 */
public class AddEditOrderDetailActivity extends BaseMVPActivity<IAddEditOrderDetailContract.Presenter>
        implements IAddEditOrderDetailContract.View, AdditionItemFragment.ICallback {
    private static final String KEY_BUNDLE_INVENTORY_ITEM = "KEY_BUNDLE_INVENTORY_ITEM";
    private static final String KEY_FOCUS_ON_PROMOTION = "KEY_FOCUS_ON_PROMOTION";
    private static final String KEY_FOCUS_ON_NOTE = "KEY_FOCUS_ON_NOTE";
    private static final String KEY_BUNDLE_ORDER_DETAIL_WRAPPER = "KEY_BUNDLE_ORDER_DETAIL_WRAPPER";

    /**
     * Giá trị của togglePromotion: 0 = giảm theo %, 1 = giảm theo số tiền
     */
    private static final int PROMOTION_PERCENT = 0;

    @BindView(R.id.edtAmount)
    CustomEditTextMoney edtAmount;
    @BindView(R.id.edtQuantity)
    CustomEditTextMoney edtQuantity;
    @BindView(R.id.scrMain)
    ScrollView scrMain;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.btn_sub)
    CCRoundButton btnSub;
    @BindView(R.id.btn_add)
    CCRoundButton btnAdd;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.lnMain)
    LinearLayout lnMain;
    @BindView(R.id.lnPromotion)
    LinearLayout lnPromotion;
    @BindView(R.id.togglePromotion)
    MultiStateToggleButton togglePromotion;

    /**
     * The row being edited, set from the intent or by onAddNewOrderDetail; if it is still null,
     * initData closes the screen.
     */
    private OrderDetailWrapper mOrderDetailWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_edit_order_detail;
    }

    @Override
    protected IAddEditOrderDetailContract.Presenter createPresenter() {
        return new AddEditOrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        edtQuantity.setKeyboardType(EnumKeyboard.QUANTITY);
        edtQuantity.setViewContent(lnMain);
        edtAmount.setViewContent(lnMain);
        // The promotion row shows only when the store option allows promotions, and both save and
        // the focus extra check this visibility.
        lnPromotion.setVisibility(MISACommon.getDBOption().isUsePromotion() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        try {
            Intent intent = getIntent();
            // An incoming row arrives as a Serializable extra, while the result goes back as a
            // JSON string under the same key.
            if (intent.hasExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER)) {
                mOrderDetailWrapper = (OrderDetailWrapper) intent.getSerializableExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER);
            } else {
                // For a new item the presenter builds the row, which must reach
                // onAddNewOrderDetail before the null check below or the screen closes.
                mPresenter.addInventoryItem((InventoryItem) intent.getSerializableExtra(KEY_BUNDLE_INVENTORY_ITEM));
            }
            // Closing here avoids binding a missing row, e.g. when neither extra was usable.
            if (mOrderDetailWrapper == null) {
                finish();
                return;
            }
            bindData();
            // The addition fragment gets the same wrapper and this activity as its callback, so
            // its changes flow back through the presenter methods below.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frContainer, AdditionItemFragment.newInstance(mOrderDetailWrapper, this))
                    .commit();
            // Promotion focus wins over note focus when both extras are set, but only if the
            // promotion row is visible; otherwise the note extra is checked.
            if (intent.getBooleanExtra(KEY_FOCUS_ON_PROMOTION, false) && lnPromotion.getVisibility() == View.VISIBLE) {
                focusOn(lnPromotion, edtAmount.edtAmount);
            } else if (intent.getBooleanExtra(KEY_FOCUS_ON_NOTE, false)) {
                focusOn(edtDescription, edtDescription);
                MISACommon.showKeyBoard(edtDescription, this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị thông tin dòng món
     */
    private void bindData() {
        OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
        tvItemName.setText(orderDetail.getItemName());
        showItemPrice();
        edtQuantity.setValue(orderDetail.getQuantity());
        // The starting quantity is also published to a static field on MainActivity.
        MainActivity.mParentQuantity = orderDetail.getQuantity();
        edtDescription.setText(orderDetail.getDescription());
        // Percent mode is chosen unless there is only an amount discount. Rate 10 gives percent
        // showing 10, rate 0 with amount 5000 gives money showing 5000, and no discount at all
        // gives percent showing 0.
        boolean isPercent = orderDetail.getPromotionRate() > 0 || orderDetail.getPromotionAmount() <= 0;
        togglePromotion.setValue(isPercent ? PROMOTION_PERCENT : 1);
        edtAmount.setKeyboardType(isPercent ? EnumKeyboard.PERCENTAGE : EnumKeyboard.MONEY);
        edtAmount.setValue(isPercent ? orderDetail.getPromotionRate() : orderDetail.getPromotionAmount());
        // Switching the toggle changes only the keyboard; the typed value is kept and read as
        // percent or money at save time.
        togglePromotion.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                edtAmount.setKeyboardType(value == PROMOTION_PERCENT ? EnumKeyboard.PERCENTAGE : EnumKeyboard.MONEY);
            }
        });
    }

    private void showItemPrice() {
        tvItemPrice.setText(NumberFormatUtils.getUnitPriceWithDouble(mOrderDetailWrapper.getOrderDetail().getUnitPrice()));
    }

    private void focusOn(final View target, final View focusView) {
        // Posted to the scroll view's queue so it runs after pending layout, when getTop gives the
        // target's real position inside the scroll content.
        scrMain.post(new Runnable() {
            @Override
            public void run() {
                scrMain.smoothScrollTo(0, target.getTop());
                focusView.requestFocus();
            }
        });
    }

    /**
     * Đổi số lượng món, số lượng các món thêm đổi theo cùng tỉ lệ
     */
    private void changeQuantity(double quantity) {
        OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
        double oldQuantity = orderDetail.getQuantity();
        // Zero, negative or unchanged values change nothing, and the field is reset to the current
        // quantity, e.g. typing 0 reverts the display to the old count.
        if (quantity > 0 && quantity != oldQuantity) {
            orderDetail.setQuantity(quantity);
            orderDetail.setAmount(KidCal.mul(orderDetail.getUnitPrice(), quantity).get());
            for (OrderDetail child : mOrderDetailWrapper.getChildOrderDetail()) {
                // Children keep their ratio to the parent. A child of 4 under a parent going from
                // 2 to 3 becomes 4 / 2 * 3 = 6, and its amount is then recomputed from its unit
                // price.
                child.setQuantity(KidCal.div(child.getQuantity(), oldQuantity).mul(quantity).get());
                child.setAmount(KidCal.mul(child.getUnitPrice(), child.getQuantity()).get());
                // Only children in NONE mode are switched to EDIT; ADD and other modes are left as
                // they are.
                if (EditMode.getEditMode(child.getEditMode()) == EditMode.NONE) {
                    child.setEditMode(EditMode.EDIT.getValue());
                }
            }
        }
        edtQuantity.setValue(orderDetail.getQuantity());
    }

    @OnClick(R.id.btn_sub)
    void onSubQuantity(View view) {
        MISACommon.disableView(view);
        double quantity = mOrderDetailWrapper.getOrderDetail().getQuantity();
        // The minus button stops at 1. Lower values can only be typed, and changeQuantity still
        // rejects zero or less.
        if (quantity > 1) changeQuantity(quantity - 1);
    }

    @OnClick(R.id.btn_add)
    void onAddQuantity(View view) {
        MISACommon.disableView(view);
        changeQuantity(mOrderDetailWrapper.getOrderDetail().getQuantity() + 1);
    }

    @OnClick(R.id.tvSave)
    void save(View view) {
        try {
            MISACommon.disableView(view);
            edtQuantity.hideCaculator();
            edtAmount.hideCaculator();
            // The typed quantity is applied before the discount, so the wrapper passed to
            // discountItem already carries the new quantity and amount.
            changeQuantity(edtQuantity.getAmontValue());
            OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
            // When the presenter rejects the discount, save stops here and the screen stays open.
            if (lnPromotion.getVisibility() == View.VISIBLE
                    && !mPresenter.discountItem(orderDetail.getOrderDetailID(), edtAmount.getAmontValue(),
                    togglePromotion.getValue() == PROMOTION_PERCENT, mOrderDetailWrapper)) {
                return;
            }
            orderDetail.setDescription(edtDescription.getText().toString().trim());
            // A new row keeps ADD; any other row is marked EDIT on save, even if nothing changed.
            if (EditMode.getEditMode(orderDetail.getEditMode()) != EditMode.ADD) {
                orderDetail.setEditMode(EditMode.EDIT.getValue());
            }
            // The non-free addition list is rebuilt from the current children so it matches any
            // quantity or selection changes.
            mOrderDetailWrapper.setAdditionNonFreeList(OrderDetailBusiness.getAdditionNonFreeList(mOrderDetailWrapper.getChildOrderDetail()));
            Intent intent = new Intent();
            intent.putExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER, new Gson().toJson(mOrderDetailWrapper));
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        edtQuantity.hideCaculator();
        edtAmount.hideCaculator();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onAddNewOrderDetail(OrderDetailWrapper orderDetailWrapper) {
        mOrderDetailWrapper = orderDetailWrapper;
    }

    @Override
    public void onDiscountResult(EDiscountResult failReason) {
        // Only the amount-too-large reason shows a message; other reasons are ignored here.
        if (failReason == EDiscountResult.VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT) {
            MISAToastInfo.showToast(this, getString(R.string.msg_money_sale_not_more_total_inventory_detail), false);
        }
    }

    @Override
    public void onAdditionItemChangeQuantity(InventoryItemAddition addition) {
        mPresenter.changeQuantityAdditionForCurrentItems(mOrderDetailWrapper, addition);
    }

    @Override
    public void onAdditionItemClick(InventoryItemAddition addition) {
        mPresenter.selectAdditionForCurrentItems(mOrderDetailWrapper, addition);
    }

    @Override
    public void onSizeClick(String itemSizeName, String itemSizeID, double price) {
        mPresenter.selectItemSizeForCurrentItems(mOrderDetailWrapper, itemSizeName, itemSizeID, price);
        // The size carries its own price, so the price label is refreshed after the presenter
        // updates the row.
        showItemPrice();
    }
}
