package vn.com.cyretro.cukcukstartermobile.customview;

/**
 * Generate item kiểu divider
 */
public class Divider {
}
