/*
 * Turns one sales invoice, its detail rows and its payments into a single record for the server
 * sync queue, and builds the negative copy of an invoice used when it is cancelled.
 * createSAInvoiceDataSyncData calls the three private builders in the order header, details,
 * payments. Each builder wraps one entity in a SynchronizeDataBase that carries a table name,
 * object and ref IDs, the entity as JSON and its edit mode as the action. The resulting list is
 * serialized again as the data of one outer "SAInvoiceData" record, which
 * insertSAInvoiceDataToSyncQueue hands to SynchronizeDataDL. The cancel flag set by
 * buildNegativeSAInvoice later decides the sign of percentage discounts in the detail builder.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailType;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EnumEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SAInvoiceDataBusiness {
    /**
     * Tạo đối tượng chứa dữ liệu đẩy server
     *
     * @param sainvoice         - đối tượng sainvoice
     * @param listsainvoiceDetail - danh sách detail
     */
    public static SynchronizeDataBase createSAInvoiceDataSyncData(SAInvoiceBase sainvoice, List<SAInvoiceDetailBase> listsainvoiceDetail
            , List<SAInvoicePaymentBase> listPayment) {
        // Rows go into this list as the header first, then detail rows, then payments, and that
        // order is kept in the JSON array stored in the outer record.
        List<SynchronizeDataBase> list = new ArrayList<>();
        SynchronizeDataBase saInvoice = buildSynchronizeDataForSAInvoice(sainvoice);
        // The header builder returns null when it fails, so the list may then hold only details
        // and payments.
        if (saInvoice != null) {
            list.add(saInvoice);
        }
        // sainvoice must not be null here and below, since its methods are called on it directly;
        // its cancel flag makes percentage discounts negative in the detail rows.
        List<SynchronizeDataBase> listDetailSyncData = buidSynchronizeDataForSAInvoiceDetail(listsainvoiceDetail, sainvoice.isCancelInvoice());
        if (listDetailSyncData != null && !listDetailSyncData.isEmpty()) {
            list.addAll(listDetailSyncData);
        }
        List<SynchronizeDataBase> listPaymentSyncData = buidSynchronizeDataForSAInvoicePayment(listPayment);
        if (listPaymentSyncData != null && !listPaymentSyncData.isEmpty()) {
            list.addAll(listPaymentSyncData);
        }

        // The outer record gets a fresh SynchronizeID and uses the invoice RefID as both RefID and
        // ObjectID; unlike the inner records, no action is set on it.
        SynchronizeDataBase data = new SynchronizeDataBase();
        data.setData(GsonHelper.getInstance().toJson(list));
        data.setTableName("SAInvoiceData");
        data.setSynchronizeID(MISACommon.randomID());
        data.setRefID(sainvoice.getRefID());
        data.setObjectID(sainvoice.getRefID());
        return data;
    }

    /**
     * Insert vào queue đẩy server
     *
     * @param synchronizeDataBase
     */
    public static void insertSAInvoiceDataToSyncQueue(SynchronizeDataBase synchronizeDataBase) {
        // Failures from the data layer go to MISACommon.handleException and are not rethrown, so
        // callers cannot tell whether the record was queued.
        try {
            SynchronizeDataDL.getInstance().insertSynchronizeData(synchronizeDataBase);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tạo đối tượng dùng để đẩy chứng từ
     *
     * @param saInvoice - chứng từ cần đẩy lên
     * @return
     */
    private static SynchronizeDataBase buildSynchronizeDataForSAInvoice(SAInvoiceBase saInvoice) {
        // Returns null for a null invoice or when serialization throws; the caller skips a null
        // result.
        SynchronizeDataBase synchronizeData = null;
        try {
            if (saInvoice != null) {
                synchronizeData = new SynchronizeDataBase();
                synchronizeData.setTableName("SAInvoice");
                synchronizeData.setObjectID(saInvoice.getRefID());
                synchronizeData.setRefID(saInvoice.getRefID());
                synchronizeData.setData(GsonHelper.getInstance().toJson(saInvoice));

                // The action follows whatever edit mode the invoice carries, not a fixed value.
                synchronizeData.setAction(saInvoice.getEditMode());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return synchronizeData;
    }

    /**
     * Tạo đối tượng dùng để đẩy chi tiết chứng từ
     *
     * @param listDetail - danh sách chi tiết chứng từ cần đẩy
     */
    private static List<SynchronizeDataBase> buidSynchronizeDataForSAInvoiceDetail(List<SAInvoiceDetailBase> listDetail, boolean isChangeAmount) {
        // An exception stops the loop and, after handleException, returns the rows built so far.
        List<SynchronizeDataBase> listSyncData = new ArrayList<>();
        try {
            if (listDetail != null && listDetail.size() > 0) {
                // Sort orders start at 1 and advance once per pushed row, discount rows included;
                // a discount row shares its item's number and the next item skips one. Example:
                // item A with a discount, then plain item B, give discount row 1, A 1, B 3.
                int currentSortOrder = 1;
                for (SAInvoiceDetailBase detail : listDetail) {
                    if (detail != null) {
                        // khởi tạo đối tượng dùng đẩy server
                        SAInvoiceDetailBase tmpDetail = MISAClone.getInstance().clone(detail, SAInvoiceDetailBase.class);
                        SynchronizeDataBase synchronizeData = new SynchronizeDataBase();
                        synchronizeData.setTableName("SAInvoiceDetail");
                        synchronizeData.setObjectID(tmpDetail.getRefDetailID());
                        synchronizeData.setRefID(tmpDetail.getRefID());

                        // set lại giá trị detail
                        tmpDetail.setAmount(tmpDetail.getQuantity() * tmpDetail.getUnitPrice());
                        tmpDetail.setInventoryItemType(1);
                        tmpDetail.setSortOrder(currentSortOrder);
                        // For addition rows the item ID is moved into InventoryItemAdditionID and
                        // ItemID is cleared.
                        if (tmpDetail.getRefDetailType() == EOrderDetailType.ADDITION_ITEM.getValue()) {
                            tmpDetail.setInventoryItemAdditionID(tmpDetail.getItemID());
                            tmpDetail.setItemID(null);
                        }
                        // A discount on the item, given as a non-zero fixed amount or a positive
                        // rate, is pushed as its own PROMOTION_FOOD row with inventory item type
                        // 0, a new RefDetailID and a ParentID pointing at the item.
                        if (tmpDetail.getPromotionAmount() != 0 || tmpDetail.getPromotionRate() > 0) {
                            SAInvoiceDetailBase detailGiamGiaMonAn = new SAInvoiceDetailBase();
                            detailGiamGiaMonAn.setRefDetailID(MISACommon.getUUID());
                            detailGiamGiaMonAn.setInventoryItemType(0);
                            detailGiamGiaMonAn.setRefID(tmpDetail.getRefID());
                            detailGiamGiaMonAn.setParentID(tmpDetail.getRefDetailID());
                            // A non-zero fixed PromotionAmount is used as is; otherwise the rate
                            // is applied to the recomputed amount and the result is negated for a
                            // cancel invoice. Example: amount 100,000 and rate 10 give 10,000, or
                            // -10,000 when isChangeAmount is true.
                            int promotionSign = isChangeAmount ? -1 : 1;
                            detailGiamGiaMonAn.setAmount(tmpDetail.getPromotionAmount() != 0 ? tmpDetail.getPromotionAmount()
                                    : promotionSign * tmpDetail.getAmount() * tmpDetail.getPromotionRate() / 100);
                            detailGiamGiaMonAn.setPromotionRate(tmpDetail.getPromotionRate());
                            detailGiamGiaMonAn.setSortOrder(currentSortOrder);
                            detailGiamGiaMonAn.setRefDetailType(EOrderDetailType.PROMOTION_FOOD.getValue());
                            detailGiamGiaMonAn.setEditMode(EnumEditMode.INSERT.getValue());

                            SynchronizeDataBase synchronizeDataKM = new SynchronizeDataBase();
                            synchronizeDataKM.setTableName("SAInvoiceDetail");
                            synchronizeDataKM.setObjectID(detailGiamGiaMonAn.getRefDetailID());
                            synchronizeDataKM.setRefID(detailGiamGiaMonAn.getRefID());
                            synchronizeDataKM.setData(GsonHelper.getInstance().toJson(detailGiamGiaMonAn));
                            synchronizeDataKM.setAction(detailGiamGiaMonAn.getEditMode());
                            // The discount row enters the list before its item row.
                            listSyncData.add(synchronizeDataKM);

                            currentSortOrder++;
                        }
                        // Không đẩy thông tin khuyến mãi, chỉ add thông tin chiết khấu đã tính toán ở trên
                        tmpDetail.setPromotionRate(0);
                        tmpDetail.setPromotionAmount(0);
                        synchronizeData.setData(GsonHelper.getInstance().toJson(tmpDetail));

                        synchronizeData.setAction(tmpDetail.getEditMode());

                        listSyncData.add(synchronizeData);
                        currentSortOrder++;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listSyncData;
    }

    /**
     * Tạo đối tượng đẩy đi cho payment
     *
     * @param listPayment
     * @return
     */
    private static List<SynchronizeDataBase> buidSynchronizeDataForSAInvoicePayment(List<SAInvoicePaymentBase> listPayment) {
        // Payments are pushed unchanged, keyed by PaymentID with their own RefID; null entries are
        // skipped, and an exception returns the rows built so far.
        List<SynchronizeDataBase> listSyncData = new ArrayList<>();
        try {
            if (listPayment != null && listPayment.size() > 0) {
                for (SAInvoicePaymentBase detail : listPayment) {
                    if (detail != null) {
                        SynchronizeDataBase synchronizeData = new SynchronizeDataBase();
                        synchronizeData.setTableName("SAInvoicePayment");
                        synchronizeData.setObjectID(detail.getPaymentID());
                        synchronizeData.setRefID(detail.getRefID());
                        synchronizeData.setData(GsonHelper.getInstance().toJson(detail));

                        synchronizeData.setAction(detail.getEditMode());

                        listSyncData.add(synchronizeData);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listSyncData;
    }

    /**
     * Copies an invoice as a cancelling invoice. The copy gets a new RefID and OrderID, the given
     * refNo and reason, the date from MISACommon.getCurrentDate() and links back to the original
     * ID and number. Every money field listed below is negated and the cancel flag is set.
     * Example: TotalAmount 150,000 becomes -150,000, so the original and the copy sum to zero.
     */
    public static SAInvoice buildNegativeSAInvoice(SAInvoice saInvoice, String refNo, String cancelReason) {
        // Tạo một con âm để cập nhật phiếu gốc
        SAInvoice negativeSAInvoice = MISAClone.getInstance().clone(saInvoice, SAInvoice.class);
        negativeSAInvoice.setRefID(MISACommon.randomID());
        negativeSAInvoice.setRefNo(refNo);
        negativeSAInvoice.setReferenceRefID(saInvoice.getRefID());
        negativeSAInvoice.setReferenceRefNo(saInvoice.getRefNo());
        negativeSAInvoice.setRefDate(MISACommon.getCurrentDate());
        negativeSAInvoice.setCancelReason(cancelReason);
        // set lại thông tin âm(trừ) cho các trường dưới đây
        negativeSAInvoice.setOrderID(MISACommon.randomID());
        negativeSAInvoice.setTotalItemAmount(-saInvoice.getTotalItemAmount());
        negativeSAInvoice.setTotalAmount(-saInvoice.getTotalAmount());
        negativeSAInvoice.setAmount(-saInvoice.getAmount());
        negativeSAInvoice.setPromotionAmount(-saInvoice.getPromotionAmount());
        negativeSAInvoice.setDiscountAmount(-saInvoice.getDiscountAmount());
        negativeSAInvoice.setPromotionItemsAmount(-saInvoice.getPromotionItemsAmount());
        negativeSAInvoice.setTaxAmount(-saInvoice.getTaxAmount());
        negativeSAInvoice.setPreTaxAmount(-saInvoice.getPreTaxAmount());
        negativeSAInvoice.setReturnAmount(-saInvoice.getReturnAmount());
        negativeSAInvoice.setReceiveAmount(-saInvoice.getReceiveAmount());
        negativeSAInvoice.setRemainAmount(-saInvoice.getRemainAmount());
        // createSAInvoiceDataSyncData reads this flag to negate percentage discount rows when this
        // invoice is pushed.
        negativeSAInvoice.setCancelInvoice(true);    // Must set
        return negativeSAInvoice;
    }

}
