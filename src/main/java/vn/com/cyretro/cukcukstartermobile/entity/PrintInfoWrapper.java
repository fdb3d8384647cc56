package vn.com.cyretro.cukcukstartermobile.entity;

import android.graphics.Bitmap;

import java.util.List;

/**
 * class để bọc thông tin in vào để print
 */
public class PrintInfoWrapper {
    /**
     * thông tin máy in
     *
     * PrintInfo
     */
    private PrintInfo mPrintInfo;
    /**
     * Invoice cần print
     */
    private SAInvoice mInvoice;
    /**
     * Invoice detail cần in
     */
    private List<SAInvoiceDetail> mListDetail;
    /**
     * Phương thức thanh toán
     */
    private List<SAInvoicePayment> mListPayment;

    /**
     * The branch is printed with the invoice. It may be null if never set.
     */
    private Branch branch;
    /**
     * dùng để in bitmap
     */
    private Bitmap mBitmap;

    /**
     * lấy thông tin máy in
     *
     * @return PrintInfo
     */
    public PrintInfo getPrintInfo() {
        // Returns the held reference itself, so changes made by the caller affect this wrapper.
        return mPrintInfo;
    }

    /**
     * set thông tin máy in
     *
     * @param mPrintInfo PrintInfo
     */
    public void setPrintInfo(PrintInfo mPrintInfo) {
        this.mPrintInfo = mPrintInfo;
    }

    /**
     * Lấy invoice từ class
     *
     * @return SAInvoice
     */
    public SAInvoice getInvoice() {
        return mInvoice;
    }

    /**
     * Set invoice cho class
     *
     * @param mInvoice SAInvoice
     */
    public void setInvoice(SAInvoice mInvoice) {
        this.mInvoice = mInvoice;
    }

    /**
     * Lấy invoice detail từ class
     *
     * @return list SAInvoiceDetail
     */
    public List<SAInvoiceDetail> getListDetail() {
        // Returns the stored list without copying it. It is null until setListDetail is called.
        return mListDetail;
    }

    /**
     * Set detail invoice cho class
     *
     * @param mListDetail list SAInvoiceDetail
     */
    public void setListDetail(List<SAInvoiceDetail> mListDetail) {
        this.mListDetail = mListDetail;
    }

    /**
     * lấy list thông tin thanh toán
     *
     * @return list SAInvoicePayment
     */
    public List<SAInvoicePayment> getListPayment() {
        return mListPayment;
    }

    /**
     * set list thông tin thanh toán
     *
     * @param mListPayment list SAInvoicePayment
     */
    public void setListPayment(List<SAInvoicePayment> mListPayment) {
        this.mListPayment = mListPayment;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    /**
     * lấy bitmap dùng để in
     *
     * @return bitmap
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * set bitmap dùng để in
     *
     * @param mBitmap bitmap
     */
    public void setBitmap(Bitmap mBitmap) {
        // The bitmap is held by reference. Recycling it elsewhere will affect printing from this
        // wrapper.
        this.mBitmap = mBitmap;
    }
}
