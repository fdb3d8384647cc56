package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các activity có sử dụng presenter và utilize mô hình mvp
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends MISAActivity {


    /**
     * đối tượng dùng để unbind view khi thoát
     */
    private Unbinder unbinder;

    /**
     * đối tượng dùng để quản lý các sự kiện xử lý, đồng thời sự thay đổi giao diện xử lý
     */
    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout must be set before ButterKnife.bind. The presenter is created before
            // initView and initData, so both may use it.
            setContentView(getLayoutId());
            //bind view
            unbinder = ButterKnife.bind(this);
            //tạo presenter
            mPresenter = createPresenter();
            //viết code khởi tạo view, set font
            initView();
            //khởi tạo dữ liệu
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Unbinds the views, then clears the presenter's disposables. Each step is null-checked
        // for an onCreate that threw partway.
        super.onDestroy();
        try {
            //unbind view
            if (unbinder != null) {
                unbinder.unbind();
            }
            //dispose chuyên dùng cho disposable - rxBus
            if (mPresenter != null)
                mPresenter.unsubscribe();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : đối tượng layout file
     **/
    protected abstract int getLayoutId();

    /**
     * mô tả : tạo presenter
     **/
    protected abstract P createPresenter();

    /**
     * mô tả : khởi tạo view
     **/
    protected abstract void initView();

    /**
     * mô tả : khởi tạo dữ liệu
     **/
    protected abstract void initData();


}
