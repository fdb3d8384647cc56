package vn.com.cyretro.cukcukstartermobile.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các dialog có sử dụng presenter
 */
public abstract class BaseDialogMVPFragment<P extends IPresenter> extends DialogFragment {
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
            //ẩn tiêu đề của dialog
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            //co giãn giao diện khi bàn phím hiển thị
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //bind view
            unbinder = ButterKnife.bind(this, view);
            //tạo presenter
            mPresenter = createPresenter();
            // The presenter is created before initView, so initView may use mPresenter.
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
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The width is set in onStart because the dialog window has its final layout only
            // after it is shown. Example: a 1080 px screen with a ratio of 0.9 gives (int) 972.0 =
            // 972 px; the height wraps its content.
            getDialog().getWindow().setLayout((int) (getDialogWidth() * getWidthRatio()), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onPause() {
        // Subscriptions are cleared on every pause. Because CompositeDisposable.clear keeps the
        // container usable, the subclass must subscribe again if it needs events after it resumes.
        super.onPause();
        //dispose chuyên dùng cho disposable - rxBus
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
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

    /**
     * mô tả : lấy chiều rộng
     **/
    protected int getDialogWidth() {
        // Defaults to the full screen width; override this to base the ratio on a different width.
        return MISACommon.getScreenWidth(getActivity());
    }

    /**
     * mô tả : xác định tỉ lệ chiều rộng
     **/
    protected abstract double getWidthRatio();

    /**
     * mô tả : get tag (tag để hiển thị dialog)
     **/
    public abstract String getTAG();

    /**
     * mô tả : hiển thị dialog
     **/
    public void show(FragmentManager manager) {
        // Shows the dialog under the subclass tag, so the FragmentManager can find it by that tag.
        super.show(manager, getTAG());
    }

    /**
     * mô tả : dismiss dialog
     **/
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
