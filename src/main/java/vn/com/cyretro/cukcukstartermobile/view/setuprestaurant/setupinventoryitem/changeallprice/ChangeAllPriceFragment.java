/*
 * Screen holding one price field, three sized price fields (S, M, L) in a shared group, and OK and
 * close buttons, tied to one category. newInstance stores the category id in the fragment
 * arguments. setProvider attaches the callbacks for the save result and for closing, and the
 * binding class fills the view fields.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.changeallprice;

import android.os.Bundle;

import androidx.constraintlayout.widget.Group;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;

public class ChangeAllPriceFragment extends BaseMVPFragment<IChangeAllPriceContract.IPresenter> implements IChangeAllPriceContract.IView {
	/**
	 * Bundle key under which newInstance stores the category id; any code reading the id back from
	 * the arguments must use this same key.
	 */
	private static final String KEY_BUNDLE_CATEGORY_ID = "KEY_BUNDLE_CATEGORY_ID";
	private String mCategoryID;
	private ERestaurantType mRestaurantType;

	/**
	 * These view fields are package-private rather than private so that
	 * ChangeAllPriceFragment_ViewBinding, in the same package, can assign and clear them directly.
	 */
	CCEditText ccPrice;

	CCEditText ccPriceS;

	CCEditText ccPriceM;

	CCEditText ccPriceL;

	/**
	 * A ConstraintLayout Group sets the visibility of all the views it references at once, so the
	 * sized price fields can be shown or hidden as one unit.
	 */
	Group groupSize;

	CCIconButton ccibOK;

	CCIconButton ccibClose;

	/**
	 * Stays null until setProvider is called, so any callback through it needs setProvider to have
	 * been called first.
	 */
	private IProvider mProvider;

	/**
	 * Returns this so the call can be chained onto newInstance, as in
	 * newInstance(id).setProvider(p).
	 */
	public ChangeAllPriceFragment setProvider(IProvider provider) {
		mProvider = provider;
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_change_all_price;
	}


	/**
	 * The id goes into the arguments Bundle rather than a constructor parameter because Android
	 * keeps arguments when it re-creates the fragment.
	 */
	public static ChangeAllPriceFragment newInstance(String categoryId) {
		ChangeAllPriceFragment fragment = new ChangeAllPriceFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_BUNDLE_CATEGORY_ID,categoryId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected IChangeAllPriceContract.IPresenter createPresenter() {
		return null;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
	}
	/**
	 * Callbacks the host implements: one reports whether saving succeeded, and the other asks the
	 * host to close this fragment.
	 */
	public interface IProvider {
		/**
		 * Kết quả lưu dữ liệu vào database
		 */
		void onSaveDataResult(boolean isSaved);

		/**
		 * Đóng fragment
		 */
		void onBack();
	}
}
