package vn.com.cyretro.cukcukstartermobile.customview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter ViewPager giữ danh sách fragment và tiêu đề tab tương ứng
 */
public class ViewPagerMainAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();

    public ViewPagerMainAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Thêm fragment vào cuối danh sách trang; gọi notifyDataSetChanged để hiển thị
     */
    public void insertNewFragment(Fragment fragment, String pageTitle) {
        mFragmentList.add(fragment);
        mTitleList.add(pageTitle);
    }

    public void clearAll() {
        mFragmentList.clear();
        mTitleList.clear();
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

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    /**
     * A page whose fragment is no longer in the list (after clearAll and new inserts) is
     * recreated; pages still present keep their fragment.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = mFragmentList.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
