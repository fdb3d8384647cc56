/*
 * Defines the view, presenter and model roles of the best-seller report, each taking a from date
 * and a to date. The presenter offers separate online and offline loads. The model's offline call
 * yields a RevenueByItemReportZip, which is a different type from the BestSellerReportZip that the
 * view's showReport receives.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.bestseller;

import io.reactivex.Observable;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellerReportZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.RevenueByItemReportZip;

public interface IBestSellerContact {

    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

        void showLoading();

        void hideLoading();

        void showError(EMVPErrorType type);

        void showReport(BestSellerReportZip reportData);
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

        /**
         * method for load best seller data.
         *
         * @param fromDate start day
         * @param toDate end day
         */
        void loadReport(Date fromDate, Date toDate);

        /**
         * Takes the same date range as loadReport and is meant for when there is no network;
         * ReportBestSellerFragment picks between the two with MISACommon.checkNetwork.
         */
        void loadReportOffline(Date fromDate, Date toDate);
    }

    interface IModel {

        Observable<BestSellerReportZip> getReport(Date fromDate, Date toDate);

        Observable<RevenueByItemReportZip> loadItemReportOffline(Date fromDate, Date toDate);
    }
}
