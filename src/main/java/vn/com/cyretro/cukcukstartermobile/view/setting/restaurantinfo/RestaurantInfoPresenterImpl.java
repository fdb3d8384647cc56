package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RestaurantInfoPresenterImpl extends BasePresenter<IRestaurantInfoContact.IView> implements IRestaurantInfoContact.IPresenter {

    private final IRestaurantInfoContact.IModel model;

    /**
     * Đối tượng chi nhánh mặc định
     */
    private Branch mBranch = MISACommon.getBranch();

    RestaurantInfoPresenterImpl(IRestaurantInfoContact.IView view, IRestaurantInfoContact.IModel model) {
        super(view);
        this.model = model;
    }

    /**
     * Lấy thông tin chi nhánh của store
     */
    @Override
    public void getRestaurantInfo(String branchGUID) {
        try {
            if (mBranch == null) {
                // The query runs on a new thread and results are delivered on the main thread for
                // the view.
                model.getBranchByID(branchGUID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<List<Branch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            // Added so the subscription is disposed together with the presenter.
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(List<Branch> branches) {
                        try {
                            // An empty result becomes a blank Branch, so the screen can still be
                            // edited and saved.
                            mBranch = branches == null || branches.isEmpty() ? new Branch() : branches.get(0);
                            getView().showRestaurantInfo(MISACommon.getDBOption(), mBranch);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // On error the view gets a null branch and the text fields are not
                            // filled.
                            getView().showRestaurantInfo(MISACommon.getDBOption(), null);
                        } catch (Exception e1) {
                            MISACommon.handleException(e1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                getView().showRestaurantInfo(MISACommon.getDBOption(), mBranch);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Cập nhật thông tin db options của store - Lưu thay đổi
     */
    @Override
    public void updateDBOption(String columnName, String columnValue) {
        try {
            //Cập nhật giá trị trong static class MISACommon
            model.updateDBOptionValuesStatic(columnName, columnValue);
            //cập nhật giá trị CSDL
            model.updateDBOption(columnName, columnValue);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cập nhật thông tin chi nhánh của store
     */
    @Override
    public void updateBranch(String restaurantName, String tel, String address) {
        try {
            // With no loaded branch nothing is saved.
            if (mBranch != null) {
                mBranch.setRestaurantName(restaurantName);
                mBranch.setTel(tel);
                mBranch.setAddress(address);
                //Cập nhật thông tin chi nhánh tron static class MISACommon
                model.updateBranchStatic(mBranch);
                //Cập nhật thông tin chi nhánh trong CSDL
                model.updateBranch(this.mBranch);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy về danh sách ký tự phân tách
     */
    @Override
    public List<String> getCharacters() {
        // A new list per call; callers rely on the order dot, then comma.
        List<String> characters = new ArrayList<>();
        //thêm dấu chấm (.) và dấu phẩy (,)
        characters.add(".");
        characters.add(",");
        return characters;
    }
}
