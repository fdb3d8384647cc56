/*
 * Lets a pager adapter return the page object at a given position.
 */
package vn.com.cyretro.cukcukstartermobile.customview.wcviewpager;

interface WCInterface {
    Object getObjectAtPosition(int position);
}
