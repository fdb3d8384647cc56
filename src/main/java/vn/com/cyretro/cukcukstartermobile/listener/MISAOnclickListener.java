/*
 * Hands each click to the abstract onClicked with the same view and no filtering; onClick is not
 * final, so a subclass that overrides it bypasses onClicked.
 */
package vn.com.cyretro.cukcukstartermobile.listener;

import android.view.View;

/**
 * Click listener whose subclasses implement onClicked; onClick hands every click to it.
 */
public abstract class MISAOnclickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View view);
}
