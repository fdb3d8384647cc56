/*
 * Holds one choice for a spinner list: a display title, a string ID, an int enum value and a
 * selected flag, each set through plain accessors.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class BaseSpinnerItem {
    private String title;
    private String idValue;
    private int enumValue;
    /**
     * Until the setters run, title and idValue are null, enumValue is 0 and isSelected is false.
     */
    private boolean isSelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdValue() {
        return idValue;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(int enumValue) {
        this.enumValue = enumValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
