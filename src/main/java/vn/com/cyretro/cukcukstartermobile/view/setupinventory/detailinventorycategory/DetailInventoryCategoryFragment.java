/*
 * Shows one inventory item category as a screen with two tabs. The first tab lists the category's
 * items through ListMenuFragment, and the second hosts AdditionInventoryCategoryFragment. The
 * toolbar shows the category name. initView reads the category from the arguments, builds the
 * progress dialog, sets the title and then builds the pager. The add button and the options button
 * are hidden whenever a tab other than the first is selected. The options menu changes all prices
 * or deletes all items of the category through the presenter, then asks the list tab's presenter
 * to reload.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.detailinventorycategory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.ViewPagerMainAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ChangeAllPriceDialog;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory.AdditionInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.IInventoryItemSettingContract;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingModelImpl;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingPresenterImpl;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu.ListMenuFragment;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class DetailInventoryCategoryFragment extends
  BaseMVPFragment<IInventoryItemSettingContract.IPresenter> implements
  IInventoryItemSettingContract.IView {
  //<editor-fold desc="==================Define==================">
  private static final String KEY_BUNDLE_INVENTORY_CATEGORY = "KEY_BUNDLE_INVENTORY_CATEGORY";
  /**
   * newInstance stores the restaurant type under this key, but initArgumentValue takes the
   * restaurant type from the stored DB option instead.
   */
  private static final String KEY_BUNDLE_RESTAURANT_TYPE = "KEY_BUNDLE_RESTAURANT_TYPE";
  private static final String KEY_BUNDLE_INVENTORY_ITEM_SETTING_MODE = "EInventoryItemSettingMode";
  /**
   * Set from the arguments in initArgumentValue. If there are no arguments it stays null, and the
   * title and pager steps then end in their catch blocks.
   */
  private InventoryItemCategory inventoryItemCategory;
  private AdditionInventoryCategoryFragment additionFragment;
  /**
   * Kept so that the options menu can check how many items the list tab shows and call its
   * presenter to reload after a bulk change.
   */
  private ListMenuFragment listMenuFragment;
  ViewPagerMainAdapter mAdapter;
  private ERestaurantType mRestaurantType;
  private boolean checkExistInventory;
  private CustomProgressDialog mProgressDialog;
  /**
   * These view fields are filled by DetailInventoryCategoryFragment_ViewBinding and set back to
   * null by its unbind.
   */
  ImageView imgLeadingIcon;
  ImageView btnMenu;
  TabLayout tabLayout;
  ViewPager mViewPager;
  FloatingActionButton fab;
  TextView tvToolBarTitle;

  //</editor-fold>

  //<editor-fold desc="==================Fragment life cycle==================">
  public static DetailInventoryCategoryFragment newInstance(InventoryItemCategory inventoryItem,
      int restaurantType) {
    DetailInventoryCategoryFragment fragment = new DetailInventoryCategoryFragment();
    Bundle bundle = new Bundle();
    // The category travels as a Serializable and the restaurant type as an int. Both are read back
    // from getArguments().
    bundle.putSerializable(KEY_BUNDLE_INVENTORY_CATEGORY, inventoryItem);
    bundle.putInt(KEY_BUNDLE_RESTAURANT_TYPE, restaurantType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_detail_inventory_category;
  }

  @Override
  protected IInventoryItemSettingContract.IPresenter createPresenter() {
    // Each fragment instance creates its own presenter, backed by a new model.
    return new InventoryItemSettingPresenterImpl(this, new InventoryItemSettingModelImpl());
  }

  @Override
  protected void initView() {
    // All four setup steps share one try block, so an exception in one step skips the steps after
    // it and is passed to handleException.
    try {
      if (getActivity() != null) {
        // The screen name is reported only while the fragment is attached to an activity.
        FirebaseAnalyticUtils.getInstance()
          .setCurrentScreenName(getActivity(), "Màn hình chi tiết nhóm thực đơn",
            "Màn hình chi tiết nhóm thực đơn");
      }
      // This runs first because updateUIIfo and initViewPager both read inventoryItemCategory.
      initArgumentValue();
      initProgressDialog();
      updateUIIfo();
      initViewPager();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * Hiện Loading
   */
  @Override
  public void showLoading() {
    try {
      // The dialog is shown only if it is not already showing, so repeated calls do not show it
      // twice. This depends on initProgressDialog having run first.
      if (!mProgressDialog.isShowing()) {
        mProgressDialog.show();
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }

  }

  /**
   * Ẩn Loading
   */
  @Override
  public void hideLoading() {
    try {
      if (mProgressDialog.isShowing()) {
        mProgressDialog.dismiss();
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * iniProgessDialog Để hiển thị progressDialog
   */
  private void initProgressDialog() {
    try {
      mProgressDialog = new CustomProgressDialog(getActivity());
      mProgressDialog.setMessage(getString(R.string.login_msg_loading));
      // The dialog can't be closed with the back key or by an outside touch, so it stays up until
      // hideLoading dismisses it.
      mProgressDialog.setCancelable(false);
      mProgressDialog.setCanceledOnTouchOutside(false);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  private void initArgumentValue() {
    mRestaurantType = ERestaurantType.getRestaurantType(
      MISACommon.getDBOption().getRestaurantType());
    if (getArguments() != null) {
      inventoryItemCategory = (InventoryItemCategory) getArguments().getSerializable(
        KEY_BUNDLE_INVENTORY_CATEGORY);
    }
  }

  /**
   * * set thông tin cho UI
   */
  private void updateUIIfo() {
    try {
      // TextUtils.isEmpty is true for both null and "", so in either case the title keeps the text
      // it already has.
      if (!TextUtils.isEmpty(inventoryItemCategory.getItemCategoryName())) {
        tvToolBarTitle.setText(inventoryItemCategory.getItemCategoryName());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * khởi tạo viewpager
   */
  public void initViewPager() {
    try {
      mAdapter = new ViewPagerMainAdapter(getChildFragmentManager());
      additionFragment = AdditionInventoryCategoryFragment.newInstance(inventoryItemCategory, false);
      // The list tab gets the category ID and the restaurant type from the DB option.
      listMenuFragment = ListMenuFragment.newInstance(inventoryItemCategory.getInventoryItemCategoryID(), MISACommon.getDBOption().getRestaurantType());
      // The order of insertion sets the tab positions: the item list is position 0 and the
      // addition fragment is position 1. onTabSelected depends on this order.
      mAdapter.insertNewFragment(listMenuFragment, getString(R.string.label_inventory));
      mAdapter.insertNewFragment(additionFragment,
        getString(R.string.common_lable_stpv));
      // setupWithViewPager is called before setAdapter. TabLayout follows the pager's adapter, so
      // the tabs appear once setAdapter runs below.
      tabLayout.setupWithViewPager(this.mViewPager);
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // For example, selecting tab 0 (the item list) shows the add button and the options
          // button, and selecting tab 1 hides both.
          if (tab.getPosition() == 0) {
            fab.setVisibility(View.VISIBLE);
            btnMenu.setVisibility(View.VISIBLE);
          } else {
            fab.setVisibility(View.GONE);
            btnMenu.setVisibility(View.GONE);
          }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
      });
      mViewPager.setAdapter(mAdapter);

    } catch (Exception e) {
      MISACommon.handleException(e);
    }

  }

  /**
   * xử lý click button thêm mới menu
   */
  public void onFabClick(View view) {
    try {
      MISACommon.disableView(view);
      // Opens the add-item screen with no existing item, pre-set to this category, in ADD mode,
      // with the restaurant type from the DB option.
      AddEditInventoryItemFragment addFragment = AddEditInventoryItemFragment.newInstance(
        null, inventoryItemCategory.getInventoryItemCategoryID(), EditMode.ADD,
        MISACommon.getDBOption().getRestaurantType(), false);
      ((MISAActivity) getActivity()).putFragment(R.id.frContainer,
        addFragment);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  void onBack(View view) {
    try {
      MISACommon.disableView(view);
      MISACommon.hideKeyBoard(getActivity());
      // getFragmentManager returns null once the fragment is detached, and in that case the back
      // click does nothing.
      if (getFragmentManager() != null) {
        getFragmentManager().popBackStack();
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * The empty callbacks below are required by the IView contract, and this screen takes no action
   * on them.
   */
  @Override
  public void onInitRestaurantDataLoaded(InitRestaurantData initRestaurantData) {

  }

  @Override
  public void onInitRestaurantDataFailed() {

  }

  @Override
  public void onCategoryItemLoadedFromEdb(List<InventoryItemCategory> categoryItems) {
  }

  @Override
  public void onChangeAllInventoryItemPriceResult(Boolean isSuccess) {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSaveInitRestaurantDataResult(boolean isSuccess) {

  }

  /**
   * xử lý click button options menu
   */
  void openpopupMenu(View view) {
    MISACommon.disableView(view);
    // The popup is anchored to the options button, not to the view that was clicked.
    PopupMenu popup = new PopupMenu(getActivity(), btnMenu);
    try {
      // Force the popup to show item icons through the hidden helper
      Field[] fields = popup.getClass().getDeclaredFields();
      for (Field field : fields) {
        // Finds PopupMenu's private mPopup field through reflection and calls
        // setForceShowIcon(true) on the helper object it holds. If this fails, handleException
        // gets the error and the menu still opens, only without icons.
        if ("mPopup".equals(field.getName())) {
          field.setAccessible(true);
          Object menuPopupHelper = field.get(popup);
          Class<?> classPopupHelper = Class.forName(
            menuPopupHelper.getClass().getName());
          Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
          setForceIcons.invoke(menuPopupHelper, true);
        }
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    // The menu is inflated after the reflection step and before show, so its items come from
    // popup_menu_detail_inventory_category.
    popup.getMenuInflater().inflate(R.menu.popup_menu_detail_inventory_category, popup.getMenu());
    popup.show();
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.change_all_price:
            try {
              // Bulk actions run only when the list tab's adapter exists and has at least one
              // item. Otherwise a toast is shown. The adapter is null before the list tab has
              // built its content.
              if (listMenuFragment.mAdapter != null
                && listMenuFragment.mAdapter.getItemCount() > 0) {
                ChangeAllPriceDialog
                  .newInstance(getString(R.string.label_change_all_price_inventory),
                    inventoryItemCategory.getInventoryItemCategoryID(),
                    MISACommon.getDBOption().getRestaurantType())
                  .setConfirmListener(new ChangeAllPriceDialog.IChangeAllPriceListener() {
                    @Override
                    public void onOk(double regularPrice, double bigPrice, double mediumPrice,
                                     double smallPrice,
                                     String unitId) {
                      // The regular price is applied first, then the big, medium and small prices
                      // with the same unit ID. After that, the list tab reloads the category's
                      // items.
                      mPresenter.updateAllInventoryItemPrice(regularPrice, unitId);
                      mPresenter
                        .updateAllInventoryItemPrice(bigPrice, mediumPrice, smallPrice, unitId);
                      listMenuFragment.mPresenter.loadInventoryItemByCategory(inventoryItemCategory.getInventoryItemCategoryID());
                    }
                  })
                  .show(getFragmentManager());
              } else {
                MISAToastInfo.showToast(getActivity(), getString(R.string.msg_no_inventory), false);
              }
            } catch (Exception e) {
              MISACommon.handleException(e);
            }
            // Returns true to mark the click as handled, whether the dialog opened or the toast
            // was shown.
            return true;
          case R.id.delete_all:
            try {
              if (listMenuFragment.mAdapter != null
                && listMenuFragment.mAdapter.getItemCount() > 0) {
                CCConfirmDialog
                  .newInstance(getString(R.string.label_delete_all_inventory),
                    getString(R.string.msf_confirm_delete_all_inventory), CCConfirmDialog.CCConfirmType.WARNING)
                  .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String agree, View view) {
                      try {
                        // Deletes every item in the category through this screen's presenter, then
                        // asks the list tab to reload that category.
                        mPresenter
                          .deleteAllInventoryItemonGroup(
                            inventoryItemCategory.getInventoryItemCategoryID());
                        listMenuFragment.mPresenter.loadInventoryItemByCategory(inventoryItemCategory.getInventoryItemCategoryID());
                      } catch (Exception e) {
                        MISACommon.handleException(e);
                      }
                    }

                    @Override
                    public void onClose() {

                    }
                  })
                  .show(getFragmentManager());
              } else {
                MISAToastInfo.showToast(getActivity(), getString(R.string.msg_no_inventory), false);
              }
            } catch (Exception e) {
              MISACommon.handleException(e);
            }
            return true;
          default:
            // Any other menu ID is also marked as handled, with no action taken.
            return true;
        }
      }
    });

  }


  //</editor-fold>
}
