package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

import android.graphics.Color;

/**
 * Dòng thông tin căn giữa (nhãn + số); màu chữ mặc định là đen.
 */
public class InvoiceInfoCenter {
    private String label;
    private String refNo;
    private int color = Color.BLACK;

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
