/*
 * A tab view with a title, a state-dependent icon and a count badge that starts hidden. setIcon
 * builds a drawable that shows the "_fill" image when the tab is selected and the plain image
 * otherwise. setNotificationCount shows or hides the badge.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewTabWithIcon extends LinearLayout {
    private TextView tvTitle;
    private ImageView ivIcon;
    private TextView tvNotification;

    public ViewTabWithIcon(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_tab_with_icon, this, true);
        tvTitle = layout.findViewById(R.id.tvTitle);
        ivIcon = layout.findViewById(R.id.ivIcon);
        tvNotification = layout.findViewById(R.id.tvNotification);
        tvNotification.setVisibility(GONE);
    }

    /**
     * Counts of zero or less hide the badge and clear its text. Any positive count is shown as its
     * full number.
     */
    public void setNotificationCount(int count) {
        try {
            if (count > 0) {
                tvNotification.setVisibility(VISIBLE);
                tvNotification.setText(String.valueOf(count));
            } else {
                tvNotification.setVisibility(GONE);
                tvNotification.setText(null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTitle(String title) {
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    /**
     * The icon is looked up by drawable name: for "ic_home", the selected image is "ic_home_fill".
     * Both drawables must exist, because getIdentifier returns 0 for an unknown name and
     * getDrawable then throws.
     */
    public void setIcon(String icon) {
        if(ivIcon != null){
            StateListDrawable drawable = new StateListDrawable();
            int enable = getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
            int select = getResources().getIdentifier(icon.concat("_fill"), "drawable", getContext().getPackageName());
            // The selected state is added before the empty state set. StateListDrawable uses the
            // first match, and the empty set matches every state.
            drawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(select));
            drawable.addState(new int[]{}, getResources().getDrawable(enable));

            ivIcon.setImageDrawable(drawable);
        }
    }
}
