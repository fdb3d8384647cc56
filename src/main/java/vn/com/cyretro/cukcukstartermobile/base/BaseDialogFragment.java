package vn.com.cyretro.cukcukstartermobile.base;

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
 * base view dùng để kế thừa cho các dialog không sử dụng presenter
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * đối tượng dùng để unbind view khi thoát
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            //ẩn tiêu đề của dialog
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            //co giãn giao diện khi bàn phím hiển thị
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //bind view
            unbinder = ButterKnife.bind(this, view);
            initView(view);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialogWidth is an absolute width in px; the height wraps its content.
            getDialog().getWindow().setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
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
     * mô tả : khởi tạo view
     **/
    protected abstract void initView(View rootView);

    /**
     * mô tả : lấy chiều rộng (px)
     **/
    protected int getDialogWidth() {
        return MISACommon.getScreenWidth(getActivity());
    }

    /**
     * mô tả : get tag (tag để hiển thị dialog)
     **/
    public abstract String getTAG();

    /**
     * mô tả : hiển thị dialog
     **/
    public void show(FragmentManager manager) {
        super.show(manager, getTAG());
    }
}
