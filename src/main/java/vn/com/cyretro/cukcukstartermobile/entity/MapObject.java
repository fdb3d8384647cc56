/*
 * Describes one placeable object, such as a table, within an area: its name, area link, display
 * position, audit stamps, an edit-mode value and its current order count and serving state. It is
 * a plain mutable bean with no logic of its own; each getter returns the stored field and each
 * setter overwrites it, with dates kept as String.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class MapObject {
	
	private String			MapObjectID;
	private String			MapObjectName;
	private String			AreaID;																// ID khu vực mà bàn thuộc về
	private int				Position;
	private String			CreatedDate;
	private String			CreatedBy;
	private String			ModifiedDate;
	private String			ModifiedBy;
	/**
	 * EditMode is protected, unlike the private fields around it, and carries the IEditMode and
	 * IIgnoreAnnotation markers from the database base package.
	 */
	@IEditMode
	@IIgnoreAnnotation
	protected int			EditMode;
	private int				OrderCount;
	private boolean			IsServing;
	
	/**
	 * Sets only the name; every other field keeps its Java default of null, 0 or false until a
	 * setter fills it.
	 */
	public MapObject(String MapObjectName) {
		super();
		this.MapObjectName = MapObjectName;
	}
	
	public MapObject() {
		super();
	}
	
	public String getMapObjectID() {
		return MapObjectID;
	}
	
	public void setMapObjectID(String mapObjectID) {
		MapObjectID = mapObjectID;
	}
	
	public String getMapObjectName() {
		return MapObjectName;
	}
	
	public void setMapObjectName(String mapObjectName) {
		MapObjectName = mapObjectName;
	}
	
	public String getAreaID() {
		return AreaID;
	}
	
	public void setAreaID(String areaID) {
		AreaID = areaID;
	}
	
	public int getPosition() {
		return Position;
	}
	
	public void setPosition(int position) {
		Position = position;
	}
	
	public String getCreatedDate() {
		return CreatedDate;
	}
	
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	
	public String getCreatedBy() {
		return CreatedBy;
	}
	
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	
	public String getModifiedDate() {
		return ModifiedDate;
	}
	
	public void setModifiedDate(String modifiedDate) {
		ModifiedDate = modifiedDate;
	}
	
	public String getModifiedBy() {
		return ModifiedBy;
	}
	
	public void setModifiedBy(String modifiedBy) {
		ModifiedBy = modifiedBy;
	}
	
	public int getEditMode() {
		return EditMode;
	}
	
	public void setEditMode(int editMode) {
		EditMode = editMode;
	}
	
	public int getOrderCount() {
		return OrderCount;
	}
	
	public void setOrderCount(int orderCount) {
		OrderCount = orderCount;
	}
	
	/**
	 * The accessors drop the Is prefix of IsServing, so bean-style introspection sees a property
	 * named serving.
	 */
	public boolean isServing() {
		return IsServing;
	}
	
	public void setServing(boolean serving) {
		IsServing = serving;
	}
}
