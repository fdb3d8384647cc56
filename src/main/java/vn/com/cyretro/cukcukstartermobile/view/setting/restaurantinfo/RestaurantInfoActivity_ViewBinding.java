/*
 * Binds a RestaurantInfoActivity to its layout: the constructor finds views by id under a root
 * view, stores them into the activity's fields and attaches click listeners that call the
 * activity's onClick, chooseImage, tvSeparatorCharacterClicked and btnSaveClicked handlers. The
 * views that carry listeners are also kept in this object's own fields so unbind can detach them.
 * unbind nulls the activity's view fields, removes those listeners and drops the target, and may
 * be called only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.TextViewInfo;

public class RestaurantInfoActivity_ViewBinding implements Unbinder {
    private RestaurantInfoActivity target;

    private View view7f090150;
    private View view7f09022e;
    private View view7f09031a;
    private View view7f090072;
    private View view7f09015b;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's content
     * hierarchy can be found.
     */
    public RestaurantInfoActivity_ViewBinding(RestaurantInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Required lookups fail at bind time with an exception if the layout lacks one of these ids,
     * instead of leaving a null field for later code to hit.
     */
    public RestaurantInfoActivity_ViewBinding(final RestaurantInfoActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgLeadingIcon, "field 'imgBack'", ImageView.class);
        view7f090150 = view;
        // The anonymous listener captures target, and the debouncing base class ignores a click
        // that arrives before the previous one has been handled on the main thread, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlChooseImage, "field 'rlChooseImage' and method 'chooseImage'");
        target.rlChooseImage = Utils.castView(view, R.id.rlChooseImage, "field 'rlChooseImage'", RelativeLayout.class);
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImage(p0);
            }
        });
        target.etRestaurantName = Utils.findRequiredViewAsType(source, R.id.etRestaurantName, "field 'etRestaurantName'", EditTextInput.class);
        target.etRestaurantTel = Utils.findRequiredViewAsType(source, R.id.etRestaurantTel, "field 'etRestaurantTel'", EditTextInput.class);
        target.etRestaurantAddress = Utils.findRequiredViewAsType(source, R.id.etRestaurantAddress, "field 'etRestaurantAddress'", EditTextInput.class);
        view = Utils.findRequiredView(source, R.id.tvSeparatorCharacter, "field 'tvSeparatorCharacter' and method 'tvSeparatorCharacterClicked'");
        target.tvSeparatorCharacter = Utils.castView(view, R.id.tvSeparatorCharacter, "field 'tvSeparatorCharacter'", TextViewInfo.class);
        view7f09031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSeparatorCharacterClicked(p0);
            }
        });
        target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tvMoneyType, "field 'tvMoneyType'", TextViewInfo.class);
        target.spnSeparatorCharacter = Utils.findRequiredViewAsType(source, R.id.spnSeparatorCharacter, "field 'spnSeparatorCharacter'", MISASpinner.class);
        // btnSave has no matching field in the activity; only its listener is wired, and the view
        // is kept here so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSaveClicked'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSaveClicked(p0);
            }
        });
        // imgRightIcon shares btnSaveClicked with btnSave, so either one saves the options and
        // closes the screen.
        view = Utils.findRequiredView(source, R.id.imgRightIcon, "method 'btnSaveClicked'");
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSaveClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RestaurantInfoActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work is what lets a repeated call be detected.
        this.target = null;

        // After this point the activity's view fields are null, so activity code that reads them
        // after unbinding would fail with a NullPointerException.
        target.scrollView = null;
        target.imgBack = null;
        target.tvTittle = null;
        target.rlChooseImage = null;
        target.etRestaurantName = null;
        target.etRestaurantTel = null;
        target.etRestaurantAddress = null;
        target.tvSeparatorCharacter = null;
        target.tvMoneyType = null;
        target.spnSeparatorCharacter = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // captured target creates.
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
    }
}
