package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;

/**
 * Đối tượng so sánh 2 đơn hàng xem có bị thay đổi gì không
 */
public class OrderComparison {
	/**
	 * toString returns the JSON form, which isOrderChanged uses as the value to compare. Changing
	 * the output format also changes change detection.
	 */
	@Override
	public String	toString() {
		return toCompareValue();
	}
	
	private double	Amount;					// Tổng tiền (Amount = Số lượng hàng hóa *
											// giá
											// bán)
	private double	TotalItemAmount;		// Tổng tiền hàng hóa (ThruTax)
	private int		OrderType;				// 1: Bán hàng, 2: Khuyến mãi, 3: Trả lại
	private double	TaxAmount;				// Tiền thuế GTGT
	private double	PromotionAmount;		// Tổng tiền khuyến mại
	private double	PromotionRate;
	
	/**
	 * Adding a field here widens what counts as an order change, and the field must also exist on
	 * Order so the copy can fill it.
	 */
	private String toCompareValue() {
		return GsonHelper.getInstance().toJson(this);
	}
}
