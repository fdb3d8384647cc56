/*
 * Butter Knife unbinder for ModifiersHolder: the constructor looks up each @BindView field's view
 * by id in the row layout and assigns it to the holder, and unbind clears those fields again. The
 * instance keeps the holder until unbind, which may be called only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

/**
 * View binding for AdditionInventoryViewBinder.ModifiersHolder
 */
public class AdditionInventoryViewBinder$ModifiersHolder_ViewBinding implements Unbinder {
    private AdditionInventoryViewBinder.ModifiersHolder target;

    @UiThread
    public AdditionInventoryViewBinder$ModifiersHolder_ViewBinding(AdditionInventoryViewBinder.ModifiersHolder target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted field name when the id is missing from the row,
        // and findRequiredViewAsType also casts the found view to the given class.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.tvModifierName = Utils.findRequiredViewAsType(source, R.id.tv_modifier_name, "field 'tvModifierName'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        target.frDelete = Utils.findRequiredViewAsType(source, R.id.fr_delete, "field 'frDelete'", FrameLayout.class);
        target.ivSwap = Utils.findRequiredViewAsType(source, R.id.ivSwap, "field 'ivSwap'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdditionInventoryViewBinder.ModifiersHolder target = this.target;
        // target is cleared on the first unbind, so a second call throws; the holder's fields are
        // then set to null so it no longer references the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root = null;
        target.tvModifierName = null;
        target.tvUnitPrice = null;
        target.ivDelete = null;
        target.frDelete = null;
        target.ivSwap = null;
        target.line = null;
    }
}
