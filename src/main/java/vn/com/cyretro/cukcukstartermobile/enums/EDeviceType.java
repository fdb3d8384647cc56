/*
 * Maps each device kind to a fixed integer code, read back through getValue.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EDeviceType {

  NONE(0),
  PC(1),
  MOBILE_ANDROID(2),
  IPHONE (3),
  TABLET_ANDROID(4),
  IPAD (5);

  private  int value;

  EDeviceType(int value){
    this.value = value;
  }

  public int getValue(){
    return value;
  }
}
