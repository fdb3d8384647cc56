/*
 * Links the fragment's Butterknife-annotated fields and click methods to views found in its
 * inflated layout, and unlinks them again. The constructor looks up each view by id and assigns it
 * to the matching fragment field. It then attaches debounced click listeners that call onBack and
 * addModifier. unbind reverses all of this and may run only once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;

public class AdditionInventoryFragment_ViewBinding implements Unbinder {
    private AdditionInventoryFragment target;

    @UiThread
    public AdditionInventoryFragment_ViewBinding(AdditionInventoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or has the wrong type.
        // The text names the field, so the error says which one.
        target.edtNameAddition = Utils.findRequiredViewAsType(source, R.id.edtNameAddition, "field 'edtNameAddition'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRecyclerView'", MISARecyclerViewDragAndSwipe.class);
        target.edtUnitPrice = Utils.findRequiredViewAsType(source, R.id.edtUnitPrice, "field 'edtUnitPrice'", EditText.class);
        target.vLinePrice = Utils.findRequiredView(source, R.id.vLinePrice, "field 'vLinePrice'");
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
        imgLeadingIconView = Utils.findRequiredView(source, R.id.imgLeadingIcon, "method 'onBack'");
        // DebouncingOnClickListener drops further clicks that arrive right after one has been
        // handled, which keeps a double tap from running onBack twice.
        imgLeadingIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onBack(clickView);
            }
        });
        imgAddView = Utils.findRequiredView(source, R.id.imgAdd, "method 'addModifier'");
        imgAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.addModifier(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdditionInventoryFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNameAddition = null;
        target.mRecyclerView = null;
        target.edtUnitPrice = null;
        target.vLinePrice = null;
        target.tvToolBarTitle = null;


        // The click listeners are removed before the view references are dropped, so they no
        // longer hold on to the fragment.
        imgLeadingIconView.setOnClickListener(null);
        imgLeadingIconView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;

    }

    private View imgLeadingIconView;
    private View imgAddView;
}
