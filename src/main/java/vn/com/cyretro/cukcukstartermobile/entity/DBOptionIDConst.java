/*
 * Collects fifteen fixed option key strings as public static final constants. Each value is the
 * word Starter followed by the setting's name in mixed case.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class DBOptionIDConst {
    /**
     * These are compile-time constants, so classes that use them copy the string values in when
     * they are compiled, and a changed value needs every such class recompiled. The keys are
     * case-sensitive, so compare them with equals.
     */
    public static final String IS_USE_TABLE = "StarterIsUseTable";
    public static final String IS_DELIVERY = "StarterIsDelivery";
    public static final String IS_USE_PROMOTION = "StarterIsUsePromotion";
    public static final String IS_USE_VAT = "StarterIsUseVAT";
    public static final String RESTAURANT_TYPE = "StarterRestaurantType";
    public static final String GENERAL_GROUP_SEPARATOR = "StarterGeneralGroupSeparator";
    public static final String GENERAL_DECIMAL_SEPARATOR = "StarterGeneralDecimalSeparator";
    public static final String DEVICE_ID = "StarterDeviceID";
    public static final String IS_AUTO_BACKUP_DATA = "StarterIsAutoBackupData";
    public static final String IS_TAKE_AWAY = "StarterIsTakeAway";
    public static final String IS_NORMAL_PAYMENT = "StarterIsNormalPayment";
    public static final String IS_SHOW_PRICE = "StarterIsShowPrice";
    public static final String IS_COMPLETE_ACTIVATION = "StarterIsCompleteActivation";
    public static final String RESET_VERSION = "StarterResetVersion";
    public static final String SERVICE_TYPE = "StarterServiceType";
}
