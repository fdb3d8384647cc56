/*
 * Binds MainActivity's views to its fields through Butterknife and routes their clicks. The
 * constructor finds each view under a root view and casts it to the field's type. It stores the
 * view on the activity and, for clickable views, installs a debouncing listener that calls
 * onClickDrawer or onClick. Each clickable view is also kept in a private field so unbind can
 * later remove its listener. unbind clears the activity's bound fields and those references, and a
 * second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which also marks the binding
     * as cleared.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view; each of the eighteen
     * View fields below serves the same purpose for one clickable view.
     */
    private View view7f0901ae;

    private View view7f0901af;

    private View view7f0901c6;

    private View view7f0901bb;

    private View view7f0901c4;

    private View view7f090233;

    private View view7f0901b7;

    private View view7f0901ac;

    private View view7f0901ba;

    private View view7f0901a9;

    private View view7f0901ab;

    private View view7f0901c5;

    private View view7f090154;

    private View view7f09013b;

    private View view7f09015c;

    private View view7f09013d;

    private View view7f090160;

    private View view7f09019c;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final so the anonymous listeners below
     * can capture it.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Holds the view just found, so it can be both cast into the activity's field and kept for
        // listener removal.
        View view;
        // findRequiredView throws with this description if the id is absent under source; castView
        // then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lnListInvoice, "field 'lnSale' and method 'onClickDrawer'");
        // The field is lnSale although the id is lnListInvoice; the description strings always
        // name the field, which helps when a lookup fails.
        target.lnSale = Utils.castView(view, R.id.lnListInvoice, "field 'lnSale'", LinearLayout.class);
        view7f0901ae = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // triggers the handler once. The tapped view is passed on so the shared onClickDrawer can
        // tell the entries apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnListMenu, "field 'lnListMenu' and method 'onClickDrawer'");
        target.lnListMenu = Utils.castView(view, R.id.lnListMenu, "field 'lnListMenu'", LinearLayout.class);
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnStpv, "field 'lnStpv' and method 'onClickDrawer'");
        target.lnStpv = Utils.castView(view, R.id.lnStpv, "field 'lnStpv'", LinearLayout.class);
        view7f0901c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnReport, "field 'lnReport' and method 'onClickDrawer'");
        target.lnReport = Utils.castView(view, R.id.lnReport, "field 'lnReport'", LinearLayout.class);
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        // Each entry repeats the same four steps: find, cast, remember for unbind, attach the
        // listener; a new entry needs all four plus a matching pair in unbind.
        view = Utils.findRequiredView(source, R.id.lnSetting, "field 'lnSetting' and method 'onClickDrawer'");
        target.lnSetting = Utils.castView(view, R.id.lnSetting, "field 'lnSetting'", LinearLayout.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        // rlSyncData is the only drawer entry cast to RelativeLayout; if its layout type changes,
        // this cast must change with it.
        view = Utils.findRequiredView(source, R.id.rlSyncData, "field 'rlSyncData' and method 'onClickDrawer'");
        target.rlSyncData = Utils.castView(view, R.id.rlSyncData, "field 'rlSyncData'", RelativeLayout.class);
        view7f090233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnPolicy, "field 'lnPolicy' and method 'onClickDrawer'");
        target.lnPolicy = Utils.castView(view, R.id.lnPolicy, "field 'lnPolicy'", LinearLayout.class);
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnIntroduce, "field 'lnIntroduce' and method 'onClickDrawer'");
        target.lnIntroduce = Utils.castView(view, R.id.lnIntroduce, "field 'lnIntroduce'", LinearLayout.class);
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnRating, "field 'lnRating' and method 'onClickDrawer'");
        target.lnRating = Utils.castView(view, R.id.lnRating, "field 'lnRating'", LinearLayout.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnGopY, "field 'lnGopY' and method 'onClickDrawer'");
        target.lnGopY = Utils.castView(view, R.id.lnGopY, "field 'lnGopY'", LinearLayout.class);
        view7f0901a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnInfo, "field 'lnInfo' and method 'onClickDrawer'");
        target.lnInfo = Utils.castView(view, R.id.lnInfo, "field 'lnInfo'", LinearLayout.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        // With lnBugReport at the end, thirteen views route their clicks to onClickDrawer.
        view = Utils.findRequiredView(source, R.id.lnSignOut, "field 'lnSignOut' and method 'onClickDrawer'");
        target.lnSignOut = Utils.castView(view, R.id.lnSignOut, "field 'lnSignOut'", LinearLayout.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
        // Views that are only read, not clicked, are found and cast in one step and keep no
        // listener reference.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // navigationView is looked up by the id drawerView, not by a matching name.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.drawerView, "field 'navigationView'", NavigationView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // The toolbar icons go to onClick rather than onClickDrawer: imgMenu, imgBack, imgSearch,
        // imgCancelSearch and imgVoice, five in total.
        view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onClick'");
        target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", AppCompatImageView.class);
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", AppCompatImageView.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgCancelSearch, "field 'imgCancelSearch' and method 'onClick'");
        target.imgCancelSearch = Utils.castView(view, R.id.imgCancelSearch, "field 'imgCancelSearch'", AppCompatImageView.class);
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edtSearch must be the app's CCEditText in the layout, or the typed lookup throws a cast
        // error.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CCEditText.class);
        view = Utils.findRequiredView(source, R.id.imgVoice, "field 'imgVoice' and method 'onClick'");
        target.imgVoice = Utils.castView(view, R.id.imgVoice, "field 'imgVoice'", AppCompatImageView.class);
        view7f090160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These text views are display-only but still required, so the layout must contain each of
        // them.
        target.tvNumberSyncRecord = Utils.findRequiredViewAsType(source, R.id.tvNumberSyncRecord, "field 'tvNumberSyncRecord'", TextView.class);
        target.tvNameRestaurant = Utils.findRequiredViewAsType(source, R.id.tvNameRestaurant, "field 'tvNameRestaurant'", TextView.class);
        target.tvPhoneRestaurant = Utils.findRequiredViewAsType(source, R.id.tvPhoneRestaurant, "field 'tvPhoneRestaurant'", TextView.class);
        // lnBugReport is stored with no cast, so its field accepts any View type; its clicks still
        // go to onClickDrawer.
        view = Utils.findRequiredView(source, R.id.lnBugReport, "field 'lnBugReport' and method 'onClickDrawer'");
        target.lnBugReport = view;
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first; a null value here means unbind
        // already ran.
        MainActivity target = this.target;
        // A second unbind fails with an IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view hierarchy; activity code
        // that reads them after unbind gets null.
        target.lnSale = null;
        target.lnListMenu = null;
        target.lnStpv = null;
        target.lnReport = null;
        target.lnSetting = null;
        target.rlSyncData = null;
        target.lnPolicy = null;
        target.lnIntroduce = null;
        target.lnRating = null;
        target.lnGopY = null;
        target.lnInfo = null;
        target.lnSignOut = null;
        target.drawerLayout = null;
        target.navigationView = null;
        target.mViewPager = null;
        target.imgMenu = null;
        target.imgBack = null;
        target.imgSearch = null;
        target.tvTitle = null;
        target.lnSearch = null;
        target.imgCancelSearch = null;
        target.edtSearch = null;
        target.imgVoice = null;
        target.tvNumberSyncRecord = null;
        target.tvNameRestaurant = null;
        target.tvPhoneRestaurant = null;
        target.lnBugReport = null;

        // Removing each listener stops the views from holding the anonymous listeners that capture
        // the activity; every set-and-clear pair here matches one listener installed in the
        // constructor.
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f090233.setOnClickListener(null);
        view7f090233 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f090160.setOnClickListener(null);
        view7f090160 = null;
        // The last pair clears lnBugReport's listener, matching the final binding in the
        // constructor.
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
    }
}
