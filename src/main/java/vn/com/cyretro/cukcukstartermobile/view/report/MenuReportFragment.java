/*
 * Shows the report menu screen and turns taps on its entries into navigation. Back closes the
 * hosting activity, while the overview and item entries put a new report fragment into the
 * frContainer area of the host. onCreateView inflates the layout and binds click handling through
 * ButterKnife. It keeps the returned Unbinder so onDestroy can release those bindings.
 */
package vn.com.cyretro.cukcukstartermobile.view.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.base.MISAFragment;
import vn.com.cyretro.cukcukstartermobile.view.report.bestseller.ReportBestSellerFragment;
import vn.com.cyretro.cukcukstartermobile.view.report.overview.ReportOverviewFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class MenuReportFragment extends MISAFragment {

    private Unbinder unbinder;

    public MenuReportFragment() {
    }

    /**
     * The arguments are an empty Bundle, and nothing reads from them.
     */
    public static MenuReportFragment newInstance() {
        Bundle args = new Bundle();
        MenuReportFragment fragment = new MenuReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_report_menu, container, false);
        try {
            // If binding throws, unbinder stays null and onDestroy skips the unbind. The view is
            // still returned, but its taps may not be wired.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    @OnClick({R.id.ivBack, R.id.lnReportOverview, R.id.lnReportItem, R.id.lnReportEmployee})
    void onClick(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.ivBack:
                    if (getActivity() != null) {
                        // Back ends the whole host activity, not only this fragment.
                        getActivity().finish();
                    }
                    break;
                case R.id.lnReportOverview:
                    // The report fragment is shown only when the host is a MISAActivity, because
                    // putFragment is declared there; any other host ignores the tap.
                    if (getActivity() instanceof MISAActivity) {
                        ((MISAActivity) getActivity()).putFragment(R.id.frContainer, ReportOverviewFragment.newInstance());
                    }
                    break;
                case R.id.lnReportItem:
                    if (getActivity() instanceof MISAActivity) {
                        ((MISAActivity) getActivity()).putFragment(R.id.frContainer, ReportBestSellerFragment.newInstance());
                    }
                    break;
                default:

                    break;
            }
        } catch (Exception e) {
            // Any exception raised while navigating goes to MISACommon.handleException instead of
            // leaving the click handler.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when ButterKnife.bind failed in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
