/*
 * Drives a form for creating or editing one inventory item: name, price, unit, category, picture
 * and, when the restaurant type is TRA_SUA, prices per S, M and L size with a default size.
 * initData reads the fragment arguments, shows or hides the size panel and asks the presenter to
 * load units, categories and sizes. onStaticDataLoaded then fills the spinners, hands the lists
 * back to the presenter and binds the item according to the edit mode. onSave builds an
 * InventoryItem from the widgets and passes it, with mSaleByItemSizeSelectList, to the presenter,
 * whose answer in onSaveInventoryItemResult closes the screen. Back presses compare the form with
 * the argument snapshot and ask before discarding changes.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.bussiness.InventoryItemBussiness;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCSpinnerWithButton;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.SizeBottleView;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardGeneralDialog;
import vn.com.cyretro.cukcukstartermobile.entity.AddEditInventoryItemStaticData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.view.common.selectimage.SelectPictureActivity;
import vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage.CropImageFragment;
import vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage.LoadScaledImageTask;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.FileUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class AddEditInventoryItemFragment extends BaseMVPFragment<IAddEditInventoryItemContract.IPresenter>
        implements IAddEditInventoryItemContract.IView {
    /**
     * Argument keys written by the newInstance overloads and read back in initArguments, each one
     * only if it is present in the bundle.
     */
    private static final String KEY_BUNDLE_SCREEN_TYPE_ACTIVITY = "KEY_BUNDLE_SCREEN_TYPE_ACTIVITY";
    private static final String KEY_BUNDLE_INVENTORY_ITEM = "KEY_BUNDLE_INVENTORY_ITEM";
    private static final String KEY_BUNDLE_CATEGORY_POSITION = "KEY_BUNDLE_CATEGORY_POSITION";
    private static final String KEY_BUNDLE_EDIT_MODE = "KEY_BUNDLE_EDIT_MODE";
    private static final String KEY_BUNDLE_CATEGORY_ID = "KEY_BUNDLE_CATEGORY_ID";
    private static final String KEY_BUNDLE_RESTAURANT_TYPE = "KEY_BUNDLE_RESTAURANT_TYPE";


    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgInventoryItemAvatar)
    AppCompatImageView imgInventoryItemAvatar;
    @BindView(R.id.rlChooseImage)
    FrameLayout rlChooseImage;
    @BindView(R.id.tvInventoryItemName)
    EditTextInput tvInventoryItemName;
    @BindView(R.id.ccetPrice)
    CCEditText ccetPrice;
    @BindView(R.id.ccswbUnit)
    CCSpinnerWithButton<Unit> ccswbUnit;
    @BindView(R.id.ccswbCategory)
    CCSpinnerWithButton<InventoryItemCategory> ccswbCategory;
    @BindView(R.id.csMoreOptionDrinkTear)
    View csMoreOptionDrinkTear;
    @BindView(R.id.swItemBySize)
    SwitchCompat swItemBySize;
    @BindView(R.id.sbvSizeS)
    SizeBottleView sbvSizeS;
    @BindView(R.id.sbvSizeM)
    SizeBottleView sbvSizeM;
    @BindView(R.id.sbvSizeL)
    SizeBottleView sbvSizeL;
    @BindView(R.id.groupDefaultSize)
    Group groupDefaultSize;
    @BindView(R.id.groupPrice)
    LinearLayout groupPrice;
    @BindView(R.id.ccswDefaultSize)
    CCSpinnerWithButton<ItemSize> ccswDefaultSize;


    /**
     * màn hình đang được thêm hay sửa
     */
    private EditMode mEditMode;

    /**
     * thông tin  mặt hàng thêm mới
     */
    InventoryItem mInventoryItem;
    /**
     * thông tin mặt hàng cũ trước khi sửa
     */
    InventoryItem mInventoryItemOrigial;

    /**
     * vị trí trong table dm mặt hàng
     */

    private int mCatagoryPosition;
    /**
     * category id
     */
    private String mCatagoryId = "";
    /**
     * ID mặt hàng truyền vào
     */
    private String mInventoryItemID;
    /**
     * tên ảnh được chọn
     */
    private String mImageItemNameSelected;


    /**
     * Restaurant type resolved from mRestaurantType in initArguments; TRA_SUA is the only value
     * that turns on the size panel and the per-size price paths in onSave and
     * checkInventoryNeedToSaveOnBack.
     */
    private ERestaurantType mEnumRestaurantType;

    /**
     * Raw restaurant type taken from the arguments; it stays 0 when the key is absent, and that 0
     * is still passed to ERestaurantType.getRestaurantType.
     */
    int mRestaurantType;

    /**
     * mSaleByItemSizeList : lưu dữ liệu dm mặt hang cho size trong qtr
     */
    List<ItemSizeMap> mSaleByItemSizeList = null;
    /**
     * danh sách size được chọn cho mặt hàng
     */
    List<ItemSizeMap> mSaleByItemSizeSelectList = null;


    /**
     * True: màn hình mở từ activity , False :màn hình mở từ 1 fragment khác
     */
    private boolean isTypeActivity;

    /**
     * dữ liệu ngành hàng cũ
     */
    List<InventoryItemCategory> mListCategory;

    /**
     * kích thước danh sáh các hàng trong danh mục, để set mặc định giá trị vị trí mới cho material mới thêm
     */
    int currentCategotyListSize = 25;

    // kích thước được chọn
    String defaultSize;






    /**
     * getinstance
     *
     * @param sizeClone
     * @param isTypeActivity
     * @return
     */
    public static AddEditInventoryItemFragment newInstance(InventoryItem sizeClone, int catagoryPosition, EditMode editMode, int restaurantType, boolean isTypeActivity) {
        // Stores the category as a list position; mCatagoryId then keeps its empty default, so
        // setupSpinnerCategory selects the category by this position.
        Bundle b = new Bundle();
        b.putSerializable(KEY_BUNDLE_INVENTORY_ITEM, sizeClone);
        b.putInt(KEY_BUNDLE_CATEGORY_POSITION, catagoryPosition);
        b.putSerializable(KEY_BUNDLE_EDIT_MODE, editMode);
        b.putInt(KEY_BUNDLE_RESTAURANT_TYPE, restaurantType);
        b.putBoolean(KEY_BUNDLE_SCREEN_TYPE_ACTIVITY, isTypeActivity);
        AddEditInventoryItemFragment f = new AddEditInventoryItemFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Stores the category by ID instead of position; setupSpinnerCategory searches the loaded
     * categories for it and, if none matches, leaves the category spinner's selection as it was.
     */
    public static AddEditInventoryItemFragment newInstance(InventoryItem sizeClone, String catagoryId, EditMode editMode, int restaurantType, boolean isTypeActivity) {
        Bundle b = new Bundle();
        b.putSerializable(KEY_BUNDLE_INVENTORY_ITEM, sizeClone);
        b.putString(KEY_BUNDLE_CATEGORY_ID, catagoryId);
        b.putSerializable(KEY_BUNDLE_EDIT_MODE, editMode);
        b.putInt(KEY_BUNDLE_RESTAURANT_TYPE, restaurantType);
        b.putBoolean(KEY_BUNDLE_SCREEN_TYPE_ACTIVITY, isTypeActivity);
        AddEditInventoryItemFragment f = new AddEditInventoryItemFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected IAddEditInventoryItemContract.IPresenter createPresenter() {
        // The presenter gets this fragment as its view and a model built on the host activity, so
        // the IView callbacks below are how loaded and saved data come back here.
        return new IAddEditInventoryItemPresenterImpl(this, new IAddEditInventoryItemModelImpl(getActivity()));
    }

    @Override
    protected void initData() {
        // Order matters: configUIByType reads the restaurant type and bindStaticData reads the
        // passed item, and initArguments sets both.
        try {
            initArguments();
            configUIByType();
            bindStaticData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * lấy dữ liệu danh sách đơn vị tính
     */
    private void bindStaticData() {
        try {
            // The ID sent is the passed item's inventory item ID, or null when no item came in the
            // arguments; the presenter answers through onStaticDataLoaded.
            String catagoryId = null;
            if (this.mInventoryItem != null) {
                catagoryId = this.mInventoryItem.getInventoryItemID();
            }
            this.mPresenter.loadStaticData(catagoryId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * config giao diện theo loại hinh cửa hàng
     */
    private void configUIByType() {
        try {
            // With a null type the panel keeps the visibility it has in the layout.
            if (this.mEnumRestaurantType != null) {
                switch (this.mEnumRestaurantType) {
                    case TRA_SUA:
                        csMoreOptionDrinkTear.setVisibility(View.VISIBLE);
                        break;
                    default:
                        csMoreOptionDrinkTear.setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * config và hiển thị view tùy môi loại hình cửa hàng
     */
    private void configAndDisplayDrinkTearOptionView() {
        // Needs static data first, since mappingSaleByItemToView fills the size views and the
        // selected list from mSaleByItemSizeList. The size views are enabled only while the switch
        // is on, whatever the restaurant type.
        boolean isBubbleTea = this.mEnumRestaurantType == ERestaurantType.TRA_SUA;
        boolean isCheckedItemBySize = swItemBySize.isChecked();
        sbvSizeS.setEnabled(isCheckedItemBySize);
        sbvSizeM.setEnabled(isCheckedItemBySize);
        sbvSizeL.setEnabled(isCheckedItemBySize);
        if (isBubbleTea) {
            this.csMoreOptionDrinkTear.setVisibility(View.VISIBLE);
            // bind dữ liệu lên check box và giá theo byze
            mappingSaleByItemToView();
            // Switch on means prices come from the size views and the default size row, so the
            // single price row is hidden; switch off is the reverse. The switch listener set in
            // initView applies the same visibility on every later toggle.
            if (isCheckedItemBySize) {
                this.sbvSizeS.setVisibility(View.VISIBLE);
                this.sbvSizeM.setVisibility(View.VISIBLE);
                this.sbvSizeL.setVisibility(View.VISIBLE);
                groupDefaultSize.setVisibility(View.VISIBLE);
                groupPrice.setVisibility(View.GONE);
            } else {
                this.sbvSizeS.setVisibility(View.GONE);
                this.sbvSizeM.setVisibility(View.GONE);
                this.sbvSizeL.setVisibility(View.GONE);
                groupDefaultSize.setVisibility(View.GONE);
                groupPrice.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside TRA_SUA the size rows and default size group stay hidden and the single
            // price row is used, matching the single-price path in onSave.
            this.csMoreOptionDrinkTear.setVisibility(View.GONE);
            groupDefaultSize.setVisibility(View.GONE);
            groupPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * gán dữ liệu lên view size theo {@link #mSaleByItemSizeList}
     */
    private void mappingSaleByItemToView() {
        try {
            // Each size map is routed to a view by exact name match; a name other than S, M or L
            // binds to no view but, if selected, still joins the selected list.
            // mSaleByItemSizeSelectList must already exist (onStaticDataLoaded creates it),
            // otherwise the add throws and is caught below.
            if (this.mSaleByItemSizeList != null) {
                for (ItemSizeMap itemSizeMap : this.mSaleByItemSizeList) {
                    if (TextUtils.equals(itemSizeMap.getItemSizeName(), "S")) {
                        this.sbvSizeS.setData(itemSizeMap);
                        this.sbvSizeS.setChecked(itemSizeMap.isSelected());
                        this.sbvSizeS.setPrice(itemSizeMap.getPrice());
                    } else if (TextUtils.equals(itemSizeMap.getItemSizeName(), "M")) {
                        this.sbvSizeM.setData(itemSizeMap);
                        this.sbvSizeM.setChecked(itemSizeMap.isSelected());
                        this.sbvSizeM.setPrice(itemSizeMap.getPrice());
                    } else if (TextUtils.equals(itemSizeMap.getItemSizeName(), "L")) {
                        this.sbvSizeL.setData(itemSizeMap);
                        this.sbvSizeL.setChecked(itemSizeMap.isSelected());
                        this.sbvSizeL.setPrice(itemSizeMap.getPrice());
                    }
                    // Selected entries seed mSaleByItemSizeSelectList, which checkItemSize later
                    // edits and onSave sends to the presenter.
                    if (itemSizeMap.isSelected()) {
                        this.mSaleByItemSizeSelectList.add(itemSizeMap);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initArguments() {
        try {
            // Each key is read only if present, so absent values keep the field defaults: position
            // 0, empty category ID, null edit mode, restaurant type 0 and isTypeActivity false.
            if (getArguments() != null) {
                if (getArguments().containsKey(KEY_BUNDLE_INVENTORY_ITEM)) {
                    // The item and its clone form the pair compared by
                    // checkInventoryNeedToSaveOnBack; with no item key both stay null and that
                    // method falls back to its new-item checks.
                    this.mInventoryItem = (InventoryItem) getArguments().getSerializable(KEY_BUNDLE_INVENTORY_ITEM);
                    // thông tin cũ trước khi sửa
                    this.mInventoryItemOrigial = MISAClone.getInstance().clone(mInventoryItem, InventoryItem.class);
                }
                if (getArguments().containsKey(KEY_BUNDLE_CATEGORY_POSITION)) {
                    this.mCatagoryPosition = getArguments().getInt(KEY_BUNDLE_CATEGORY_POSITION);
                }
                if (getArguments().containsKey(KEY_BUNDLE_EDIT_MODE)) {
                    this.mEditMode = (EditMode) getArguments().getSerializable(KEY_BUNDLE_EDIT_MODE);
                }
                if (getArguments().containsKey(KEY_BUNDLE_CATEGORY_ID)) {
                    this.mCatagoryId = getArguments().getString(KEY_BUNDLE_CATEGORY_ID);
                }
                if (getArguments().containsKey(KEY_BUNDLE_RESTAURANT_TYPE)) {
                    this.mRestaurantType = getArguments().getInt(KEY_BUNDLE_RESTAURANT_TYPE);
                }
                if (getArguments().containsKey(KEY_BUNDLE_SCREEN_TYPE_ACTIVITY)) {
                    this.isTypeActivity = getArguments().getBoolean(KEY_BUNDLE_SCREEN_TYPE_ACTIVITY);
                }
            }
            // Runs even without arguments, resolving whatever mRestaurantType holds.
            this.mEnumRestaurantType = ERestaurantType.getRestaurantType(this.mRestaurantType);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    protected void initView() {
        try {
            if (getActivity() != null) {
                // The analytics screen name is reported only when the fragment is attached to an
                // activity, since the call takes the activity.
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình thiết lập thêm sửa thực đơn", "Màn hình thiết lập thêm sửa thực đơn");
            }
            // trạng tái ban đầu là thêm mới
            mEditMode = EditMode.ADD;
            // Starts in add state with a fresh item and ID; displayUIInfo switches the title and
            // modes to edit when an existing item is bound.
            this.tvTitle.setText(R.string.label_add_inventory);
            this.mInventoryItem = new InventoryItem();
            this.mInventoryItem.setEditMode(this.mEditMode.getValue());
            this.mInventoryItem.setInventoryItemID(MISACommon.getUUID());

            // sự kiến click
            this.ccswbUnit.setOnValueChangedListener(new CCSpinnerWithButton.IValueChangedListener<Unit>() {
                @Override
                public void onValueChanged(Unit itemSelected, int itemPosition) {

                }
            });
            // Bind listeners supply the text each spinner shows for its items: unit name here,
            // then category name and size name below.
            this.ccswbUnit.setBindListener(new CCSpinnerWithButton.IBindValueListener<Unit>() {
                @Override
                public String getValue(Unit item) {
                    return item.getUnitName();
                }
            });

            // Changing category asks the presenter for that category's item sizes; the guard skips
            // the call while no presenter exists.
            this.ccswbCategory.setOnValueChangedListener(new CCSpinnerWithButton.IValueChangedListener<InventoryItemCategory>() {
                @Override
                public void onValueChanged(InventoryItemCategory itemSelected, int itemPosition) {
                    if (mPresenter != null) {
                        mPresenter.getListItemSizeByCategoryId(itemSelected.getInventoryItemCategoryID());
                    }
                }
            });
            this.ccswbCategory.setBindListener(new CCSpinnerWithButton.IBindValueListener<InventoryItemCategory>() {
                @Override
                public String getValue(InventoryItemCategory item) {
                    return item.getItemCategoryName();
                }
            });

            // Typing is replaced by a click that opens showKeyboardPrice on the inner EditText
            // with no size view, so on accept only the displayed text changes.
            this.ccetPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.ccetPrice.setClickable(false);
            this.ccetPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        showKeyboardPrice(ccetPrice.getEditText(), null);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });


            this.ccswDefaultSize.setOnValueChangedListener(new CCSpinnerWithButton.IValueChangedListener<ItemSize>() {
                @Override
                public void onValueChanged(ItemSize itemSelected, int itemPosition) {

                }
            });
            this.ccswDefaultSize.setBindListener(new CCSpinnerWithButton.IBindValueListener<ItemSize>() {
                @Override
                public String getValue(ItemSize item) {
                    return item.getItemSizeName();
                }
            });



            // Each size view follows the same pattern: a check toggle goes through checkItemSize
            // first, which may bind a new ItemSizeMap, and only then is its price read, so a newly
            // checked size with price 0 or below opens the price keyboard at once. Tapping the
            // price opens the keyboard only while the size is checked.
            this.sbvSizeS.setSizeBottleListener(new SizeBottleView.ISizeBottleListener() {
                @Override
                public void onItemChecked(boolean isChecked) {
                    checkItemSize(sbvSizeS);
                    if (isChecked) {
                        if (sbvSizeS.getData().getPrice() <= 0) {
                            showKeyboardPrice(sbvSizeS.findViewById(R.id.edSizePrice), sbvSizeS);
                        }
                    }
                }

                @Override
                public void onEnterPriceClick(View parentView) {
                    if (sbvSizeS.isChecked()) {
                        showKeyboardPrice(parentView, sbvSizeS);
                    }
                }
            });

            this.sbvSizeM.setSizeBottleListener(new SizeBottleView.ISizeBottleListener() {
                @Override
                public void onItemChecked(boolean isChecked) {
                    checkItemSize(sbvSizeM);
                    if (isChecked) {
                        if (sbvSizeM.getData().getPrice() <= 0) {
                            showKeyboardPrice(sbvSizeM.findViewById(R.id.edSizePrice), sbvSizeM);
                        }
                    }
                }

                @Override
                public void onEnterPriceClick(View parentView) {
                    if (sbvSizeM.isChecked()) {
                        showKeyboardPrice(parentView, sbvSizeM);
                    }
                }
            });

            this.sbvSizeL.setSizeBottleListener(new SizeBottleView.ISizeBottleListener() {
                @Override
                public void onItemChecked(boolean isChecked) {
                    checkItemSize(sbvSizeL);
                    if (isChecked) {
                        if (sbvSizeL.getData().getPrice() <= 0) {
                            showKeyboardPrice(sbvSizeL.findViewById(R.id.edSizePrice), sbvSizeL);
                        }
                    }
                }

                @Override
                public void onEnterPriceClick(View parentView) {
                    if (sbvSizeL.isChecked()) {
                        showKeyboardPrice(parentView, sbvSizeL);
                    }
                }
            });

            // Toggling the switch only changes visibility and enabled state; size data and
            // mSaleByItemSizeSelectList are untouched, so checked sizes survive switching off and
            // back on.
            swItemBySize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        sbvSizeS.setVisibility(View.VISIBLE);
                        sbvSizeM.setVisibility(View.VISIBLE);
                        sbvSizeL.setVisibility(View.VISIBLE);
                        groupDefaultSize.setVisibility(View.VISIBLE);
                        groupPrice.setVisibility(View.GONE);

                    } else {
                        sbvSizeS.setVisibility(View.GONE);
                        sbvSizeM.setVisibility(View.GONE);
                        sbvSizeL.setVisibility(View.GONE);
                        groupDefaultSize.setVisibility(View.GONE);
                        groupPrice.setVisibility(View.VISIBLE);
                    }
                    sbvSizeS.setEnabled(b);
                    sbvSizeM.setEnabled(b);
                    sbvSizeL.setEnabled(b);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * hiển thị dialog bàn phím giá
     *
     * @param parentView
     */
    private void showKeyboardPrice(View parentView, SizeBottleView sizeBottleView) {
        try {
            // parentView must be an EditText or the cast throws and is caught; its current text,
            // parsed by NumberFormatUtils, seeds the dialog.
            EditText editText = (EditText) parentView;
            new KeyboardGeneralDialog(getActivity(), NumberFormatUtils.getDoubleValue(editText.getText().toString()), 0.0, getString(R.string.label_input_price_inventory), new KeyboardGeneralDialog.OnClickKeyboardDialog() {
                @Override
                public void onClickAccept(KeyboardGeneralDialog dialog, Double doubleValue) {
                    try {
                        // On accept the text shows the formatted price; for a size view the bound
                        // ItemSizeMap also gets the raw value and is flagged as edited if it was
                        // unchanged until now.
                        editText.setText(NumberFormatUtils.getUnitPriceWithDouble(doubleValue));
                        if (sizeBottleView != null) {
                            ItemSizeMap itemSizeMap = sizeBottleView.getData();
                            itemSizeMap.setPrice(doubleValue);
                            updateItemSizeMapOnPriceChanged(itemSizeMap);
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onClickCancel(KeyboardGeneralDialog dialog, Double doubleValue) {
                    dialog.dismiss();
                }
            }, EnumKeyboard.UNIT_PRICE).show(getFragmentManager(), "");

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only NONE becomes EDIT: an ADD map keeps ADD so it stays an insert, and a DELETE map keeps
     * DELETE. A null map is ignored.
     */
    private void updateItemSizeMapOnPriceChanged(ItemSizeMap itemSizeMap) {
        if (itemSizeMap != null && EditMode.getEditMode(itemSizeMap.getEditMode()) == EditMode.NONE) {
            itemSizeMap.setEditMode(EditMode.EDIT.getValue());
        }
    }

    /**
     * kiểm tra mỗi lần check item size
     *
     * @param sizeBottleView đối tượng bidng
     */
    private void checkItemSize(SizeBottleView sizeBottleView) {
        try {
            // Works as a toggle over the size's edit mode. Example: a size loaded as selected
            // (NONE) is unchecked into DELETE, and checking it again returns it to NONE and
            // checked; a size added in this session (ADD) is removed from the list and unchecked;
            // a size not in the list gets a new map from the presenter. Before onStaticDataLoaded
            // the list is null and nothing happens.
            if (this.mSaleByItemSizeSelectList != null) {
                ItemSizeMap currentSizeBound = sizeBottleView.getData();
                if (mSaleByItemSizeSelectList.contains(currentSizeBound)) {
                    //  nếu danh sách kích thước được chọn đã có đối tượng kích thước bind tron view và đã được check vãy
                    EditMode tmpEditMode = EditMode.getEditMode(currentSizeBound.getEditMode());
                    if (tmpEditMode == EditMode.DELETE) {
                        //    nếu đang là xóa thì đổi lại là bt và check
                        currentSizeBound.setEditMode(EditMode.NONE.getValue());
                        sizeBottleView.setChecked(true);

                    } else {
                        // nếu là BT hoặc add
                        if (tmpEditMode == EditMode.ADD) {
                            // thì gỡ bỏ khỏi vực select
                            currentSizeBound.setEditMode(EditMode.NONE.getValue());
                            // A size added and then unchecked leaves the list entirely, while a
                            // DELETE-marked size stays in the list with that mode for the
                            // presenter to receive on save.
                            mSaleByItemSizeSelectList.remove(currentSizeBound);

                        } else {
                            // nếu là none hoặc không có
                            currentSizeBound.setEditMode(EditMode.DELETE.getValue());
                        }
                        sizeBottleView.setChecked(false);

                    }
                } else {
                    // chưa có trong mảng select
                    // tạo mới 1 ItemSizeMap từ DL SizeBound
                    ItemSizeMap newItemSizeMap = mPresenter.createItemSizeMap(mInventoryItemID, currentSizeBound.getItemSizeID());
                    this.mSaleByItemSizeSelectList.add(newItemSizeMap);
                    sizeBottleView.setData(newItemSizeMap);
                    sizeBottleView.setChecked(true);

                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * chọn ảnh mặt hàng
     *
     * @param v
     */
    @OnClick({R.id.rlChooseImage})
    void chooseImage(View v) {
        try {
            // The permission answer arrives in onCheckCameraPermissionResult, which opens the
            // picker only when permission is granted.
            MISACommon.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            this.mPresenter.checkCameraPermission();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * sự kiện click nút back
     */
    @OnClick(R.id.imgBack)
    public void OnclickBack() {
        // The toolbar back button always goes through the unsaved-change check.
        onBack(true);
    }

    /**
     * isTest false skips the unsaved-change check and leaves at once, as onSaveInventoryItemResult
     * does after a save; true asks checkInventoryNeedToSaveOnBack and shows the confirm dialog
     * when something changed.
     */
    void onBack(boolean isTest) {
        try {
            MISACommon.hideKeyBoard(getActivity());
            if (!isTest) {
                exitScreenByType();
                return;
            }
            if (checkInventoryNeedToSaveOnBack()) {
                showDialogExit();
            } else {
                exitScreenByType();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * Xử lý hiển thị view khi nhấn back nếu màn hình đang ở type activity thì finish, nếu ở fragment thì popback
     */
    public void exitScreenByType() {
        // Activity mode finishes the host activity; fragment mode pops this fragment, but only if
        // a fragment manager is attached.
        if (this.isTypeActivity) {
            getActivity().finish();
        } else {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * sự kiện click nút lưu
     */
    @OnClick(R.id.btnSave)
    void onSave(View view) {
        try {
            MISACommon.disableView(view);
            MISACommon.hideKeyBoard(getActivity());
            // Runs only after isValidateData passes; the selected unit ID is cached under
            // UNIT_PREVIOUS so bindDataOnUIByMode can preselect it for the next new item.
            if (this.mPresenter != null && isValidateData()) {
                String inventoryItemName = tvInventoryItemName.getContent();
                String price = ccetPrice.getText();
                String unitID = ccswbUnit.getItemSelected().getUnitID();
                if (!TextUtils.isEmpty(unitID)) {
                    MISACache.getInstance().putString("UNIT_PREVIOUS", unitID);
                }
                String categoryID = ccswbCategory.getItemSelected().getInventoryItemCategoryID();
                // defaultSize is reset on every save and set only for TRA_SUA;
                // checkInventoryNeedToSaveOnBack also reads it later.
                defaultSize = null;
                if (this.mEnumRestaurantType == ERestaurantType.TRA_SUA){
                    defaultSize = this.ccswDefaultSize.getItemSelected().getItemSizeID();
                }
                InventoryItem inventoryItem;
                // A new item is built with the screen's generated ID, the branch, the device and
                // the position from onListItemLoaded (25 until that callback arrives); in edit
                // mode the passed item is updated in place.
                if (this.mEditMode == EditMode.ADD) {
                    // nếu ở trạng thái màn hình là thêm mới
                    inventoryItem = new InventoryItem();
                    inventoryItem.setInventoryItemID(this.mInventoryItemID);
                    inventoryItem.setBranchID(MISACommon.getBranchID());
                    inventoryItem.setDeviceID(MISACommon.getDeviceID());
                    inventoryItem.setPosition(this.currentCategotyListSize);
                    inventoryItem.setEditMode(EditMode.ADD.getValue());
                } else {
                    inventoryItem = this.mInventoryItem;
                    inventoryItem.setEditMode(EditMode.EDIT.getValue());
                }
                inventoryItem.setImagePath(this.mImageItemNameSelected);
                inventoryItem.setInventoryItemName(inventoryItemName);
                inventoryItem.setInventoryItemCategoryID(categoryID);
                inventoryItem.setUnitID(unitID);
                inventoryItem.setItemSizeID(defaultSize);
                // The code is regenerated from the current name on every save, in both modes.
                inventoryItem.setInventoryItemCode(InventoryItemBussiness.generateInventoryItemCode(inventoryItemName));
               // For TRA_SUA, a visible panel with the switch off uses the single price and clears
               // the size fields; otherwise the price comes from the selected entry whose size ID
               // equals defaultSize, e.g. default M with M selected at 30000 gives price 30000.
               // The TRA_SUA save itself happens in the block further down.
               if (this.mEnumRestaurantType == ERestaurantType.TRA_SUA) {
                   if (this.csMoreOptionDrinkTear.getVisibility() == View.VISIBLE && !this.swItemBySize.isChecked()) {
                    inventoryItem.setPrice(NumberFormatUtils.getDoubleValue(price));
                    inventoryItem.setItemSizeID(null);
                    inventoryItem.setItemSizeName(null);
                    } else {
                        for (int i = 0; i < this.mSaleByItemSizeSelectList.size(); i++) {
                            if (this.mSaleByItemSizeSelectList.get(i).getItemSizeID().equals(defaultSize) && this.mSaleByItemSizeSelectList.get(i).isSelected()) {
                                inventoryItem.setPrice(this.mSaleByItemSizeSelectList.get(i).getPrice());
                            }
                        }
                     }


               } else {
                   // Non-TRA_SUA items carry one price and no size, and this is their save call;
                   // once configAndDisplayDrinkTearOptionView has run their panel is hidden, so
                   // neither condition in the block below holds.
                   inventoryItem.setPrice(NumberFormatUtils.getDoubleValue(price));
                   inventoryItem.setItemSizeID(null);
                   inventoryItem.setItemSizeName(null);
                   ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).saveInventoryItem(inventoryItem, this.mSaleByItemSizeSelectList);
               }




                if (mPresenter != null) {
                    if (this.csMoreOptionDrinkTear.getVisibility() == View.VISIBLE && !this.swItemBySize.isChecked()) {
                        ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).saveInventoryItem(inventoryItem, this.mSaleByItemSizeSelectList);
                    }
                    // With sizes on and at least one checked, the save goes ahead only if the
                    // default size is among the selected entries; otherwise a toast warns and
                    // nothing is saved. With sizes on and none checked, isValidateData has already
                    // stopped the save.
                    if (this.csMoreOptionDrinkTear.getVisibility() == View.VISIBLE && this.swItemBySize.isChecked() && (this.sbvSizeS.isChecked() || this.sbvSizeL.isChecked() || this.sbvSizeM.isChecked())) {
                        boolean isContainDefault = false;
                        for (int i = 0; i < this.mSaleByItemSizeSelectList.size(); i++) {
                            if (this.mSaleByItemSizeSelectList.get(i).getItemSizeID().equals(defaultSize) && this.mSaleByItemSizeSelectList.get(i).isSelected()) {
                                inventoryItem.setPrice(this.mSaleByItemSizeSelectList.get(i).getPrice());
                                isContainDefault = true;
                            }
                        }
                        if (isContainDefault) {
                            ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).saveInventoryItem(inventoryItem, this.mSaleByItemSizeSelectList);
                        }else{
                            MISAToastInfo.showToast(getActivity(), getString(R.string.msg_warning_default_size_not_contain), false);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * validate dữ liệu hợp lệ
     *
     * @return hợp lệ hay ko
     */
    @Override
    public boolean isValidateData() {
        try {
            String inventoryItemName = tvInventoryItemName.getContent();
            // Name rules: an empty name fails and more than 128 characters fails, so 128 is
            // accepted and 129 rejected. The warnings appear on the field itself.
            if (MISACommon.isNullOrEmpty(inventoryItemName)) {
                this.tvInventoryItemName.setWarrning(getString(R.string.msg_warning_name_inventory_not_empty));
                return false;
            }else if(inventoryItemName.length() >128){
                this.tvInventoryItemName.setWarrning(getString(R.string.msg_warning_name_inventory_max_chart));
                return false;
            }
            // With sizes on, at least one of S, M or L must be checked. An exception thrown during
            // these checks is logged and the method still returns true.
            if (this.csMoreOptionDrinkTear.getVisibility() == View.VISIBLE && this.swItemBySize.isChecked() && !this.sbvSizeS.isChecked() && !this.sbvSizeL.isChecked() && !this.sbvSizeM.isChecked()) {
                MISAToastInfo.showToast(getActivity(), getString(R.string.msg_warning_size_empty), false);
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return true;
    }

    @Override
    public void onCheckCameraPermissionResult(boolean isGranted) {
        // A denied permission leads to no further action.
        if (isGranted) {
            // mở màn hình chọn ảnh
            selectPicture();
        }
    }

    /**
     * setup dữ liệu spinner vàotable dm mặt hàng
     *
     * @param categories danh sách ngành hàng
     */
    private void setupSpinnerCategory(List<InventoryItemCategory> categories) {
        try {
            // The list is kept in mListCategory and set as spinner data before any selection, so
            // setValue indexes into it.
            this.mListCategory = categories;
            ccswbCategory.setData(categories);
            // A non-empty category ID takes precedence over the position; with no match the loop
            // leaves the spinner as setData left it.
            if (!this.mCatagoryId.isEmpty()) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getInventoryItemCategoryID().equals(this.mCatagoryId)) {
                        this.ccswbCategory.setValue(i);
                        break;
                    }
                }
            }else{
                this.ccswbCategory.setValue(this.mCatagoryPosition);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * sự kiện load dữ liệu tĩnh
     *
     * @param staticData dữ liệu tĩnh
     */
    @Override
    public void onStaticDataLoaded(AddEditInventoryItemStaticData staticData) {
        try {
            // Creates mSaleByItemSizeSelectList afresh before binding, so checkItemSize and
            // mappingSaleByItemToView have a list to fill.
            List<ItemSize> listSize = staticData.getSizeList();
            this.mSaleByItemSizeList = staticData.getSaleBySizeList();
            this.mSaleByItemSizeSelectList = new ArrayList<>();
            List<Unit> listUnit = staticData.getUnitList();
            List<InventoryItemCategory> listCategory = staticData.getInventoryItemCategoryList();
            ccswDefaultSize.setData(listSize);
            // Index 1 is the starting default size; checkInventoryNeedToSaveOnBack treats any
            // other index on a new item as a change.
            ccswDefaultSize.setValue(1);
            this.ccswbUnit.setData(listUnit);
            this.setupSpinnerUnit(listUnit);
            this.setupSpinnerCategory(listCategory);
            // The presenter receives the lists before bindDataOnUIByMode runs, because that step
            // needs them to turn unit and size IDs into spinner positions.
            if (mPresenter != null) {
                //Lưu các danh sách để sử dụng.
                ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).setSaleByItemSizeList(this.mSaleByItemSizeList);
                ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).setItemSizeList(listSize);
                ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).setUnitList(listUnit);
                ((IAddEditInventoryItemContract.IPresenter) this.mPresenter).setInventoryItemCategory(listCategory);
            }
            this.bindDataOnUIByMode();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện lưu mặt hàng
     *
     * @param status trạng thái
     */
    @Override
    public void onSaveInventoryItemResult(Boolean status) {
        // Success leaves without the unsaved-change prompt; failure shows a generic error and
        // keeps the form open.
        if (status) {
            this.onBack(false);
        } else {
            MISAToastInfo.showToast(getActivity(), getString(R.string.msg_common_error_occurred), true);
        }
    }

    /**
     * sự kiện load các mặt hàng trong danh mục
     *
     * @param size kích thước
     */
    @Override
    public void onListItemLoaded(int size) {
        // The new item goes after the existing ones, e.g. 12 items in the category gives position
        // 13.
        this.currentCategotyListSize = size + 1;
    }

    /**
     * gán dữ liệu lên view theo type
     */
    private void bindDataOnUIByMode() {
        // Edit mode keeps the passed item's ID and image. Add mode creates a random UUID, which
        // onSave uses instead of the ID initView put on mInventoryItem, turns size pricing on and
        // preselects the last saved unit when one is cached.
        if (this.mEditMode == EditMode.EDIT) {
            this.mInventoryItemID = mInventoryItem.getInventoryItemID();
            this.mImageItemNameSelected = this.mInventoryItem.getImagePath();
            this.displayUIInfo();
        } else {
            this.mInventoryItemID = UUID.randomUUID().toString();
            // If the switch was off, setting it fires its listener, which shows the size rows;
            // configAndDisplayDrinkTearOptionView then binds the size data and enables the views.
            this.swItemBySize.setChecked(true);
            configAndDisplayDrinkTearOptionView();
            String preUnitId = MISACache.getInstance().getString("UNIT_PREVIOUS");
            if (!TextUtils.isEmpty(preUnitId)) {
                ccswbUnit.setValue(mPresenter.getUnitPositionByUnitID(preUnitId));
            }
        }
    }

    /**
     * gán dữ liệu lên view edit mode
     */
    private void displayUIInfo() {
        InventoryItem inventoryItem = this.mInventoryItem;
        this.displayUIInfo(inventoryItem);
    }

    /**
     * gán dữ liệu lên view
     *
     * @param inventoryItem dữ liệu
     */
    private void displayUIInfo(InventoryItem inventoryItem) {
        // The switch state comes from IsUseSize and is set before
        // configAndDisplayDrinkTearOptionView, so the size rows match it; the category is not set
        // here but by setupSpinnerCategory.
        if (inventoryItem != null) {
            this.mEditMode = EditMode.EDIT;
            this.mInventoryItem.setEditMode(this.mEditMode.getValue());
            this.tvTitle.setText(R.string.label_change_inventory);
            this.tvInventoryItemName.setContent(this.mInventoryItem.getInventoryItemName());
            // The price is shown through the same NumberFormatUtils formatter that the keyboard
            // dialog uses on accept.
            this.ccetPrice.setText(NumberFormatUtils.getUnitPriceWithDouble(inventoryItem.getPrice()));
            ViewUtils.setRoundedImageFileMultliTransform(this.imgInventoryItemAvatar, MISACommon.getInventoryItemImageFullPath(this.mInventoryItem.getImagePath()));

            this.mImageItemNameSelected = this.mInventoryItem.getImagePath();
            // Set giá trị cho spinner size.
            ccswDefaultSize.setValue(this.mPresenter.getDefaultSizePositionByItemSizeID(inventoryItem.getItemSizeID()));
            this.swItemBySize.setChecked(inventoryItem.IsUseSize());
            this.configAndDisplayDrinkTearOptionView();

            this.ccswbUnit.setValue(this.mPresenter.getUnitPositionByUnitID(inventoryItem.getUnitID()));
        }
        // The window's soft keyboard is set to stay hidden whether or not an item was given.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * set up spinner cho đơn vị tinh
     *
     * @param units
     */
    private void setupSpinnerUnit(final List<Unit> units) {
        try {
            // The add button opens a text dialog; an empty name or a duplicate (ignoring case)
            // only shows a toast. A valid unit gets a UUID, is sent to the presenter, appended to
            // the same list the spinner shows and then selected, e.g. with 4 units the new one
            // becomes index 4.
            this.ccswbUnit.setOnAddButtonClickListener(new CCSpinnerWithButton.IAddButtonClickListener() {
                @Override
                public void onAddClick() {
                    tvInventoryItemName.clearFocus();
                    CCConfirmDialog.newInstance(getString(R.string.label_add_unit), CCConfirmDialog.CCConfirmType.TEXT_INPUT, getString(R.string.label_name_unit), "")
                            .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                                @Override
                                public void onOK(String value, View inputDialog) {
                                    try {
                                        if (TextUtils.isEmpty(value)) {
                                            MISAToastInfo.showToast(getActivity(), getString(R.string.msg_unit_not_empty), false);
                                        } else if (isDuplicateUnit(units, value)) {
                                            MISAToastInfo.showToast(getActivity(), getString(R.string.msg_warning_unit_exits), false);
                                        } else {
                                            List<Unit> unitList = new ArrayList<>();
                                            Unit newUnit = new Unit(value);
                                            newUnit.setUnitID(MISACommon.getUUID());
                                            unitList.add(newUnit);
                                            ((IAddEditInventoryItemContract.IPresenter) mPresenter).insertUnit(unitList);
                                            units.add(newUnit);
                                            ccswbUnit.setData(units);
                                            ccswbUnit.setValue(units.size() - 1);
                                        }
                                    } catch (Exception ex) {
                                        MISACommon.handleException(ex);
                                    }
                                }
                                @Override
                                public void onClose() {}
                            }).show(getFragmentManager());
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * callback chọn được ảnh
     */
    CropImageFragment.ICropImageDialog cropImageDialog = new CropImageFragment.ICropImageDialog() {
        // Only the save callback is handled; the bitmap crop callback does nothing.
        @Override
        public void onCropCallback(Bitmap bitmap) {
        }

        /**
         * chọn ảnh và crop thành công
         *
         * @param uri {@link File}
         */
        @Override
        public void onSaveCallback(Uri uri) {
            try {
                // Scaling runs on a new single-thread executor. Its callback stores the picture as
                // a path under /foods/, e.g. abc.jpg becomes /foods/abc.jpg; onSave saves that
                // path and displayUIInfo turns it into a full path.
                Executors.newSingleThreadExecutor().submit(new LoadScaledImageTask(getActivity(), uri, imgInventoryItemAvatar, FileUtils.calcImageSize(getActivity()), new LoadScaledImageTask.ILoadScaledImageCallback() {
                    @Override
                    public void onScaleLoaded(File file, Bitmap result) {
                        try {
                            String fileName = file.getName();
                            mImageItemNameSelected = "/foods/" + fileName;
                            ViewUtils.setRoundedImageFile(imgInventoryItemAvatar, file.getAbsolutePath());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Gọi màn hình chọn hình
     */
    private void selectPicture() {
        try {
            // Asks the picker for one picture; the result comes back as a string list under the
            // same extra key.
            Intent intent = new Intent(getContext(), SelectPictureActivity.class);
            intent.putExtra("SELECT_MULTI_PICTURE", false);
            List<String> listPictureSelected = new ArrayList<>();
            intent.putStringArrayListExtra("SELECT_PICTURE_RESULT", (ArrayList<String>) listPictureSelected);
            // The picker is launched through RxActivityResult, so its result arrives in onNext for
            // this fragment; the error and completion callbacks do nothing.
            RxActivityResult.on(AddEditInventoryItemFragment.this).startIntent(intent).subscribe(new DisposableObserver<Result<AddEditInventoryItemFragment>>() {
                @Override
                public void onNext(Result<AddEditInventoryItemFragment> mResultActivity) {
                    try {
                        Intent data = mResultActivity.data();
                        // Only an OK result with at least one existing file opens the crop screen,
                        // and only the first path is used. The host must be a MISAActivity holding
                        // frContainer.
                        if (mResultActivity.resultCode() == Activity.RESULT_OK) {
                            ArrayList<String> result = data.getStringArrayListExtra("SELECT_PICTURE_RESULT");
                            if (result != null && result.size() > 0) {
                                File file = new File(result.get(0));
                                if (file.exists()) {
                                    final Uri uri = Uri.fromFile(file);
                                    try {
                                        CropImageFragment f = CropImageFragment.newInstance();
                                        f.setProvider(new CropImageFragment.IProvider() {
                                            @Override
                                            public Uri getUri() {
                                                return uri;
                                            }
                                        });
                                        // The crop listener is cropImageDialog, whose
                                        // onSaveCallback loads the cropped file into the avatar.
                                        f.setCropImageListener(cropImageDialog);
                                        ((MISAActivity) getActivity()).putFragment(R.id.frContainer, f);
                                    } catch (Exception ex) {
                                        MISACommon.handleException(ex);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
                @Override
                public void onError(Throwable error) {
                }
                @Override
                public void onComplete() {
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * kiểm tra đơn vị tính có bị trùng hay khong
     *
     * @param units dữ liệu đơn vị tinh cũ
     * @param value dữ liệu đơn vị tính mới
     * @return
     */
    private boolean isDuplicateUnit(List<Unit> units, String value) {
        // The comparison ignores case, e.g. "Cup" matches an existing "cup"; value is non-empty
        // here because the dialog checks that first.
        for(Unit unit: units){
            if(value.equalsIgnoreCase(unit.getUnitName())){
                return true;
            }
        }
        return false;
    }


    /**
     * kiểm tra xem Fragment đã được add vào BackStack chưa
     *
     * @param friendsFragment
     * @return
     */
    private boolean isFragmentNotAddedOnBackStack(String friendsFragment) {
        // Looks in the child fragment manager, not the parent's, and returns true when no fragment
        // has the tag.
        FragmentManager manager = getChildFragmentManager();
        return manager.findFragmentByTag(friendsFragment) == null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_edit_inventory_item;
    }
    /**
     * kiểm tra xem có thay đổi thuộc tính nào mà cần save ko
     */
    public boolean checkInventoryNeedToSaveOnBack() {
        try {
            String inventoryItemName = tvInventoryItemName.getContent();
            String price = ccetPrice.getText();
            // When a snapshot exists, the current form values are written into mInventoryItem,
            // much as onSave does, and then compared field by field with the snapshot, so this
            // call changes mInventoryItem even if the user keeps editing. defaultSize here is the
            // value left by the last onSave, and null before any save.
            if (this.mInventoryItemOrigial != null) {
                price = ccetPrice.getText();
                String unit_name = ccswbUnit.getItemSelected().getUnitID();
                String category = ccswbCategory.getItemSelected().getInventoryItemCategoryID();
                this.mInventoryItem.setImagePath(this.mImageItemNameSelected);
                this.mInventoryItem.setInventoryItemName(inventoryItemName);
                this.mInventoryItem.setInventoryItemCategoryID(category);
                this.mInventoryItem.setUnitID(unit_name);
                this.mInventoryItem.setItemSizeID(defaultSize);
                this.mInventoryItem.setInventoryItemCode(InventoryItemBussiness.generateInventoryItemCode(inventoryItemName));

                if (this.mEnumRestaurantType == ERestaurantType.TRA_SUA) {
                    if (this.csMoreOptionDrinkTear.getVisibility() == View.VISIBLE && !this.swItemBySize.isChecked()) {
                        this.mInventoryItem.setPrice(NumberFormatUtils.getDoubleValue(price));
                        this.mInventoryItem.setItemSizeID(null);
                        this.mInventoryItem.setItemSizeName(null);
                    } else {
                        for (int i = 0; i < this.mSaleByItemSizeSelectList.size(); i++) {
                            if (this.mSaleByItemSizeSelectList.get(i).getItemSizeID().equals(defaultSize) && this.mSaleByItemSizeSelectList.get(i).isSelected()) {
                                this.mInventoryItem.setPrice(this.mSaleByItemSizeSelectList.get(i).getPrice());
                            }
                        }
                    }
                } else {
                    this.mInventoryItem.setPrice(NumberFormatUtils.getDoubleValue(price));
                    this.mInventoryItem.setItemSizeID(null);
                    this.mInventoryItem.setItemSizeName(null);
                }


                // A change in name, image, category, unit, default size ID or price counts as
                // unsaved; the image and size ID comparisons also accept null.
                return !this.mInventoryItem.getInventoryItemName().equals(this.mInventoryItemOrigial.getInventoryItemName()) ||
                        !TextUtils.equals(this.mInventoryItem.getImagePath(), this.mInventoryItemOrigial.getImagePath()) ||
                        !this.mInventoryItem.getInventoryItemCategoryID().equals(this.mInventoryItemOrigial.getInventoryItemCategoryID()) ||
                        !this.mInventoryItem.getUnitID().equals(this.mInventoryItemOrigial.getUnitID())||
                        !TextUtils.equals(this.mInventoryItem.getItemSizeID(), this.mInventoryItemOrigial.getItemSizeID())||
                        this.mInventoryItem.getPrice() != this.mInventoryItemOrigial.getPrice()||
                        !TextUtils.equals(this.mInventoryItem.getItemSizeID(), this.mInventoryItemOrigial.getItemSizeID())||
                        !this.mInventoryItem.getInventoryItemCategoryID().equals(this.mInventoryItemOrigial.getInventoryItemCategoryID())||
                        !this.mInventoryItem.getInventoryItemCategoryID().equals(this.mInventoryItemOrigial.getInventoryItemCategoryID());
            } else {
                // Without a snapshot (a new item), any entered name, a default size other than
                // index 1, a picked image, price text other than "0", or a checked size counts as
                // a change.
                if (!MISACommon.isNullOrEmpty(inventoryItemName)) {
                    return true;
                } else if (this.ccswDefaultSize.getItemPosition() != 1) {
                    return true;
                } else if (!MISACommon.isNullOrEmpty(mImageItemNameSelected)) {
                    return true;
                } else if (!price.equals("0")) {
                    return true;
                } else if (this.sbvSizeS.isChecked() || this.sbvSizeM.isChecked() || this.sbvSizeL.isChecked()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached when a new form is untouched or when an exception was logged.
        return false;
    }

    /**
     * Bật dialog xác nhận cho việc thoát màn hình
     */
    public void showDialogExit() {
        try {
            // Confirming leaves through exitScreenByType; closing the dialog keeps the user on the
            // form.
            CCConfirmDialog.newInstance(this.getResources().getString(R.string.lable_confirm), getString(R.string.msg_confirm_exit_screen), CCConfirmDialog.CCConfirmType.WARNING).setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                @Override
                public void onOK(String contentInputDialog, View inputDialog) {
                    try {
                        exitScreenByType();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onClose() {

                }
            }).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
