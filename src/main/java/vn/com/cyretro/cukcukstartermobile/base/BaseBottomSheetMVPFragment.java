package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các bottom sheet có sử dụng presenter
 */
public abstract class BaseBottomSheetMVPFragment<P extends IPresenter> extends BottomSheetDialogFragment {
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
        // Inflation happens outside the try, so a bad layout id throws out of onCreateView instead
        // of being handled.
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            //bind view
            unbinder = ButterKnife.bind(this, view);
            //tạo presenter
            if (mPresenter != null) {
                mPresenter.unsubscribe();
            }
            mPresenter = createPresenter();
            // The presenter is created before initView, so initView may already use mPresenter.
            initView(view);


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // initData runs only after onCreateView has returned, so views and presenter already
            // exist unless creation threw.
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * For this bottom sheet, presenter subscriptions are cleared only in onDestroy, not in
     * onPause, so they stay live while the sheet is paused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //dispose chuyên dùng cho disposable - rxBus
            if (mPresenter != null) {
                // Clears the presenter's disposables; the null check covers a createPresenter that
                // never ran or threw.
                mPresenter.unsubscribe();
            }
            //unbind view
            if (unbinder != null) {
                unbinder.unbind();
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
    protected abstract void initView(View view);

    /**
     * mô tả : khởi tạo dữ liệu
     **/
    protected abstract void initData();


}
