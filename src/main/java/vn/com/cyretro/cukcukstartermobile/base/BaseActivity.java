package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các activity không sử dụng presenter
 */
public abstract class BaseActivity extends MISAActivity {
    /**
     * đối tượng dùng để unbind view khi thoát
     */
    private Unbinder unbinder;

    /**
     * Inflates the layout before binding, so ButterKnife finds the views, then runs initView
     * before initData; an exception in any step goes to MISACommon.handleException and the
     * activity stays open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout must be set before ButterKnife.bind, or the bound fields have no views to
            // attach to.
            setContentView(getLayoutId());
            //bind view
            unbinder = ButterKnife.bind(this);
            initView();
            initData();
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
                // Clears the ButterKnife bindings; the null check covers an onCreate that threw
                // before the bind finished.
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
    protected abstract void initView();


    /**
     * mô tả : khởi tạo dữ liệu
     **/
    protected abstract void initData();
}
