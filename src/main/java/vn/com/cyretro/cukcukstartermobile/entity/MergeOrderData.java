/*
 * Carries an order together with its detail rows, its sales invoice and that invoice's detail rows
 * in one object. The only constructor takes all four, and the fields are package-private, so code
 * in the same package can read them directly as well as through the getters.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

/**
 * Lớp giúp đóng gói dữ liệu đơn hàng, hóa đơn và chi tiết của chúng
 */
public class MergeOrderData {
	Order							order;
	List<OrderDetailWrapper>		orderDetailList;
	SAInvoice						saInvoice;
	List<SAInvoiceDetail>	saInvoiceDetailList;
	
	/**
	 * Stores the given references as they are; no argument is checked for null, and later changes
	 * to the passed lists show through the getters.
	 */
	public MergeOrderData(Order order, List<OrderDetailWrapper> orderDetailList, SAInvoice saInvoice, List<SAInvoiceDetail> saInvoiceDetailList) {
		this.order = order;
		this.orderDetailList = orderDetailList;
		this.saInvoice = saInvoice;
		this.saInvoiceDetailList = saInvoiceDetailList;
	}
	
	public Order getOrder() {
		return order;
	}
	
	public void setOrder(Order order) {
		this.order = order;
	}
	
	public List<OrderDetailWrapper> getOrderDetailList() {
		return orderDetailList;
	}
	
	public void setOrderDetailList(List<OrderDetailWrapper> orderDetailList) {
		this.orderDetailList = orderDetailList;
	}
	
	public SAInvoice getSaInvoice() {
		return saInvoice;
	}
	
	public void setSaInvoice(SAInvoice saInvoice) {
		this.saInvoice = saInvoice;
	}
	
	public List<SAInvoiceDetail> getSaInvoiceDetailList() {
		return saInvoiceDetailList;
	}
	
	public void setSaInvoiceDetailList(List<SAInvoiceDetail> saInvoiceDetailList) {
		this.saInvoiceDetailList = saInvoiceDetailList;
	}
}
