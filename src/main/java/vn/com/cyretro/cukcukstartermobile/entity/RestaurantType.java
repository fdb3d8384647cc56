/*
 * Describes one restaurant type: its name, an int type value, an int image resource, a list of
 * sample InventoryItem entries and an active flag. The no-argument constructor leaves every field
 * at its default. The five-argument constructor fills them all.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class RestaurantType {
    public RestaurantType() {

    }

    /**
     * The parameter order differs from the field order: string is the name and value is the type
     * number. The options list is stored by reference, so later changes to the caller's list show
     * up here.
     */
    public RestaurantType(String string, int imageResource, List<InventoryItem> options, int value, boolean isActive) {
        RestaurantTypeName = string;
        RestaurantType = value;
        ImageResource = imageResource;
        this.options = options;
        this.isActive = isActive;
    }

    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Tên loại hình nhà hàng
     */
    private String RestaurantTypeName;
    /**
     * Loại hình nhà hàng
     */
    private int RestaurantType;
    /**
     * Ảnh đại diện cho loại hình nhà hàng
     */
    private int ImageResource;
    /**
     * List mặt hàng mẫu
     */
    private List<InventoryItem> options;

    public int getRestaurantType() {
        return RestaurantType;
    }

    public void setRestaurantType(int restaurantType) {
        RestaurantType = restaurantType;
    }

    public String getRestaurantTypeName() {
        return RestaurantTypeName;
    }

    public void setRestaurantTypeName(String restaurantTypeName) {
        RestaurantTypeName = restaurantTypeName;
    }

    public int getImageResource() {
        return ImageResource;
    }

    public void setImageResource(int imageResource) {
        ImageResource = imageResource;
    }

    public List<InventoryItem> getOptions() {
        return options;
    }

    public void setOptions(List<InventoryItem> options) {
        this.options = options;
    }

}
