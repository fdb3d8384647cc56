/*
 * Binds the fragment's crop view and its close and OK buttons from an inflated layout, and routes
 * taps on those buttons to onBackClick and onCropClick. The constructor fills the target's fields.
 * unbind clears those fields and the click listeners, so the fragment no longer holds the views
 * after the layout is gone.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;

/// <summary> xử lý sự kiện giao diện cho fragment cắt ảnh
public class CropImageFragment_ViewBinding implements Unbinder {
    private CropImageFragment target;

    private View ccibCloseView;
    private View ccibOkView;

    public CropImageFragment_ViewBinding(final CropImageFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the layout lacks the ID, so
        // the layout and these fields must change together.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.civCropView, "field 'mCropView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.ccibClose, "field 'ccibClose' and method 'onBackClick'");
        target.ccibClose = Utils.castView(view, R.id.ccibClose, "field 'ccibClose'", CCIconButton.class);
        ccibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ccibOK, "field 'ccibOK' and method 'onCropClick'");
        target.ccibOK = Utils.castView(view, R.id.ccibOK, "field 'ccibOK'", CCIconButton.class);
        ccibOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The OK tap passes the clicked view on, and onCropClick hands it to
                // MISACommon.disableView before it starts cropping.
                target.onCropClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CropImageFragment target = this.target;
        // A second unbind throws rather than doing nothing, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropView = null;
        target.ccibClose = null;
        target.ccibOK = null;

        this.ccibCloseView.setOnClickListener(null);
        this.ccibCloseView = null;
        this.ccibOkView.setOnClickListener(null);
        this.ccibOkView = null;

    }
}
