/*
 * A tab view holding a title and a description. The title colour follows the tab state through a
 * ColorStateList: primary when selected, grey dark when enabled. The setters only write text into
 * the views inflated by init.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.cukcukstartermobile.R;

public class ViewTabWithDescription extends LinearLayout {
    private TextView tvTabName;
    private TextView tvDescription;

    public ViewTabWithDescription(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_tab_order_manager, this, true);
        tvTabName = layout.findViewById(R.id.tvTabName);
        tvDescription = layout.findViewById(R.id.tvDescription);

        // ColorStateList takes the first matching entry, so the selected state is listed before
        // the enabled state, letting a selected tab show the primary colour.
        int[][] state = new int[][]{
                new int[]{ android.R.attr.state_selected}, // selected
                new int[]{android.R.attr.state_enabled}, // enabled
        };

        int[] color = new int[]{
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.greyDark100)
        };

        ColorStateList myList = new ColorStateList(state, color);
        tvTabName.setTextColor(myList);
    }

    public void setTitle(String title) {
        if(tvTabName != null){
            tvTabName.setText(title);
        }
    }

    public void setDescription(String description) {
        if(tvDescription != null){
            tvDescription.setText(description);
        }
    }
}
