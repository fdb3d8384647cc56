package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

/**
 * Interface để cung cấp trạng thái Loading, Error
 */
public interface IReportProvider {
    /**
     * Loading and error states shown by the report host.
     */
    void showLoading();

    void hideLoading();

    void showError(String message);
}
