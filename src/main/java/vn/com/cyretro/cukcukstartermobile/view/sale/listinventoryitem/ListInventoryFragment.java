/*
 * Shows the items of one category on the order screen and keeps their ordered quantities in step
 * with the current order. newInstance supplies the category id, an IOrderProvider for quantities
 * and an ISearchProvider for the shared search box. getData asks the presenter for the category,
 * and onInventoryItemByCategoryLoaded fills the base class's items and reads the quantities. Text
 * typed in the shared box reaches the presenter's searchItem after a debounce. Row taps pass
 * through the binder to whatever callback the host set, and the host calls updateQuantity or
 * clearQuantity when the order changes.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.view.sale.IOrderProvider;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.SetupInventoryActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Danh sách món của một nhóm thực đơn ở màn gọi món (một trang của view pager), kèm số lượng đã gọi
 */
public class ListInventoryFragment extends BaseListDataMVPFragment<IListInventoryContact.Presenter>
        implements IListInventoryContact.View {

    /**
     * Ẩn trường viewNoData của lớp cha: layout dùng id view_nodata với kiểu View
     */
    @BindView(R.id.view_nodata)
    View viewNoData;
    @BindView(R.id.imageNodata)
    AppCompatImageView imageNodata;
    @BindView(R.id.tvShowMsgNoData)
    TextView tvShowMsgNoData;

    /**
     * These fields are set only by newInstance or setCallback and are not stored in arguments. The
     * providers and the callback are null-checked wherever they are used.
     */
    private String mCategoryID;
    private IOrderProvider mOrderProvider;
    private ISearchProvider mSearchProvider;
    private InventoryItemSwipeViewBinder.Callback mCallback;

    /**
     * Danh sách món đang hiển thị (sau khi lọc)
     */
    private List<InventoryItem> mInventoryItemList = new ArrayList<>();

    /**
     * Lắng nghe ô tìm kiếm dùng chung, huỷ khi fragment bị huỷ (các trang được tạo lại mỗi lần tải nhóm)
     */
    private Disposable mSearchDisposable;

    /**
     * Fields are assigned directly on the instance, so they are in place before createPresenter
     * reads mOrderProvider and initView reads mSearchProvider.
     */
    public static ListInventoryFragment newInstance(String categoryID, IOrderProvider orderProvider, ISearchProvider searchProvider) {
        ListInventoryFragment fragment = new ListInventoryFragment();
        fragment.mCategoryID = categoryID;
        fragment.mOrderProvider = orderProvider;
        fragment.mSearchProvider = searchProvider;
        return fragment;
    }

    /**
     * May be called at any time, because the binder's forwarding callback in registerAdapter reads
     * mCallback on each tap.
     */
    public void setCallback(InventoryItemSwipeViewBinder.Callback callback) {
        mCallback = callback;
    }

    /**
     * Returns the live list, not a copy. Its elements are the same objects held in items, so
     * quantity changes made here appear in the rows.
     */
    public List<InventoryItem> getmInventoryItemList() {
        return mInventoryItemList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_inventory;
    }

    @Override
    protected IListInventoryContact.Presenter createPresenter() {
        // Passes on the mOrderProvider set by newInstance.
        return new ListInventoryPresenter(this, mOrderProvider);
    }

    @Override
    protected boolean isUseForViewPager() {
        // Mọi trang được tạo sẵn (offscreen limit = số trang) và cần có dữ liệu ngay để cập nhật số lượng
        return false;
    }

    @Override
    protected void initView(View view) {
        try {
            // An exception from the search setup goes to handleException so the view still
            // finishes initialising.
            initSearchBox();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void getData() {
        try {
            // No load is requested while mPresenter is null.
            if (mPresenter != null) {
                mPresenter.loadInventoryItemByCategory(mCategoryID);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter mAdapter) {
        // The binder gets its own forwarding callback rather than mCallback itself, so a callback
        // set later through setCallback still receives taps.
        mAdapter.register(InventoryItem.class, new InventoryItemSwipeViewBinder(new InventoryItemSwipeViewBinder.Callback() {
            @Override
            public void onClickItem(InventoryItem inventoryItem) {
                if (mCallback != null) mCallback.onClickItem(inventoryItem);
            }

            @Override
            public void onNoteItem(InventoryItem inventoryItem) {
                if (mCallback != null) mCallback.onNoteItem(inventoryItem);
            }

            @Override
            public void onPromotionItem(InventoryItem inventoryItem) {
                if (mCallback != null) mCallback.onPromotionItem(inventoryItem);
            }
        }));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Lọc món theo ô tìm kiếm dùng chung của màn hình chính
     */
    private void initSearchBox() {
        // Without a provider or a search box, the page is never filtered and mSearchDisposable
        // stays null.
        if (mSearchProvider == null) return;
        CCEditText searchBox = mSearchProvider.getSearchBox();
        if (searchBox == null) return;
        // The text is normalised, emitted only after 500 ms without typing, repeats are dropped,
        // and the first surviving value is skipped. That first value is normally the text already
        // in the box when the page subscribes.
        mSearchDisposable = RxTextView.textChanges(searchBox.getEditText())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        // Trimming and lowercasing make "  Tra Sua " and "tra sua" the same value
                        // for distinctUntilChanged, so no repeat search runs.
                        return charSequence.toString().trim().toLowerCase();
                    }
                })
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .skip(1)
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String searchText) {
                        try {
                            // Each page subscribes separately, so one edit in the shared box
                            // reaches the presenter of every page that is still alive.
                            if (mPresenter != null) mPresenter.searchItem(searchText);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The search box outlives this page. Disposing the subscription stops it from calling the
        // presenter of a destroyed page.
        if (mSearchDisposable != null) mSearchDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onInventoryItemByCategoryLoaded(List<InventoryItem> inventoryItems) {
        try {
            onLoading(false);
            // A null result is treated as an empty category.
            mInventoryItemList = inventoryItems != null ? inventoryItems : new ArrayList<InventoryItem>();
            // The base class's items list is refilled in place rather than replaced.
            items.clear();
            items.addAll(mInventoryItemList);
            // Kết quả lọc lấy từ danh sách đã tải, số lượng có thể đã cũ
            updateQuantity();
            // The empty view shows only when items is empty after the refill.
            if (viewNoData != null) viewNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đọc lại số lượng đã gọi của từng món từ order hiện tại
     */
    public void updateQuantity() {
        try {
            for (InventoryItem item : mInventoryItemList) {
                // Quantities are looked up by both category id and item id. Without an order
                // provider, every item reads 0.
                double quantity = mOrderProvider != null ? mOrderProvider.getQuantityByItemID(item.getInventoryItemCategoryID(), item.getInventoryItemID()) : 0;
                // Negative values are clamped, so -1 from the provider shows no badge, the same as
                // 0.
                item.setQuantity(quantity > 0 ? quantity : 0);
            }
            // Redraws every row, since any item's quantity may have changed.
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xoá số lượng đã gọi (order mới)
     */
    public void clearQuantity() {
        try {
            for (InventoryItem item : mInventoryItemList) {
                // Unlike updateQuantity, this never consults mOrderProvider. It only zeroes the
                // loaded items.
                item.setQuantity(0);
            }
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhóm chưa có món: mở màn hình thiết lập thực đơn
     */
    @OnClick(R.id.tvShowMsgNoData)
    void onNavigatorAddCategory(View view) {
        try {
            MISACommon.disableView(view);
            startActivity(new Intent(getActivity(), SetupInventoryActivity.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Supplies the search box shared by all pages. A null box turns search off for the page.
     */
    public interface ISearchProvider {
        CCEditText getSearchBox();
    }
}
