package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các fragment có sử dụng presenter
 */
public abstract class BaseMVPFragment<P extends IPresenter> extends MISAFragment {
    /**
     * đối tượng dùng để unbind view khi thoát
     */
    private Unbinder unbinder;

    /**
     * đối tượng dùng để quản lý các sự kiện xử lý, đồng thời sự thay đổi giao diện xử lý
     */
    public P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens outside the try, so a bad layout id throws out of onCreateView.
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            if (mPresenter != null) {
                mPresenter.unsubscribe();
            }
            if (unbinder != null) {
                unbinder.unbind();
            }
            //bind view
            unbinder = ButterKnife.bind(this, view);
            //viết code khởi tạo view, set font
            initView();
            //tạo presenter
            mPresenter = createPresenter();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // initData runs after onCreateView has returned, so the presenter already exists
            // unless its creation threw.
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
    public void onDestroy() {
        // Presenter subscriptions are cleared only in onDestroy, not in onPause.
        super.onDestroy();
        try {
            //dispose chuyên dùng cho disposable - rxBus
            if (mPresenter != null) {
                mPresenter.unsubscribe();
            }
            //unbind view
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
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
