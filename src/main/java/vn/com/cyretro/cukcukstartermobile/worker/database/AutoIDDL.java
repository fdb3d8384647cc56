package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AutoIDBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * lớp dùng để lắng nghe và thực hiện các sự kiện về AutoID
 */
public class AutoIDDL extends EntityDAO<AutoIDBase> implements IAutoIDDL {

    private static AutoIDDL INSTANCE = null;

    private AutoIDDL() {
        super();
    }

    /**
     * Khởi tạo instance của AutoIDDL nếu chưa có.
     *
     * @return đối tượng AutoIDDL - nếu chưa có thì khởi tạo đối tượng mới
     */
    public static AutoIDDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AutoIDDL();
        }
        return INSTANCE;
    }

    /**
     * Tạo mới số chứng từ (order and invoice)
     *
     * @return Boolean = true tao moi thanh cong
     */
    @Override
    public Boolean increaseAutoIDByType(ERefType eRefType) throws Exception {
        AutoID autoID;
        Boolean res = false;
        // ORDER reads its counter by ref type; every other type falls through to the invoice
        // counter.
        if (eRefType == ERefType.ORDER) {
            autoID = getAutoIDByType(eRefType);
        } else {
            autoID = getInvoiceAutoID();
        }
        // If no counter row exists nothing is written and false is returned.
        if (autoID != null) {
            // Value and book number both advance by one, e.g. 41 and 7 become 42 and 8, so the
            // next document number moves forward.
            autoID.setValue(autoID.getValue() + 1);
            autoID.setBookNumber(autoID.getBookNumber() + 1);
            autoID.setModifiedDate(MISACommon.getCurrentDate());
            AutoIDBase autoIDBase = new AutoIDBase();
            ObjectGeneric.convertObject(autoIDBase, autoID);
            // Edit mode marks the row as an existing record so saveData updates it instead of
            // inserting.
            autoIDBase.setEditMode(EditMode.EDIT.getValue());
            return saveData(autoIDBase);
        }
        return res;
    }

    /**
     * lấy AutoID hiện tại của hóa đơn
     *
     * @return AutoID
     */
    @Override
    public AutoID getInvoiceAutoID() throws Exception {
        String spName = "dbo.Proc_SelectInvoiceRefNo";
        List<String> paramNames = new ArrayList<>();
        List<AutoID> lstAutoID = this.getListObject(spName, paramNames, AutoID.class);
        // Only the first row is used; an empty or null result gives null.
        if (lstAutoID != null && !lstAutoID.isEmpty()) {
            return lstAutoID.get(0);
        }
        return null;
    }

    /**
     * lấy mã  lớn nhất hiện tại
     *
     * @param eRefType loai chung tu
     * @return AutoID
     */
    @Override
    public AutoID getAutoIDByType(ERefType eRefType) throws Exception {
        List<String> pramName = new ArrayList<>();
        // The ref type goes in as its numeric value in string form, the sole procedure parameter.
        pramName.add(String.valueOf(eRefType.getValue()));
        String sp_name = "dbo.Proc_SelectOrderAutoID_ByRefType";
        List<AutoID> lstAutoID = this.getListObject(sp_name, pramName, AutoID.class);
        if (lstAutoID != null && !lstAutoID.isEmpty()) {
            return lstAutoID.get(0);
        }
        return null;
    }

    /**
     * lấy mã hóa đơn mới lón nhất hiện tại
     *
     * @return String invoiceRefNo
     */
    @Override
    public String getInvoiceRefNo() throws Exception {
        List<String> pramName = new ArrayList<>();
        pramName.add(String.valueOf(ERefType.INVOICE.getValue()));
        // The scalar result is cast straight to String; a result of another type throws
        // ClassCastException.
        return (String) executeScalar("dbo.Proc_GetNewInvoiceRefNo", pramName);

    }

    /**
     * lấy mã order mới lớn nhất hiện tại
     *
     * @return String orderRefNo
     */
    @Override
    public String getOrderRefNo() throws Exception {
        List<String> pramName = new ArrayList<>();
        pramName.add(String.valueOf(ERefType.ORDER.getValue()));
        return (String) executeScalar("dbo.Proc_GetOrderRefNo", pramName);
    }

    @Override
    public Class<AutoIDBase[]> getClassTypeList() {
        return AutoIDBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "ID";
    }

    @Override
    public String getTableName() {
        return "AutoID";
    }
}
