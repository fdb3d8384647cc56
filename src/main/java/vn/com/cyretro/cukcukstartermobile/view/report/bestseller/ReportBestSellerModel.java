/*
 * Supplies best-seller report data to the presenter from one of two sources. getReport formats the
 * date range with MISACommon.convertDateToStringToSync, requests revenue-by-item figures from
 * CommonService and flattens each response into a BestSellerReportZip through
 * getBestSellerReportZip. loadItemReportOffline instead reads invoice rows through SAInvoiceDL and
 * builds a RevenueByItemReportZip, which ReportBestSellerPresenter converts further before
 * display. In the shown methods the Context is read only to look up the localized "other" label.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.bestseller;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.bussiness.ReportBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellerReportZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.RevenueByItemReportZip;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.network.CommonService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Best Seller Report Model
 */
public class ReportBestSellerModel implements IBestSellerContact.IModel {
    private Context mContext;

    public ReportBestSellerModel(Context context) {
        mContext = context;
    }

    @Override
    public Observable<BestSellerReportZip> getReport(Date beginDate, Date endDate) {
        // The request is only described here; nothing is sent until the presenter subscribes, and
        // flatMap then turns each server response into exactly one report object.
        return CommonService.getInstance()
                .getReportRevenueByItem(MISACommon.convertDateToStringToSync(beginDate),
                        MISACommon.convertDateToStringToSync(endDate))
                .flatMap(new Function<ReportRevenueByItemResponse, ObservableSource<BestSellerReportZip>>() {
                    @Override
                    public ObservableSource<BestSellerReportZip> apply(ReportRevenueByItemResponse reportRevenueByItemResponse) throws Exception {
                        return getBestSellerReportZip(reportRevenueByItemResponse);
                    }
                });
    }

    @Override
    public Observable<RevenueByItemReportZip> loadItemReportOffline(Date beginDate, Date endDate) {
        // Unlike getReport, this emits a RevenueByItemReportZip rather than a BestSellerReportZip;
        // ReportBestSellerPresenter.loadReportOffline applies
        // ReportBusiness.buildBestSellerReportZip to it.
        return SAInvoiceDL.getInstance().GetRevenueReportByItem(beginDate, endDate)
                .flatMap(new Function<List<RevenueReportByItemData>, ObservableSource<RevenueByItemReportZip>>() {
                    @Override
                    public ObservableSource<RevenueByItemReportZip> apply(List<RevenueReportByItemData> revenueReportByItemDataList) throws Exception {
                        // The offline path passes 8 to buildRevenueByItemReportData while the
                        // online path passes 7 to buildRevenueByItemChartData, and the two values
                        // are kept separately, so changing one does not change the other.
                        return Observable.just(ReportBusiness.buildRevenueByItemReportData(revenueReportByItemDataList, 8, mContext.getString(R.string.common_label_other)));
                    }
                });
    }

    /**
     * A null response, one whose isSuccess() is false, or one with no data becomes an empty
     * BestSellerReportZip instead of an error, so the presenter's onNext still runs and the view
     * receives an empty report; exceptions thrown by the request or by the chart building still
     * reach onError.
     */
    private ObservableSource<BestSellerReportZip> getBestSellerReportZip(ReportRevenueByItemResponse reportRevenueByItemResponse) {
        if (reportRevenueByItemResponse == null || !reportRevenueByItemResponse.isSuccess() || reportRevenueByItemResponse.getData() == null) {
            return Observable.just(new BestSellerReportZip());
        }
        return Observable.just(ReportBusiness.buildRevenueByItemChartData(reportRevenueByItemResponse.getData(),
                7,
                mContext.getString(R.string.common_label_other)));
    }
}
