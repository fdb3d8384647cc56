package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Presenter cho chức năng thiết lập chung
 */
public class GeneralSettingPresenterImpl extends BasePresenter<IGeneralSettingContact.IView>
        implements IGeneralSettingContact.IPresenter {
    private IGeneralSettingContact.IModel iModel;

    /**
     * Constructor
     *
     * @param view  view
     * @param model model
     */
    GeneralSettingPresenterImpl(IGeneralSettingContact.IView view, IGeneralSettingContact.IModel model) {

        super(view);
        this.iModel = model;

    }

    @Override
    public void getDBOptionList() {
        try {
            // Any failure while reading or showing the options is passed to handleException and
            // never reaches the caller.
            getView().showSetting(MISACommon.getDBOption());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm cập nhật cấu hình tùy chọn
     *
     * @param key   key
     * @param value value
     */
    @Override
    public void updateDBOption(String key, String value) {
        try {
            // The in-memory option copy is updated before the stored option, so a failure on the
            // first call skips the second.
            iModel.updateDBOptionValuesStatic(key, value);
            iModel.updateDBOption(key, value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public boolean checkExistOrderNonePayment() {
        // Unlike the other methods, this is not wrapped in a try block, so exceptions from the
        // model reach the caller.
        return iModel.checkExistOrderNonePayment();
    }

}
