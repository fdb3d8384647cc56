package vn.com.cyretro.cukcukstartermobile.worker.database;

import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;

/**
 * interface lắng nghe và thực hiện các sự kiện về AutoID
 */
public interface IAutoIDDL {

    /**
     * Tạo mới số chứng từ (order and invoice)
     *
     * @return Boolean = true thanh cong
     */
    Boolean increaseAutoIDByType(ERefType refType) throws Exception;

    /**
     * lấy AutoID hiện tại của hóa đơn
     *
     * @return AutoID
     */
    AutoID getInvoiceAutoID() throws Exception;

    /**
     * lấy mã  lớn nhất hiện tại
     *
     * @param eRefType loai chung tu
     * @return AutoID
     */
    AutoID getAutoIDByType(ERefType eRefType) throws Exception;

    /**
     * lấy mã hóa đơn mới lón nhất hiện tại
     *
     * @return String invoiceRefNo
     */
    String getInvoiceRefNo() throws Exception;

    /**
     * lấy mã order mới lớn nhất hiện tại
     *
     * @return String orderRefNo
     */
    String getOrderRefNo() throws Exception;
}
