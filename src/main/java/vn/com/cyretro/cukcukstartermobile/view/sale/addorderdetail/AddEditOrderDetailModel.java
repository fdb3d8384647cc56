/*
 * Saves an order and its detail lines, and a sales invoice with its details and payments when one
 * is given, all inside one database transaction. Each entity is copied into its matching base type
 * with ObjectGeneric.convertObject before it goes to the matching DL singleton. Invoice data is
 * also queued for sync through SAInvoiceDataBusiness. Failures come back as false rather than as
 * an exception. After every attempt the transaction is ended and syncData is called on the
 * database manager.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import com.squareup.sqlbrite3.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDataBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class AddEditOrderDetailModel implements IAddEditOrderDetailContract.Model {

  @Override
  public PrintInfo getPrintKitchenBarInfoSetting() {
    return null;
  }
  @Override
  public Boolean increaseAutoIDByType(ERefType refType) throws Exception {
    // Delegates to AutoIDDL for the given ref type, and any exception propagates to the caller.
    return AutoIDDL.getInstance().increaseAutoIDByType(refType);
  }

  /**
   * Returns true only when every save step finishes without throwing. On false the transaction
   * ends without markSuccessful, so its writes are not committed.
   */
  @Override
  public boolean saveMasterDetailOrder(Order order, List<OrderDetail> orderDetailList,
                                       SAInvoice saInvoice, List<SAInvoiceDetail> saInvoiceDetailList,
                                       List<SAInvoicePayment> paymentList) {
    // The transaction is opened before any write so that all the saves below join it.
    BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
    try {
      //save for Order
      OrderBase orderBase = new OrderBase();
      // The order is copied into OrderBase because the DL layer saves base types. The edit mode
      // check below reads this copy.
      ObjectGeneric.convertObject(orderBase, order);
      OrderDL.getInstance().saveData(orderBase);
      //save for OrderDetailList
      saveOrderDetailList(orderDetailList);
      //increase AutoIDOrder
      if (orderBase.getEditMode() != EditMode.EDIT.getValue()) {
        increaseAutoIDByType(ERefType.ORDER);
      }

      // Invoice data is saved only when an invoice and at least one invoice detail are given.
      // Otherwise only the order part is written and paymentList is ignored.
      if (saInvoice != null && saInvoiceDetailList != null && !saInvoiceDetailList.isEmpty()) {
        //save for SAInvoice
        SAInvoiceBase saInvoiceBase = new SAInvoiceBase();
        ObjectGeneric.convertObject(saInvoiceBase, saInvoice);
        SAInvoiceDL.getInstance().saveData(saInvoiceBase);
        //save for SAInvoiceDetailList
        List<SAInvoiceDetailBase> saInvoiceDetailBaseList = saveSAInvoiceDetailList(saInvoiceDetailList);
        //save for SAInvoicePayment
        List<SAInvoicePaymentBase> saInvoicePaymentBaseList = saveSAInvoicePaymentList(paymentList);
        //increase AutoIDInvoice
        increaseAutoIDByType(ERefType.INVOICE);
        // create dataType Send List for SAInvoice
        SAInvoiceDataBusiness.insertSAInvoiceDataToSyncQueue(SAInvoiceDataBusiness.createSAInvoiceDataSyncData(
                saInvoiceBase, saInvoiceDetailBaseList, saInvoicePaymentBaseList));
      }
      // This call comes after every step, including the sync queue insert. An exception in any
      // earlier step leaves the transaction unmarked and its writes uncommitted.
      transaction.markSuccessful();
    } catch (Exception e) {
      MISACommon.handleException(e);
      return false;
    } finally {
      // end runs on both success and failure. syncData then runs after every attempt, whether the
      // transaction committed or not.
      transaction.end();
      BriteDatabaseManager.getInstance().syncData();
    }
    return true;
  }

  /**
   * Save OrderDetailList. Convert OrderDetailList => OrderDetailBaseList and save
   *
   * @param orderDetailList list.
   * @throws Exception An exception
   */
  private void saveOrderDetailList(List<OrderDetail> orderDetailList) throws Exception {
    // A null list saves no details and is not an error. An empty list still calls saveData, with
    // an empty list.
    if (orderDetailList != null) {
      List<OrderDetailBase> orderDetailBaseList = new ArrayList<>();
      for (OrderDetail orderDetail : orderDetailList) {
        OrderDetailBase orderDetailBase = new OrderDetailBase();
        ObjectGeneric.convertObject(orderDetailBase, orderDetail);
        orderDetailBaseList.add(orderDetailBase);
      }
      OrderDetailDL.getInstance().saveData(orderDetailBaseList);
    }
  }

  /**
   * Save SAInvoiceDetailList. Convert SAInvoiceDetailList =>
   * SAInvoiceDetailBaseList and save
   *
   * @param saInvoiceDetailList list.
   * @return the saved base list
   * @throws Exception An exception
   */
  private List<SAInvoiceDetailBase> saveSAInvoiceDetailList(List<SAInvoiceDetail> saInvoiceDetailList)
          throws Exception {
    // The caller passes this method only a non-null, non-empty list, since saveMasterDetailOrder
    // checks both before calling it.
    List<SAInvoiceDetailBase> saInvoiceDetailBaseList = new ArrayList<>();
    for (SAInvoiceDetail saInvoiceDetail : saInvoiceDetailList) {
      SAInvoiceDetailBase saInvoiceDetailBase = new SAInvoiceDetailBase();
      ObjectGeneric.convertObject(saInvoiceDetailBase, saInvoiceDetail);
      saInvoiceDetailBaseList.add(saInvoiceDetailBase);
    }
    SAInvoiceDetailDL.getInstance().saveData(saInvoiceDetailBaseList);
    return saInvoiceDetailBaseList;
  }

  /**
   * Save SAInvoicePaymentList. Convert SAInvoicePaymentList =>
   * SAInvoicePaymentBaseList and save
   *
   * @param paymentList list.
   * @return the saved base list, empty if nothing was saved
   * @throws Exception An exception
   */
  private List<SAInvoicePaymentBase> saveSAInvoicePaymentList(List<SAInvoicePayment> paymentList) throws Exception {
    // The returned list is never null, so the sync data builder always gets a list, empty when
    // there are no payments.
    List<SAInvoicePaymentBase> paymentBaseList = new ArrayList<>();
    if (paymentList != null && !paymentList.isEmpty()) {
      for (SAInvoicePayment payment : paymentList) {
        SAInvoicePaymentBase paymentBase = new SAInvoicePaymentBase();
        ObjectGeneric.convertObject(paymentBase, payment);
        paymentBaseList.add(paymentBase);
      }
      SAInvoicePaymentDL.getInstance().saveData(paymentBaseList);
    }
    return paymentBaseList;
  }
}
