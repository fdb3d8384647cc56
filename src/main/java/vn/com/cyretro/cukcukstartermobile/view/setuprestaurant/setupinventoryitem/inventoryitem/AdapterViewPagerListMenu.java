package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.customview.ViewPagerMainAdapter;
import vn.com.cyretro.cukcukstartermobile.customview.ViewTabWithIcon;

/**
 * Adds a tab icon path to each page of the base adapter. listPageIcon must stay index-aligned with
 * the base adapter's pages, so pages are only added through insertNewFragment.
 */
public class AdapterViewPagerListMenu extends ViewPagerMainAdapter {
	// Là danh sách chứa danh sách các đường dẫn đến ảnh icon của tab
	private List<String> listPageIcon = new ArrayList<>();
	/**
	 * Tab views are cached by position and reused, so repeated calls for the same tab keep their
	 * view.
	 */
	private List<ViewTabWithIcon> listCustomTabView = new ArrayList<>();
	private Context context;

	public AdapterViewPagerListMenu(FragmentManager supportFragmentManager, Context context) {
		super(supportFragmentManager);
		this.context = context;
	}

	/**
	 * Thêm mới fragment vào viewPager
	 *
	 * @param pageTitle Tên tiêu đề tab
	 * @param pageIcon  Đường dẫn của icon trên tab
	 */
	public void insertNewFragment(Fragment fragment, String pageTitle, String pageIcon) {
		// The page and its icon are added together; adding a page through the base method alone
		// would shift every later icon by one.
		super.insertNewFragment(fragment, pageTitle);
		listPageIcon.add(pageIcon);
	}

	/**
	 * Lấy 1 ViewTabWithIcon tương ứng với position
	 */
	public ViewTabWithIcon getTabCustomView(int position) {
		CharSequence pageTitle = getPageTitle(position);
		String pageIcon = getPageIcon(position);
		ViewTabWithIcon tabCustomView;
		// Creates a view only when none is cached for this position. This assumes calls run in
		// order from 0, since a new view is appended and not put at index position.
		if (position >= listCustomTabView.size()){
			tabCustomView = new ViewTabWithIcon(context);
			listCustomTabView.add(tabCustomView);
		}else {
			tabCustomView = listCustomTabView.get(position);
		}
		// A null title or icon leaves the reused view with its old value.
		if (pageTitle != null)
			tabCustomView.setTitle(pageTitle.toString());
		if (pageIcon != null)
			tabCustomView.setIcon(pageIcon);
		return tabCustomView;
	}

	@Override
	public void clearAll() {
		super.clearAll();
		// Both local lists are cleared with the pages so stale icons and views are not reused
		// after a reload.
		listPageIcon.clear();
		listCustomTabView.clear();
	}

	/**
	 * Lấy ra đường dẫn của ảnh ở tab tương ứng với position
	 */
	public String getPageIcon(int position) {
		// Past the end this returns null and the tab keeps no icon. A negative position still
		// throws.
		if (position >= listPageIcon.size())
			return null;
		return listPageIcon.get(position);
	}
}
