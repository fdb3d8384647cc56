/*
 * Connects FeedbackActivity's fields to views in its layout using Butter Knife. The constructor
 * looks up each required view by id, casts it and assigns it to its field. It also attaches a
 * debounced click on the leading icon that calls the activity's onClick. unbind reverses this
 * once, clearing the fields and detaching the listener.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.SpanableStringWithIndexBadge;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the clicked view so that unbind can remove the listener set on it.
   */
  private View view7f0a0170;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root to search when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with this description text, so layout ids and field names
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "field 'mImgLeadingIcon' and method 'onClick'");
    target.mImgLeadingIcon = Utils.castView(view, R.id.imgLeadingIcon, "field 'mImgLeadingIcon'", AppCompatImageView.class);
    view7f0a0170 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'mTvToolbarTitle'", TextView.class);
    target.tvSpan1 = Utils.findRequiredViewAsType(source, R.id.tvSpan1, "field 'tvSpan1'", SpanableStringWithIndexBadge.class);
    target.tvSpan2 = Utils.findRequiredViewAsType(source, R.id.tvSpan2, "field 'tvSpan2'", SpanableStringWithIndexBadge.class);
    target.tvSpan3 = Utils.findRequiredViewAsType(source, R.id.tvSpan3, "field 'tvSpan3'", SpanableStringWithIndexBadge.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeadingIcon = null;
    target.mTvToolbarTitle = null;
    target.tvSpan1 = null;
    target.tvSpan2 = null;
    target.tvSpan3 = null;

    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
  }
}
