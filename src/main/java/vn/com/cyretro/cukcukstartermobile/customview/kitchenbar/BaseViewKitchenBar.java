/*
 * Renders a kitchen or bar ticket as a list inside a ScrollView and captures it as a bitmap.
 * Subclasses supply the row binders through register and the row sequence through drawOrderInfo
 * and drawOrderDetail. Calls need this order: setOnDrawViewFinishListener, then
 * setPrintInfoWrapper, which stores the data and builds a list view sized to the page type, then
 * drawOrder, which fills the shared Items, and finally toBitmap. One Items list and one adapter,
 * both created in init, live as long as the view and are attached to every rebuilt list view.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.MISAInvoiceListView;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintKitchenBarInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.worker.util.BitmapUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public abstract class BaseViewKitchenBar extends ScrollView {
    protected PrintInfo mPrintInfo;
    protected Order mOrder;
    protected List<OrderDetail> mOrderDetailList;
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    private MISAInvoiceListView lvKitchenBar;
    /**
     * Read only when addViewPrint creates the list view, so it must be set before
     * setPrintInfoWrapper to reach the current list.
     */
    private MISAInvoiceListView.ICallback onDrawViewFinishListener;
    protected PrintKitchenBarInfoWrapper mPrintInfoWrapper;

    public BaseViewKitchenBar(Context context) {
        super(context);
        init();
    }

    public BaseViewKitchenBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewKitchenBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so the subclass's register override executes inside the base
     * constructor; it can rely on getContext but not on subclass field initializers.
     */
    private void init() {
        try {
            mItems = new Items();
            mAdapter = new MultiTypeAdapter(mItems);
            register(mAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void setOnDrawViewFinishListener(MISAInvoiceListView.ICallback onDrawViewFinishListener) {
        this.onDrawViewFinishListener = onDrawViewFinishListener;
    }

    private void addViewPrint() {
        try {
            // A ScrollView accepts only one direct child, so the previous list is removed before a
            // new one is added on each setPrintInfoWrapper call.
            removeAllViews();
            lvKitchenBar = new MISAInvoiceListView(getContext());
            // Only the K80 page type gets the K80 width; every other page type falls back to the
            // K58 width.
            if (EPageType.getPageType(mPrintInfo.getPageType()) == EPageType.K80) {
                lvKitchenBar.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.print_width_k80), ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                lvKitchenBar.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.print_width_k58), ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            int padding = getResources().getDimensionPixelSize(R.dimen.margin_big_3);
            lvKitchenBar.setPadding(0, 0, 0, padding);
            lvKitchenBar.setAdapter(mAdapter);
            lvKitchenBar.setCallback(onDrawViewFinishListener);
            // A white background keeps the captured bitmap from having transparent areas.
            lvKitchenBar.setBackgroundColor(Color.WHITE);
            addView(lvKitchenBar);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    public void drawOrder() {
        try {
            // Clearing first means repeated calls redraw the ticket instead of appending a second
            // copy; order info rows always come before detail rows, and the adapter is notified
            // once after both are added.
            mItems.clear();
            drawOrderInfo(mItems);
            drawOrderDetail(mItems);
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Scale bitmap theo yêu cầu
     *
     * @param targetW request width
     * @return bitmap sau khi scale
     */
    public Bitmap toBitmap(int targetW) {
        // Returns null before setPrintInfoWrapper has created the list view or when capturing or
        // scaling throws; otherwise the full view bitmap is scaled to targetW.
        try {
            if (lvKitchenBar != null) {
                Bitmap bitmap = toBitmap();
                return BitmapUtils.scaleBitmapByWidth(bitmap, targetW);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    public Bitmap toBitmap() {
        try {
            if (lvKitchenBar != null) {

                return BitmapUtils.getBitmapFromView(lvKitchenBar);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    protected abstract void register(MultiTypeAdapter adapter);

    protected abstract void drawOrderInfo(Items itemsAdapter);

    protected abstract void drawOrderDetail(Items itemsAdapter);


    /**
     * The wrapper must be non-null. This rebuilds the list view but does not refill the rows, so
     * drawOrder must be called afterwards.
     */
    public void setPrintInfoWrapper(PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper) {
        this.mPrintInfoWrapper = printKitchenBarInfoWrapper;
        mOrder = mPrintInfoWrapper.getOrder();
        mOrderDetailList = mPrintInfoWrapper.getOrderDetailList();
        mPrintInfo = mPrintInfoWrapper.getPrintInfo();
        addViewPrint();
    }
}
