/*
 * Shows the InventoryItem options handed to newInstance as a two-column grid and opens the
 * settings screen for whichever option is tapped. The list is kept only in a field, and the
 * arguments bundle stays empty. initView creates the backing Items list and adapter, sets the grid
 * spacing and registers SubRestaurantViewBinder for InventoryItem rows. initData then copies the
 * options into that list, so it needs initView to have run first. onBack is reached through the
 * view binding's click listener on the leading icon.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.listener.IInventoryItemViewBinderListener;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChooseSaleTypeStepFragment extends BaseMVPFragment {
    ImageView imgBack;
    private Items mData;
    private MultiTypeAdapter mAdapter;
    /**
     * Used by both the GridLayoutManager and the spacing decoration, so the column count and the
     * offset maths always agree.
     */
    private static int NUMBER_OF_COLUMN = 2;

    protected RecyclerView rcvContent;
    private List<InventoryItem> listOption;

    public static ChooseSaleTypeStepFragment newInstance(List<InventoryItem> listOption) {
        Bundle args = new Bundle();
        ChooseSaleTypeStepFragment fragment = new ChooseSaleTypeStepFragment();
        fragment.listOption = listOption;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_sale_type;
    }

    @Override
    protected void initData() {
        try {
            if (listOption != null) {
                // Adds to the list the adapter already holds and then refreshes the whole grid; a
                // null option list leaves the grid empty.
                mData.addAll(listOption);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            mData = new Items();
            mAdapter = new MultiTypeAdapter(mData);
            rcvContent.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COLUMN, GridLayoutManager.VERTICAL, false));
            rcvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    // With two columns, even adapter positions fall in the left column and odd
                    // ones in the right.
                    int column = pos % NUMBER_OF_COLUMN;

                    int spacing = getResources().getDimensionPixelSize(R.dimen.margin_big);
                    // The offsets give each outer edge the full spacing and split the gap between
                    // columns evenly: for spacing 16, column 0 gets left 16 and right 8, and
                    // column 1 gets left 8 and right 16, so the middle gap is also 16.
                    outRect.left = spacing - (column * spacing) / NUMBER_OF_COLUMN;
                    outRect.right = (column + 1) * spacing / NUMBER_OF_COLUMN;

                    // Only the first row, positions 0 and 1, gets top spacing; each later row
                    // relies on the bottom spacing of the row above.
                    if (pos < NUMBER_OF_COLUMN) // top edge
                        outRect.top = spacing;
                    outRect.bottom = spacing; // item bottom
                }
            });
            rcvContent.setAdapter(mAdapter);
            SubRestaurantViewBinder mBinder = new SubRestaurantViewBinder(new IInventoryItemViewBinderListener() {
                @Override
                public void onInventoryItemSelected(InventoryItem inventoryItem) {
                    // Opens the settings screen for the tapped item, passing only its position,
                    // and assumes the host activity is a MISAActivity.
                    InventoryItemSettingFragment inventoryItemSettingFragment = InventoryItemSettingFragment.newInstance(inventoryItem.getPosition());
                    ((MISAActivity) getActivity()).putFragment(R.id.frContainer, inventoryItemSettingFragment);
                }

                @Override
                public void onDeleteInventoryItem(InventoryItem inventoryItem) {

                }
            });
            mAdapter.register(InventoryItem.class, mBinder);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Disables the tapped view, hides the keyboard and then pops the back stack, skipping the pop
     * when the fragment is no longer attached to a manager.
     */
    void onBack(View v) {
        try {
            MISACommon.disableView(v);
            MISACommon.hideKeyBoard(getActivity());
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
