/*
 * Pages a caller-filled fragment list through a FragmentStatePagerAdapter. setAddEditOrderFragment
 * appends that fragment and records its index for later lookup. getItemPosition matches fragments
 * by simple class name, so after notifyDataSetChanged a page keeps the index of the last list
 * entry of its class. A page with no matching class gets POSITION_NONE, so the pager rebuilds it.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder.AddEditOrderFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewPagerOrderManagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private AddEditOrderFragment addEditOrderFragment;
    private int addEditOrderFragmentPosition;

    public ViewPagerOrderManagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public AddEditOrderFragment getAddEditOrderFragment() {
        return addEditOrderFragment;
    }

    public void setAddEditOrderFragment(AddEditOrderFragment addEditOrderFragment) {
        mFragmentList.add(addEditOrderFragment);
        // Stores the index at the time of adding. insertNewFragment and clearAll leave this index
        // and the stored fragment as they are.
        addEditOrderFragmentPosition = mFragmentList.size() - 1;
        this.addEditOrderFragment = addEditOrderFragment;
    }

    public void insertNewFragment(Fragment fragment) {
        mFragmentList.add(fragment);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

    public void clearAll() {
        // The pager picks up the emptied list only after notifyDataSetChanged.
        mFragmentList.clear();
    }

    public int getAddEditOrderFragmentPosition() {
        return addEditOrderFragmentPosition;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Last fragment of the same class wins
        int position = POSITION_NONE;
        try {
            // Matching by class name means two instances of one class both report the index of the
            // later one.
            for (int i = 0; i < mFragmentList.size(); i++) {
                if (TextUtils.equals(((Fragment) object).getClass().getSimpleName(), mFragmentList.get(i).getClass().getSimpleName())) {
                    position = i;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return position;
    }
}
