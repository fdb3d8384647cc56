package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

import android.graphics.Color;

/**
 * Dòng số hóa đơn; không có nhãn thì binder dùng định dạng mặc định. Màu chữ mặc định là đen.
 */
public class InvoiceRefNo {
    private String label;
    private String refNo;
    private int color = Color.BLACK;

    public InvoiceRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getLabel() {
        return label;
    }

    public String getRefNo() {
        return refNo;
    }

    public int getColor() {
        return color;
    }
}
