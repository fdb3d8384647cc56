package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.worker.util.BitmapUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * View hóa đơn để in: danh sách dòng trắng rộng bằng khổ giấy, vẽ ra bitmap. Lớp con đăng ký
 * binder và tạo các dòng của từng phần hóa đơn.
 */
public abstract class BaseViewInvoice extends ScrollView {
    protected Branch mBranch;
    protected PrintInfo mPrintInfo;
    protected SAInvoice mInvoice;
    protected List<SAInvoiceDetail> mInvoiceDetailList;
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    private MISAInvoiceListView lvInvoice;

    public BaseViewInvoice(Context context) {
        super(context);
        init();
    }

    public BaseViewInvoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewInvoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            mItems = new Items();
            mAdapter = new MultiTypeAdapter(mItems);
            // Called from the constructor: a subclass's register may only rely on getContext().
            register(mAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lưu dữ liệu in và tạo danh sách in theo khổ giấy; gọi trước drawInvoice.
     */
    public void setPrintInfoWrapper(PrintInfoWrapper printInfoWrapper) {
        mPrintInfo = printInfoWrapper.getPrintInfo();
        mInvoice = printInfoWrapper.getInvoice();
        mInvoiceDetailList = printInfoWrapper.getListDetail();
        mBranch = printInfoWrapper.getBranch();
        addViewPrint();
    }

    private void addViewPrint() {
        try {
            removeAllViews();
            lvInvoice = new MISAInvoiceListView(getContext());
            // Any page type other than K80 falls back to the K58 width.
            int width = getResources().getDimensionPixelOffset(EPageType.getPageType(mPrintInfo.getPageType()) == EPageType.K80
                    ? R.dimen.print_width_k80 : R.dimen.print_width_k58);
            lvInvoice.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            lvInvoice.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.margin_big_3));
            lvInvoice.setAdapter(mAdapter);
            lvInvoice.setBackgroundColor(Color.WHITE);
            addView(lvInvoice);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Dựng lại toàn bộ dòng hóa đơn theo thứ tự các phần
     */
    public void drawInvoice() {
        try {
            mItems.clear();
            drawRestaurantInfo(mItems);
            drawInvoiceInfo(mItems);
            drawInvoiceDetail(mItems);
            drawInvoicePayment(mItems);
            drawInvoiceFooter(mItems);
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * @return ảnh của danh sách in, null khi chưa gọi setPrintInfoWrapper
     */
    public Bitmap toBitmap() {
        try {
            if (lvInvoice != null) {
                return BitmapUtils.getBitmapFromView(lvInvoice);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    protected abstract void register(MultiTypeAdapter adapter);

    protected abstract void drawRestaurantInfo(Items items);

    protected abstract void drawInvoiceInfo(Items items);

    protected abstract void drawInvoiceDetail(Items items);

    protected abstract void drawInvoicePayment(Items items);

    protected abstract void drawInvoiceFooter(Items items);
}
