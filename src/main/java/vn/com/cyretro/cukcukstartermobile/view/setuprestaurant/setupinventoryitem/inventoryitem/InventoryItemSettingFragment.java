/*
 * Screen that shows inventory item categories as ViewPager tabs, one ListMenuFragment per
 * category, plus a popup menu for category setup, changing all prices and deleting all items of
 * the selected category. initData reads the restaurant type and asks the presenter to load initial
 * restaurant data. When onSaveInitRestaurantDataResult gets true, the presenter is asked for the
 * database categories, and onCategoryItemLoadedFromEdb rebuilds the tabs. mListCategory and the
 * tabs share one index, so the selected tab position chooses the category id sent to the
 * presenter. mListMenuFragment tracks the page in view and gates the price and delete actions.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ChangeAllPriceDialog;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu.ListMenuFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory.ListCategoryInventoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed.SetupRestaurantCompletedFragment;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class InventoryItemSettingFragment extends BaseMVPFragment<IInventoryItemSettingContract.IPresenter>
        implements IInventoryItemSettingContract.IView {
    TabLayout tabLayout;
    ViewPager mViewPager;
    /**
     * Argument key shared by newInstance and initArgumentValue.
     */
    private static final String KEY_BUNDLE_RESTAURANT_TYPE = "KEY_BUNDLE_RESTAURANT_TYPE";
    FloatingActionButton fab;
    ImageView btnMenu;
    /**
     * Created once in initView; onCategoryItemLoadedFromEdb clears its pages and refills them.
     */
    AdapterViewPagerListMenu mAdapter;
    TextView btnNext;
    ImageView imgLeadingIcon;
    SetupRestaurantCompletedFragment mSetupRestaurantCompletedFragment;
    ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Null until categories load; then set to page 0 and updated on each page change. The price
     * and delete actions are allowed only while it is non-null and its list has items.
     */
    ListMenuFragment mListMenuFragment;
    /**
     * Element i belongs to tab i, because tabs are inserted in list order. For example, with three
     * categories, tab 1 maps to mListCategory.get(1).
     */
    List<InventoryItemCategory> mListCategory;
    /**
     * Stays 0 when the fragment has no arguments, since initArgumentValue then skips the read.
     */
    int mRestaurantType;
    int mCurrentCategoryListSize;

    /**
     * Phương thức lấy kích thước của danh mục
     *
     * @return kích thước danh mục
     */
    public int getmCurrentCategoryListSize() {
        return mCurrentCategoryListSize;
    }

    /**
     * Phương thức gán kích thước danh mục
     *
     * @param mCurrentCategoryListSize kích thước danh mục
     */
    public void setmCurrentCategoryListSize(int mCurrentCategoryListSize) {
        this.mCurrentCategoryListSize = mCurrentCategoryListSize;
    }

    /**
     * Progress dialog hiển thị loading
     */
    private CustomProgressDialog mProgressDialog;

    /**
     * The restaurant type travels in the arguments Bundle, so it survives re-creation of the
     * fragment by the system.
     */
    public static InventoryItemSettingFragment newInstance(int restaurantType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BUNDLE_RESTAURANT_TYPE, restaurantType);
        InventoryItemSettingFragment inventoryItemSettingFragment = new InventoryItemSettingFragment();
        inventoryItemSettingFragment.setArguments(bundle);
        return inventoryItemSettingFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_item_setting;
    }

    @Override
    protected IInventoryItemSettingContract.IPresenter createPresenter() {
        return new InventoryItemSettingPresenterImpl(this, new InventoryItemSettingModelImpl());
    }

    @Override
    protected void initView() {
        try {
            // getActivity() is null while the fragment is detached, so the analytics call is
            // skipped in that case.
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình thiết lập thực đơn", "Màn hình thiết lập thực đơn");
            // Khởi tạo giao diện progress dialog
            initProgressDialog();
            // Pages are nested fragments, so they use the child fragment manager and follow this
            // fragment's lifecycle.
            FragmentManager supportFragmentManager = getChildFragmentManager();
            mAdapter = new AdapterViewPagerListMenu(supportFragmentManager, getContext());
            // Linking TabLayout before setAdapter lets it react to the adapter being set. After
            // that, each notifyDataSetChanged rebuilds the tabs from page titles alone, which
            // drops custom tab views; that is why configCustomTabLayoutView always follows it.
            tabLayout.setupWithViewPager(mViewPager);
            mViewPager.setAdapter(mAdapter);
            onPageChangeListener = (new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Only ListMenuFragment pages replace mListMenuFragment; any other page
                        // type leaves the previous value in place.
                        Fragment item = mAdapter.getItem(position);
                        if (item instanceof ListMenuFragment)
                            mListMenuFragment = ((ListMenuFragment) item);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // onPageSelected is not called for the page that shows first, so
            // onCategoryItemLoadedFromEdb sets mListMenuFragment for page 0 itself.
            mViewPager.addOnPageChangeListener(onPageChangeListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {
        try {
            // When the database manager reports an empty or missing database name, the database is
            // cleared before any loading starts.
            if (MISACommon.isNullOrEmpty(BriteDatabaseManager.getInstance().getDatabaseName()))
                BriteDatabaseManager.getInstance().clearDatabase();
            // Must run before loadInitRestaurantData, because that call passes mRestaurantType.
            initArgumentValue();
            if (mPresenter != null)
                mPresenter.loadInitRestaurantData(mRestaurantType);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initArgumentValue() {
        if (getArguments() != null)
            mRestaurantType = getArguments().getInt(KEY_BUNDLE_RESTAURANT_TYPE);
    }


    public void onFabClick(View view) {
        try {
            MISACommon.disableView(view);
            // Opens the add screen with no item, in ADD mode, passing the selected tab position as
            // the index and the current restaurant type.
            AddEditInventoryItemFragment addEditInventoryItemFragment = AddEditInventoryItemFragment.newInstance
                    (null, tabLayout.getSelectedTabPosition(), EditMode.ADD,mRestaurantType,false);
            ((MISAActivity)getActivity()).putFragment(R.id.frContainer,addEditInventoryItemFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    void onBack(View view) {
        try {
            MISACommon.disableView(view);
            MISACommon.hideKeyBoard(getActivity());
            // Asks for confirmation before leaving. Only OK pops the back stack; closing the
            // dialog keeps the user on this screen.
            CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.msg_warning_change_inventory),
                    CCConfirmDialog.CCConfirmType.WARNING)
                    .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onOK(String value, View view) {
                            try {
                                // getFragmentManager() returns null once the fragment is detached,
                                // so the pop is skipped in that case.
                                if (getFragmentManager() != null) {
                                    getFragmentManager().popBackStack();
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    })
                    .show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    void openpopupMenu() {
        // The popup is anchored to btnMenu, so it opens next to the menu button.
        PopupMenu popup = new PopupMenu(getActivity(), btnMenu);
        try {
            // Bật hiển thị icon trong popup menu qua reflection
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // The menu is inflated before show() so its items exist when the popup opens; the listener
        // set afterwards is still in place before any click arrives.
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch, including default, returns true, so the popup treats each click as
                // handled.
                switch (item.getItemId()) {
                    case R.id.group_inventory_setting:
                        // Chuyển sang màn thiết lập nhóm hàng
                        try {
                            ListCategoryInventoryFragment listCategoryInventoryFragment = ListCategoryInventoryFragment.newInstance(mRestaurantType);
                            ((MISAActivity)getActivity()).putFragment(R.id.frContainer,listCategoryInventoryFragment);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        return true;
                    case R.id.change_all_price:
                        try {
                            // Thay đổi giá tất cả
                            if( mListMenuFragment != null && mListMenuFragment.mAdapter.getItemCount() > 0){
                                // The category comes from the selected tab position, which works
                                // only because mListCategory and the tabs share one index.
                                ChangeAllPriceDialog.newInstance(getString(R.string.label_change_all_price_inventory), mListCategory.get(tabLayout.getSelectedTabPosition())
                                        .getInventoryItemCategoryID(),mRestaurantType)
                                        .setConfirmListener(new ChangeAllPriceDialog.IChangeAllPriceListener() {
                                            @Override
                                            public void onOk(double price, double priceS,double priceM,double priceL, String categoryId) {
                                                try {
                                                    // The dialog returns both a single price and three
                                                    // sized prices, and both presenter updates run one
                                                    // after the other for the same category.
                                                    mPresenter.updateAllInventoryItemPrice(price, categoryId);
                                                    mPresenter.updateAllInventoryItemPrice(priceS,priceM,priceL, categoryId);
                                                    // Rebuilding the tabs removes their custom views, so
                                                    // configCustomTabLayoutView re-applies the title and
                                                    // icon view to each tab.
                                                    mAdapter.notifyDataSetChanged();
                                                    configCustomTabLayoutView();

                                                } catch (Exception e) {
                                                    MISACommon.handleException(e);
                                                }
                                            }
                                        }).show(getFragmentManager());
                            }else {
                                MISAToastInfo.showToast(getActivity(),getString(R.string.msg_no_inventory),false);
                            }

                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        return true;
                    case R.id.delete_all:
                        try {
                            // Xoá tất cả
                            if(mListMenuFragment!= null && mListMenuFragment.mAdapter.getItemCount() > 0){
                                CCConfirmDialog.newInstance(getString(R.string.label_delete_all_inventory), getString(R.string.msf_confirm_delete_all_inventory),
                                        CCConfirmDialog.CCConfirmType.WARNING)
                                        .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                                            @Override
                                            public void onClose() {

                                            }

                                            @Override
                                            public void onOK(String value, View view) {
                                                try {
                                                    // Deletes the items of the category at the selected
                                                    // tab position, using the same index mapping as the
                                                    // price change above.
                                                    mPresenter.deleteAllInventoryItemonGroup(mListCategory.get(tabLayout.getSelectedTabPosition()).getInventoryItemCategoryID());
                                                    mAdapter.notifyDataSetChanged();
                                                    configCustomTabLayoutView();
                                                } catch (Exception e) {
                                                    MISACommon.handleException(e);
                                                }
                                            }
                                        })
                                        .show(getFragmentManager());
                            }else {
                                MISAToastInfo.showToast(getActivity(),getString(R.string.msg_no_inventory),false);
                            }

                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Phương thức update lại giao diện ô tab của nhóm vật tư
     */
    private void configCustomTabLayoutView() {
        try{
            // getTabCustomView reuses the view cached for each position and creates one only for
            // positions not seen before. As a result, repeated calls here do not keep adding new
            // views.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) tab.setCustomView(mAdapter.getTabCustomView(i));
            }
        }
        catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }

    /**
     * Moves on to the completion screen without a confirmation step, unlike onBack.
     */
    void onNext(View view) {
        try {
            MISACommon.disableView(view);
            mSetupRestaurantCompletedFragment = SetupRestaurantCompletedFragment
                    .newInstance();
            ((MISAActivity)getActivity()).putFragment(R.id.frContainer, mSetupRestaurantCompletedFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo giao diện progress dialog
     */
    private void initProgressDialog() {
        try {
            // The dialog cannot be cancelled by the back key or by touching outside it, so loading
            // can be ended only through hideLoading.
            mProgressDialog = new CustomProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.login_msg_loading));
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void showLoading() {
        try {
            // The isShowing check stops a second show when loading is already visible. If
            // initProgressDialog failed, mProgressDialog is null and the resulting exception is
            // caught here.
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onInitRestaurantDataLoaded(InitRestaurantData initRestaurantData) {
        // Only logs the event; the tabs are built later from the database in
        // onCategoryItemLoadedFromEdb.
        Log.d("onInitRestaurantData", "Succesed!");
    }

    @Override
    public void onInitRestaurantDataFailed() {
        // On failure the loading dialog is hidden, and no categories are requested.
        hideLoading();
    }

    @Override
    public void onSaveInitRestaurantDataResult(boolean isSaved) {
        // Categories are read from the database only after a successful save; when isSaved is
        // false, the tabs stay as they were.
        if (isSaved) {
            // Lấy về danh mục từ cơ sở dữ liệu
            try {
                mPresenter.loadCategoryItemFromEDb();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onCategoryItemLoadedFromEdb(List<InventoryItemCategory> mListCategory) {
        // Clearing the adapter drops old titles, icons and cached tab views, so indexes restart at
        // 0 and line up with the new list. The refresh is posted to the pager so it runs on a
        // later main-thread pass. runOnUiThread then runs the block straight away, and a null
        // activity at that moment ends in a caught exception.
        try {
            // Gán cho nhóm vật tư vừa lấy về được từ cơ sở dữ liệu
            this.mListCategory = mListCategory;
            // Xoá đi dữ liệu cũ của tab view
            mAdapter.clearAll();
            // Thêm mới các tab với tiêu đề là tên của các nhóm vật tư
            for (InventoryItemCategory category : mListCategory) {
                // Khởi tạo thêm mới một list menu fragment theo id của nhóm vật tư
                ListMenuFragment listMenuFragment = ListMenuFragment.newInstance(category.getInventoryItemCategoryID(),mRestaurantType);
                // Thêm mới fragment vào tab với tiêu đề là tên của nhóm vật tư
                mAdapter.insertNewFragment(listMenuFragment, category.getItemCategoryName(), MISACommon.getIconPath(category.getIconType()));
            }
            // Cập nhật lại viewPager để binding toàn bộ dữ liệu đã được cập nhật mới
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mAdapter.notifyDataSetChanged();
                                    configCustomTabLayoutView();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
            });
            // With an empty list there is no page 0, so mListMenuFragment keeps its earlier value.
            if (mListCategory.size() > 0){
                mListMenuFragment = ((ListMenuFragment)mAdapter.getItem(0));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy tiêu chuẩn nhà hàng của người dùng
     * @return mRestaurantType tiêu chuẩn nhà hàng
     */
    public int getRestaurantType() {
        return mRestaurantType;
    }

    @Override
    public void onChangeAllInventoryItemPriceResult(Boolean result) {

    }
}
