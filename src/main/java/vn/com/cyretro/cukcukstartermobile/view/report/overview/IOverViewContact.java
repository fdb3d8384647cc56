package vn.com.cyretro.cukcukstartermobile.view.report.overview;

import io.reactivex.Observable;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewReportDataZip;

/**
 * Overview Report Contact
 */
public interface IOverViewContact {
    /**
     * View callbacks for the overview report; the presenter calls them from the main thread.
     */
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

        void showLoading();

        void hideLoading();

        /**
         * Receives an empty OverViewReportDataZip when the server response is unusable, not null.
         */
        void showReport(OverViewReportDataZip overViewReportDataZip);

        void showErrorNetWork();

        /**
         * Used for any failure of either load path; the presenter never calls showErrorNetWork.
         */
        void showError();
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

        /**
         * Load report from server
         *
         * @param beginDate
         * @param endDate
         */
        void loadReport(Date beginDate, Date endDate);
        /**
         * Load report offline from database
         *
         * @param beginDate
         * @param endDate
         */
        void loadReportOffline(Date beginDate, Date endDate);
    }

    /**
     * Both methods return an Observable that the presenter subscribes on the io scheduler.
     */
    interface IModel {
        /**
         * Load report from server
         *
         * @param beginDate
         * @param endDate
         */
        Observable<OverViewReportDataZip> getReport(Date beginDate, Date endDate);
        /**
         * Load report offline from database
         *
         * @param beginDate
         * @param endDate
         */
        Observable<OverViewReportDataZip> getReportOffline(Date beginDate, Date endDate);
    }
}
