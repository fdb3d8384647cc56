/*
 * Supplies overview revenue report data either from the server or from the local invoice database,
 * both as OverViewReportDataZip. getReport formats the dates with
 * MISACommon.convertDateToStringToSync, calls CommonService.getReportOverView and turns each
 * response into report data through getOverviewReportZip. getReportOffline reads rows through
 * SAInvoiceDL.GetRevenueReport and builds the same type with
 * ReportBusiness.buildRevenueReportDataOffline. Nothing runs until the presenter subscribes.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.overview;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.ReportBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportData;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportOverviewResponse;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewReportDataZip;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.network.CommonService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Report Over View Model
 */
public class ReportOverViewModel implements IOverViewContact.IModel {
    private Context mContext;

    public ReportOverViewModel(Context context) {
        mContext = context;
    }

    @Override
    public Observable<OverViewReportDataZip> getReport(Date beginDate, Date endDate) {
        // Each server response yields exactly one OverViewReportDataZip, so the presenter's onNext
        // fires once per request.
        return CommonService.getInstance()
                .getReportOverView(MISACommon.convertDateToStringToSync(beginDate),
                        MISACommon.convertDateToStringToSync(endDate))
                .flatMap(new Function<ReportOverviewResponse, ObservableSource<OverViewReportDataZip>>() {
                    @Override
                    public ObservableSource<OverViewReportDataZip> apply(ReportOverviewResponse reportOverStock) throws Exception {
                        return getOverviewReportZip(reportOverStock);
                    }
                });
    }

    @Override
    public Observable<OverViewReportDataZip> getReportOffline(Date beginDate, Date endDate) {
        // Each emitted list becomes one OverViewReportDataZip; the list goes to
        // buildRevenueReportDataOffline as read, with no success or null check like the one the
        // server path applies.
        return SAInvoiceDL.getInstance().GetRevenueReport(beginDate, endDate)
                .flatMap(new Function<List<RevenueReportData>, ObservableSource<OverViewReportDataZip>>() {
                    @Override
                    public ObservableSource<OverViewReportDataZip> apply(List<RevenueReportData> reportDataList) throws Exception {
                        return Observable.just(ReportBusiness.buildRevenueReportDataOffline(reportDataList));
                    }
                });
    }

    /**
     * A null response, one whose isSuccess() is false, or one without data yields an empty
     * OverViewReportDataZip rather than an error, so the presenter shows an empty report and does
     * not call showError; showError is reached only when the observable itself errors.
     */
    private ObservableSource<OverViewReportDataZip> getOverviewReportZip(ReportOverviewResponse overViewReportDataResponse) {
        if (overViewReportDataResponse == null || !overViewReportDataResponse.isSuccess() || overViewReportDataResponse.getData() == null) {
            return Observable.just(new OverViewReportDataZip());
        }
        return Observable.just(ReportBusiness.buildRevenueReportData(overViewReportDataResponse.getData()));
    }
}
