/*
 * Adds to ViewPagerMainAdapter a cache of tab header views, one per page, each built on first
 * request and labelled with that page's title.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewPagerOrderManager extends ViewPagerMainAdapter {

    private List<ViewTabWithDescription> listCustomTabView = new ArrayList<>();
    private Context context;

    public AdapterViewPagerOrderManager(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * A new view is appended at the end of the cache rather than stored at position, so positions
     * must be requested in order from 0 for each view to land at its own index.
     */
    public ViewTabWithDescription getTabCustomView(int position) {
        if (position >= listCustomTabView.size()){
            ViewTabWithDescription view = new ViewTabWithDescription(context);
            CharSequence title = getPageTitle(position);
            if (title != null){
                view.setTitle(title.toString());
            }
            listCustomTabView.add(view);
        }
        return listCustomTabView.get(position);
    }

}
