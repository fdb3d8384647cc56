package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj;

/**
 * Dòng tiêu đề phiếu bếp/bar
 */
public class KitchenBarTitle {
    private String title;

    public KitchenBarTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
