package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

/**
 * Interface callback để tải lại báo cáo
 */
public interface IReportCallback {
    /**
     * Called to ask the host to reload the report.
     */
    void onReLoadReport();
}
