package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

// đường chấm ngang
public class DividerDot {
}
