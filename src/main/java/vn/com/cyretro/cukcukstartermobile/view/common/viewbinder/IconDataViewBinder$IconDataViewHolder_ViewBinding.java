/*
 * Binds the icon image of one list item holder and sends its taps to the holder's onIconClick.
 * unbind clears the field and the listener and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.viewbinder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class IconDataViewBinder$IconDataViewHolder_ViewBinding implements Unbinder {
  private IconDataViewBinder.IconDataViewHolder target;

  private View imgIconView;

  public IconDataViewBinder$IconDataViewHolder_ViewBinding(final IconDataViewBinder.IconDataViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the item layout has no imgIcon view, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.imgIcon, "field 'imgIcon' and method 'onIconClick'");
    target.imgIcon = Utils.castView(view, R.id.imgIcon, "field 'imgIcon'", AppCompatImageView.class);
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IconDataViewBinder.IconDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;

    // Removing the listener stops the view from calling into a holder whose bindings are cleared.
    imgIconView.setOnClickListener(null);
    imgIconView = null;

  }
}
