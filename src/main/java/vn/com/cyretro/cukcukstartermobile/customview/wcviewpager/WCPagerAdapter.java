/*
 * Keeps a map from position to page object alongside the PagerAdapter lifecycle, so a pager can
 * ask which object backs a position. The final instantiateItem and destroyItem update the map
 * around subclass hooks, so subclasses implement the Object variants and cannot skip the
 * bookkeeping.
 */
package vn.com.cyretro.cukcukstartermobile.customview.wcviewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter cho WCViewPager: nhớ object của từng trang để pager tìm view trang mà đo chiều cao.
 */
public abstract class WCPagerAdapter extends PagerAdapter implements WCInterface {
    /**
     * Holds only pages currently instantiated; getObjectAtPosition returns null for any other
     * position.
     */
    private final SparseArray<Object> mObjects = new SparseArray<>();

    public abstract Object instantiateItemObject(ViewGroup container, int position);

    public abstract void destroyItemObject(ViewGroup container, int position, Object object);

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object = instantiateItemObject(container, position);
        mObjects.put(position, object);
        return object;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the subclass hook runs, so lookups made during destruction already miss
        // this page.
        mObjects.remove(position);
        destroyItemObject(container, position, object);
    }

    @Override
    public Object getObjectAtPosition(int position) {
        return mObjects.get(position);
    }
}
