/*
 * Supplies one page per topping group to the addition pager. Each page inflates a layout holding a
 * grid RecyclerView backed by an AdapterChooseAdditionItem for that group's additions, and every
 * page shares the same callback and current disabled flag. mAdapter refers only to the adapter of
 * the most recently instantiated page.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.wcviewpager.WCPagerAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChooseAdditionItemPagerAdapter extends WCPagerAdapter {

    private List<ItemAdditionGroup> additionGroups;
    private AdapterChooseAdditionItem.ICallBack callBack;
    AdapterChooseAdditionItem mAdapter;
    private boolean isDisable;

    public ChooseAdditionItemPagerAdapter(List<ItemAdditionGroup> additionGroups,
                                          boolean _isDisable,
                                          AdapterChooseAdditionItem.ICallBack callBack) {
        this.additionGroups = additionGroups;
        this.callBack = callBack;
        this.isDisable = _isDisable;
    }

    public AdapterChooseAdditionItem getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(AdapterChooseAdditionItem mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * The new flag is given only to adapters created from then on; this method does not touch
     * adapters of pages already built.
     */
    public void setDisable(boolean isDisable) {
        this.isDisable =  isDisable;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItemObject(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.view_addition_item, null);
        RecyclerView rvData = view.findViewById(R.id.rvData);
        // Non-topping groups use two columns and topping groups use one.
        rvData.setLayoutManager(new GridLayoutManager(container.getContext(), !additionGroups.get(position).isTopping() ? 2 : 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new AdapterChooseAdditionItem(additionGroups.get(position).getInventoryItemAdditionList());
        // Only the page at position 2 receives false here; the value follows page order, not the
        // group's topping flag.
        mAdapter.setOnceChoose(position != 2);
        mAdapter.setCallBack(callBack);
        mAdapter.setDisable(isDisable);
        rvData.setAdapter(mAdapter);
        // The page view is both added and returned as the page key, which isViewFromObject matches
        // with equals.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItemObject(ViewGroup container, int position, Object viewObject) {
        try {
            // Exceptions from removal are passed to MISACommon.handleException instead of being
            // thrown.
            container.removeView((View) viewObject);
        } catch (final Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getCount() {
        // A null group list gives zero pages.
        if (additionGroups != null) {
            return additionGroups.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions or a null list fall back to the superclass title.
        if (additionGroups != null && position < additionGroups.size()) {
            return additionGroups.get(position).getInventoryItemCategoryAdditionName();
        }
        return super.getPageTitle(position);
    }
}
