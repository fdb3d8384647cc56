package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * One selectable icon: an id, a resource id and a type.
 */
public class IconData {

	private String IconDataID;

	/**
	 * IconType is public and also has accessors, so code can change it either way.
	 */
	public int IconType;
	private int idResource;
	private boolean isSelected;

	public IconData(String iconDataId, int resId, int iconType) {
		this.IconDataID = iconDataId;
		this.idResource = resId;
		this.IconType = iconType;
	}

	public int getIconType() {
		return IconType;
	}

	public void setIconType(int iconType) {
		this.IconType = iconType;
	}

	/**
	 * This constructor sets only the resource id. IconDataID stays null and IconType stays 0.
	 */
	public IconData(int id) {
		this.idResource = id;
	}

	/**
	 * @return the idResource
	 */
	public int getIdResource() {
		return idResource;
	}

	/**
	 * @param idResource the idResource to set
	 */
	public void setIdResource(int idResource) {
		this.idResource = idResource;
	}

	/**
	 * @return the iconDataID
	 */
	public String getIconDataID() {
		return IconDataID;
	}

	/**
	 * @param iconDataID the iconDataID to set
	 */
	public void setIconDataID(String iconDataID) {
		this.IconDataID = iconDataID;
	}

	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * @param selected the isSelected to set
	 */
	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

}
