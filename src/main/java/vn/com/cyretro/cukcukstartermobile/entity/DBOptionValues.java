/*
 * Holds a set of option values as plain fields: number-formatting separators and digit counts, a
 * device identifier, a currency symbol and position, and feature flags such as VAT, promotions,
 * tables, take-away, delivery and price display. Each field has one getter and one setter that
 * read or write it directly, with no validation, conversion or side effects, so the object carries
 * only what a caller puts in. Fields without an initializer keep the Java defaults (null, false or
 * 0) until set.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.enums.EPositionCurrency;

public class DBOptionValues {

	/**
	 * Both separators are stored as strings of any length and are null until set, so code that
	 * formats numbers must handle a missing value itself.
	 */
	private String StarterGeneralGroupSeparator;
	private String StarterGeneralDecimalSeparator;
	/**
	 * The device ID is held as given; nothing here generates or checks it.
	 */
	private String StarterDeviceID;
	/**
	 * The eight flags from here down start false and change only through their setters.
	 */
	private boolean StarterIsAutoBackupData;
	private boolean StarterIsUseVAT;
	private boolean StarterIsUsePromotion;
	private boolean StarterIsNormalPayment;
	private boolean StarterIsCompleteActivation;
	private boolean StarterIsUseTable;
	private boolean StarterIsTakeAway;
	private boolean StarterIsShowPrice;
	private boolean StarterIsDelivery;
	/**
	 * The currency position is kept twice, as this string and as the enum field below. The two are
	 * separate: setting one leaves the other unchanged, so a caller that needs both must set both.
	 */
	private String PositionCurrency;
	/**
	 * Service and restaurant types are plain ints with no range check; both start at 0.
	 */
	private int StarterServiceType;
	private int StarterRestaurantType;

	private EPositionCurrency EnumPositionCurrency;
	/**
	 * Digit counts start at 0, so quantities, unit prices, coefficients and amounts show no
	 * decimals until a setter supplies another count; negative values are stored as given.
	 */
	private int StarterQuantityDecimalDigits = 0;
	private int StarterUnitPriceDecimalDigits = 0;
	private int StarterCoefficientDecimalDigits = 0;
	/**
	 * Starts at 2 rather than 0, so an object that was never set still reports pattern 2 from
	 * getNumberNegativePattern.
	 */
	private int StarterNumberNegativePattern = 2;
	private int StarterAmountDecimalDigits = 0;
	private String StarterSymbolCurrency;
	/**
	 * Starts true, unlike the other flags, so short denominations stay on unless
	 * setShowShortDenomination(false) is called.
	 */
	private boolean IsShowShortDenomination = true;

	/**
	 * @return the starterIsCompleteActivation
	 */
	public boolean isCompleteActivation() {
		// Accessor names drop the Starter prefix of the fields; for example, isCompleteActivation
		// reads StarterIsCompleteActivation.
		return StarterIsCompleteActivation;
	}

	/**
	 * @param starterIsCompleteActivation the starterIsCompleteActivation to set
	 */
	public void setCompleteActivation(boolean starterIsCompleteActivation) {
		this.StarterIsCompleteActivation = starterIsCompleteActivation;
	}

	/**
	 * @return the serviceType
	 */
	public int getServiceType() {
		return StarterServiceType;
	}

	/**
	 * @param val the serviceType to set
	 */
	public void setServiceType(int val) {
		this.StarterServiceType = val;
	}

	/**
	 * @return the starterRestaurantType
	 */
	public int getRestaurantType() {
		return StarterRestaurantType;
	}

	/**
	 * @param val the starterRestaurantType to set
	 */
	public void setRestaurantType(int val) {
		this.StarterRestaurantType = val;
	}

	/**
	 * @return the starterIsUseTable
	 */
	public boolean isUseTable() {
		return StarterIsUseTable;
	}

	/**
	 * @param starterIsUseTable the starterIsUseTable to set
	 */
	public void setUseTable(boolean starterIsUseTable) {
		this.StarterIsUseTable = starterIsUseTable;
	}

	/**
	 * @return the starterIsDelivery
	 */
	public boolean isDelivery() {
		return StarterIsDelivery;
	}

	/**
	 * @param starterIsDelivery the starterIsDelivery to set
	 */
	public void setDelivery(boolean starterIsDelivery) {
		this.StarterIsDelivery = starterIsDelivery;
	}

	public boolean isTakeAway() {
		return StarterIsTakeAway;
	}

	public void setTakeAway(boolean starterIsTakeAway) {
		this.StarterIsTakeAway = starterIsTakeAway;
	}

	/**
	 * @return the starterIsShowPrice
	 */
	public boolean isShowPrice() {
		return StarterIsShowPrice;
	}

	/**
	 * @param starterIsShowPrice the starterIsShowPrice to set
	 */
	public void setShowPrice(boolean starterIsShowPrice) {
		this.StarterIsShowPrice = starterIsShowPrice;
	}

	/**
	 * @return the starterGeneralGroupSeparator
	 */
	public String getGeneralGroupSeparator() {
		return StarterGeneralGroupSeparator;
	}

	/**
	 * @param starterGeneralGroupSeparator the starterGeneralGroupSeparator to
	 *            set
	 */
	public void setGeneralGroupSeparator(String starterGeneralGroupSeparator) {
		this.StarterGeneralGroupSeparator = starterGeneralGroupSeparator;
	}

	/**
	 * @return the starterGeneralDecimalSeparator
	 */
	public String getGeneralDecimalSeparator() {
		return StarterGeneralDecimalSeparator;
	}

	/**
	 * @param starterGeneralDecimalSeparator the
	 *            starterGeneralDecimalSeparator to set
	 */
	public void setGeneralDecimalSeparator(
			String starterGeneralDecimalSeparator) {
		this.StarterGeneralDecimalSeparator = starterGeneralDecimalSeparator;
	}

	/**
	 * @return the starterDeviceID
	 */
	public String getDeviceID() {
		return StarterDeviceID;
	}

	/**
	 * @param starterDeviceID the starterDeviceID to set
	 */
	public void setDeviceID(String starterDeviceID) {
		this.StarterDeviceID = starterDeviceID;
	}

	/**
	 * @return the starterIsAutoBackupData
	 */
	public boolean isAutoBackupData() {
		return StarterIsAutoBackupData;
	}

	/**
	 * @param starterIsAutoBackupData the starterIsAutoBackupData to set
	 */
	public void setAutoBackupData(boolean starterIsAutoBackupData) {
		this.StarterIsAutoBackupData = starterIsAutoBackupData;
	}

	/**
	 * @return the starterIsUsePromotion
	 */
	public boolean isUsePromotion() {
		return StarterIsUsePromotion;
	}

	/**
	 * @param starterIsUsePromotion the starterIsUsePromotion to set
	 */
	public void setUsePromotion(boolean starterIsUsePromotion) {
		this.StarterIsUsePromotion = starterIsUsePromotion;
	}

	/**
	 * @return the starterIsUseVAT
	 */
	public boolean isUseVAT() {
		return StarterIsUseVAT;
	}

	/**
	 * @param starterIsUseVAT the starterIsUseVAT to set
	 */
	public void setUseVAT(boolean starterIsUseVAT) {
		this.StarterIsUseVAT = starterIsUseVAT;
	}

	/**
	 * @return the starterIsNormalPayment
	 */
	public boolean isNormalPayment() {
		return StarterIsNormalPayment;
	}

	/**
	 * @param starterIsNormalPayment the starterIsNormalPayment to set
	 */
	public void setNormalPayment(boolean starterIsNormalPayment) {
		this.StarterIsNormalPayment = starterIsNormalPayment;
	}

	public int getQuantityDecimalDigits() {
		return StarterQuantityDecimalDigits;
	}

	public void setQuantityDecimalDigits(int starterQuantityDecimalDigits) {
		this.StarterQuantityDecimalDigits = starterQuantityDecimalDigits;
	}

	public int getUnitPriceDecimalDigits() {
		return StarterUnitPriceDecimalDigits;
	}

	public void setUnitPriceDecimalDigits(int starterUnitPriceDecimalDigits) {
		this.StarterUnitPriceDecimalDigits = starterUnitPriceDecimalDigits;
	}

	public int getCoefficientDecimalDigits() {
		return StarterCoefficientDecimalDigits;
	}

	public void setCoefficientDecimalDigits(int starterCoefficientDecimalDigits) {
		this.StarterCoefficientDecimalDigits = starterCoefficientDecimalDigits;
	}

	public int getNumberNegativePattern() {
		return StarterNumberNegativePattern;
	}

	/**
	 * Any int is accepted; nothing here checks that the pattern is one a formatter understands.
	 */
	public void setNumberNegativePattern(int starterNumberNegativePattern) {
		this.StarterNumberNegativePattern = starterNumberNegativePattern;
	}

	public int getAmountDecimalDigits() {
		return StarterAmountDecimalDigits;
	}

	public void setAmountDecimalDigits(int starterAmountDecimalDigits) {
		this.StarterAmountDecimalDigits = starterAmountDecimalDigits;
	}

	/**
	 * The currency symbol is null until set and is returned exactly as stored.
	 */
	public String getSymbolCurrency() {
		return StarterSymbolCurrency;
	}

	public void setSymbolCurrency(String starterSymbolCurrency) {
		this.StarterSymbolCurrency = starterSymbolCurrency;
	}

	/**
	 * Returns the string form only; a value passed to setEPositionCurrency does not show here.
	 */
	public String getPositionCurrency() {
		return PositionCurrency;
	}

	public void setPositionCurrency(String positionCurrency) {
		this.PositionCurrency = positionCurrency;
	}

	/**
	 * Returns null until setEPositionCurrency is called, even if setPositionCurrency has been.
	 */
	public EPositionCurrency getEPositionCurrency(){
		return EnumPositionCurrency;
	}

	/**
	 * Stores the enum only; PositionCurrency keeps its old string value.
	 */
	public void setEPositionCurrency(EPositionCurrency val){
		this.EnumPositionCurrency = val;
	}

	public boolean isShowShortDenomination() {
		return IsShowShortDenomination;
	}

	public void setShowShortDenomination(boolean showShortDenomination) {
		this.IsShowShortDenomination = showShortDenomination;
	}
}
