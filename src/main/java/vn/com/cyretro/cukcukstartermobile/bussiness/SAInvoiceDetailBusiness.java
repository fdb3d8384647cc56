/*
 * Prepares invoice detail rows for printing and for cancelling invoices.
 * formatListSASaInvoiceDetailToPrint sorts each run of child rows, the rows with a ParentID, by
 * descending amount and renumbers the whole list. buildNegativeSAInvoiceDetail relies on
 * cloneListSAInvoiceDetail, which copies parents and their children under a new RefID with new
 * RefDetailIDs, and then negates the quantities and money fields.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SAInvoiceDetailBusiness {
    public static List<SAInvoiceDetail> formatListSASaInvoiceDetailToPrint(List<SAInvoiceDetail> list) {
        try {
            // Null or empty input, or any exception such as one from a null item, gives an empty
            // list.
            if (list != null && !list.isEmpty()) {
                List<SAInvoiceDetail> resultSort = new ArrayList<>();
                List<SAInvoiceDetail> listTemp = new ArrayList<>();
                // Child rows are collected until the next parent row, then sorted and placed
                // before it, so each run stays right after the parent that precedes it. Example:
                // [A, a1, a2, B, b1] keeps that shape, with a1 and a2 ordered by amount and the
                // trailing b1 flushed after the loop.
                for (SAInvoiceDetail item : list) {
                    if (TextUtils.isEmpty(item.getParentID())) {
                        List<SAInvoiceDetail> listSortAddition = sortAdditionByUnitPrice(listTemp);
                        resultSort.addAll(listSortAddition);
                        resultSort.add(item);
                        listTemp.clear();
                    } else {
                        listTemp.add(item);
                    }
                }
                List<SAInvoiceDetail> listSortAddition = sortAdditionByUnitPrice(listTemp);
                resultSort.addAll(listSortAddition);
                // SortOrder is rewritten as the 0-based position in the result, replacing any
                // earlier value.
                for (int i = 0; i < resultSort.size(); i++) {
                    resultSort.get(i).setSortOrder(i);
                }
                return resultSort;
            }
            return new ArrayList<>();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return new ArrayList<>();
        }
    }

    /**
     * Sorts the given list in place and returns the same list, by Amount from highest to lowest,
     * because compare takes its arguments in swapped order; null is returned as null.
     */
    public static List<SAInvoiceDetail> sortAdditionByUnitPrice(List<SAInvoiceDetail> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<SAInvoiceDetail>() {
                @Override
                public int compare(SAInvoiceDetail sa2, SAInvoiceDetail sa1) {
                    return Double.compare(sa1.getAmount(), sa2.getAmount());
                }
            });
        }
        return list;
    }

    public static List<SAInvoiceDetail> buildNegativeSAInvoiceDetail(List<SAInvoiceDetail> listDetail, String refID) {
        // Unit price is left as it is, and only the quantity and amount fields change sign; for
        // example, quantity 2 and amount 100,000 become -2 and -100,000.
        List<SAInvoiceDetail> list = cloneListSAInvoiceDetail(listDetail, refID);
        if (list != null && list.size() > 0) {
            for (SAInvoiceDetail detail : list) {
                detail.setQuantity(-detail.getQuantity());
                detail.setAmount(-detail.getAmount());
                detail.setPromotionAmount(-detail.getPromotionAmount());
                detail.setDiscountAmount(-detail.getDiscountAmount());
                detail.setAllocationAmount(-detail.getAllocationAmount());
            }
        }
        return list;
    }

    /**
     * tạo danh sách SAInvoiceDetail vơi refid và chuỗi được truyền vào
     *
     * @param listDetail
     * @param refID
     * @return
     */
    public static List<SAInvoiceDetail> cloneListSAInvoiceDetail(List<SAInvoiceDetail> listDetail, String refID) {
        List<SAInvoiceDetail> list = new ArrayList<>();
        if (listDetail != null && listDetail.size() > 0) {
            List<SAInvoiceDetail> listParentDetail = new ArrayList<>();
            List<SAInvoiceDetail> listChildDetail = new ArrayList<>();
            for (SAInvoiceDetail item : listDetail) {
                if (!MISACommon.isNullOrEmpty(item.getParentID())) {
                    listChildDetail.add(item);
                } else {
                    listParentDetail.add(item);
                }
            }
            // tạo ra danh sách bao gồm cả cha và con
            for (SAInvoiceDetail item : listParentDetail) {
                SAInvoiceDetail itemParentClone = cloneSAInvoiceDetail(item, refID);
                list.add(itemParentClone);
                for (SAInvoiceDetail itemChild : listChildDetail) {
                    if (TextUtils.equals(item.getRefDetailID(), itemChild.getParentID())) {
                        SAInvoiceDetail itemChildClone = cloneSAInvoiceDetail(itemChild, refID);
                        itemChildClone.setParentID(itemParentClone.getRefDetailID());
                        list.add(itemChildClone);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Tạo SAInvoiceDetail bằng cách clone đối tượng truyền vào
     *
     * @param invoice
     * @return
     */
    public static SAInvoiceDetail cloneSAInvoiceDetail(SAInvoiceDetail invoice, String refID) {
        // A null input yields an empty SAInvoiceDetail without the given refID.
        SAInvoiceDetail detail = new SAInvoiceDetail();
        if (invoice != null) {
            detail = MISAClone.getInstance().clone(invoice, SAInvoiceDetail.class);
            detail.setRefDetailID(MISACommon.randomID());
            detail.setRefID(refID);
        }
        return detail;
    }
}
