/*
 * Runs the main screen after login. It hosts a ViewPager holding an order list page (only for
 * service type AT_RESTAURANT) and an add/edit order page, plus a navigation drawer whose item taps
 * are stored and carried out only after the drawer has closed. The presenter is asked for config,
 * DB options, addition items, the branch check and the device check, and its answers come back
 * through the IView callbacks below. The pager is built once from onCreate or
 * onInitDBOptionResult, and rebuilt when an EventGeneralSettingDataChanged event reports a new
 * service type, or in onResume if that event arrived while paused. On launch it also starts a full
 * sync, a once-a-day license check and an in-app update check.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.bussiness.OrderBusiness;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.ViewPagerOrderManagerAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.EmployeeInfo;
import vn.com.cyretro.cukcukstartermobile.entity.InitConfigData;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.LicenseData;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.event.EventGeneralSettingDataChanged;
import vn.com.cyretro.cukcukstartermobile.event.EventOnRestaurantSettingChange;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.hub.PrintHubFragment;
import vn.com.cyretro.cukcukstartermobile.view.invoice.ListInvoiceActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.report.ReportActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder.AddEditOrderFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.OrderManagerFragment;
import vn.com.cyretro.cukcukstartermobile.view.setting.appinfo.AppInfoActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.feedback.FeedbackActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.setting.SettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.syncdata.SyncDataActivity;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.SetupInventoryActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.SetupInventoryItemAdditionActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.BugReportUtil;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.Permission;

/**
 * MVP view for the main screen. createPresenter wires a presenter to this view, and the presenter
 * reports back through the IView methods such as onInitConfigResult and onCheckDeviceResult.
 */
public class MainActivity extends BaseMVPActivity<IMainContract.IPresenter> implements IMainContract.IView {
    @BindView(R.id.imgMenu)
    AppCompatImageView imgMenu;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.imgSearch)
    AppCompatImageView imgSearch;
    @BindView(R.id.imgCancelSearch)
    AppCompatImageView imgCancelSearch;
    @BindView(R.id.edtSearch)
    CCEditText edtSearch;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.drawerView)
    NavigationView navigationView;
    @BindView(R.id.lnIntroduce)
    LinearLayout lnIntroduce;
    @BindView(R.id.lnGopY)
    LinearLayout lnGopY;
    @BindView(R.id.lnListMenu)
    LinearLayout lnListMenu;
    @BindView(R.id.lnStpv)
    LinearLayout lnStpv;
    LinearLayout lnSale;
    AppCompatImageView imgVoice;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.lnSignOut)
    LinearLayout lnSignOut;
    @BindView(R.id.lnSetting)
    LinearLayout lnSetting;
    @BindView(R.id.tvNameRestaurant)
    TextView tvNameRestaurant;
    @BindView(R.id.tvPhoneRestaurant)
    TextView tvPhoneRestaurant;

    @BindView(R.id.lnPolicy)
    LinearLayout lnPolicy;
    @BindView(R.id.lnInfo)
    LinearLayout lnInfo;
    @BindView(R.id.lnRating)
    LinearLayout lnRating;
    /**
     * sync data
     */
    @BindView(R.id.rlSyncData)
    RelativeLayout rlSyncData;

    /**
     * số lượng sync data
     */
    @BindView(R.id.tvNumberSyncRecord)
    TextView tvNumberSyncRecord;
    /**
     * Drawer item the user last tapped. onClickDrawer sets it and closes the drawer, then
     * onDrawerClosed acts on it and resets it to null. A tap therefore runs at most once, and
     * closing the drawer without a tap does nothing.
     */
    View mMenuDrawerViewSelected;

    @BindView(R.id.lnReport)
    LinearLayout lnReport;
    @BindView(R.id.lnBugReport)
    View lnBugReport;
    /**
     * kiểm tra xem đã tải khởi tạo view pager hay chưa,
     * nếu đã tải rồi thì không initMainViewPager nữa
     */
    private boolean isInitViewPager;
    /**
     * Service type the pager was last built for. onEvent compares it with the current setting to
     * detect a change, and initMainViewPager treats null as AT_RESTAURANT.
     */
    private EServiceType mEnumServiceType;
    /**
     * Static map of addition item groups, filled by loadAllAdditionItemDone. It stays null until
     * the presenter answers. Being static, it outlives this activity and is overwritten by the
     * next load.
     */
    public static HashMap<String, List<ItemAdditionGroup>> GroupItemAdditionsCache;
    public static double mParentQuantity;
    /**
     * Set by onEvent when the configured service type differs from the one the pager was built
     * for. It is cleared only by initMainViewPager, so a change that arrives while paused is still
     * applied by onResume.
     */
    private boolean isChangeServiceType;
    private ViewPagerOrderManagerAdapter mAdapter;
    /**
     * True between onPause and onResume. onEvent checks it so the pager is not rebuilt while the
     * screen is in the background.
     */
    private boolean isOnPause;
    /**
     * The flag stays true for 2000 ms after the first back press on the last page; a second press
     * inside that window leaves the screen.
     */
    private boolean doubleClickToExit; // check nhấn lần 2 để thực hiện thoát chương trình
    /**
     * Shared by initView's timed loading dialog and performReportBug, so each of them replaces the
     * reference when it creates a new dialog.
     */
    CustomProgressDialog progressDialog;
    /**
     * Request code handed to startUpdateFlowForResult for the flexible update flow, so the result
     * of that flow can be told apart by this code.
     */
    private final int UPDATE_REQUEST_CODE = 1231;
    /**
     * Created in checkUpdate and kept so the snackbar action can later call completeUpdate on the
     * same manager.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    protected IMainContract.IPresenter createPresenter() {
        // The presenter gets this view and a fresh model; its load results come back through the
        // IView callbacks in this class.
        return new MainPresenterImpl(this, new MainModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        try {
            // Requests a sync of every sync type, using the value of EnumSyncType.ALL, before the
            // presenter starts loading local data.
            SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), true);
            // Each presenter call answers asynchronously through a callback: initConfigApp to
            // onInitConfigResult, initDBOption to onInitDBOptionResult, and loadAllAdditionItem to
            // loadAllAdditionItemDone.
            if (mPresenter != null) {
                mPresenter.initConfigApp();
                mPresenter.initDBOption();
                // The restaurant type is turned into its value and back into an ERestaurantType,
                // so the load uses the enum matching the stored value.
                mPresenter.loadAllAdditionItem(ERestaurantType.getRestaurantType(MISACommon.getRestaurantType().getValueType()));
                mPresenter.checkBranchExist(MISACommon.getBranchID());
            }
            checkUpdate();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            FirebaseAnalyticUtils.getInstance().setUserProperty("restaurant_domain", MISACommon.getDomain());
            // The event name is "CC_" followed by the cached company code, so each company gets
            // its own analytics event.
            FirebaseAnalyticUtils.getInstance().logEvent("CC_" + MISACache.getInstance().getString("COMPANY_CODE"), new Bundle());
            try {
                progressDialog = new CustomProgressDialog(this);
                // The dialog is closed by a timer after 2000 ms, not when loading finishes, so it
                // only covers the first moments of startup.
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }, 2000);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // On every page change the title and icons are set for the new page, and the
                    // search bar is hidden and emptied, so a search typed on one page does not
                    // carry over to another.
                    try {
                        displayTitle(position);
                        lnSearch.setVisibility(View.GONE);
                        edtSearch.setText("");
                        MISACommon.hideKeyBoard(MainActivity.this);
                    } catch (Exception e) {
                        MISACommon.handleException(e);

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void checkUpdate() {
        // Flexible in-app update through the Play Core update manager. A listener shows the
        // restart snackbar once a download finishes, and the update info query either shows that
        // snackbar at once or starts the flow.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            InstallStateUpdatedListener installStateUpdatedListener = new
                    InstallStateUpdatedListener() {
                        @Override
                        public void onStateUpdate(InstallState state) {
                            try {
                                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackbarForCompleteUpdate();
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }
                    };
            // The listener is registered before the info query, so a download that finishes while
            // this screen is open still raises the snackbar.
            appUpdateManager.registerListener(installStateUpdatedListener);

            // Task that resolves with the current update info.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    try {
                        // This covers an update that was already downloaded before this check ran;
                        // it only needs installing, so the snackbar is shown instead of a new
                        // flow.
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackbarForCompleteUpdate();
                        } else if ((appUpdateInfo.updateAvailability()
                                == UpdateAvailability.UPDATE_AVAILABLE
                                || appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // Request the update.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, UPDATE_REQUEST_CODE);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed info query is only passed to the shared handler, so the app keeps
                    // running without update prompts.
                    MISACommon.handleException(e);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void popupSnackbarForCompleteUpdate() {
        // Shows a snackbar that stays until acted on, anchored to R.id.lnMain. Its action asks the
        // update manager to install the downloaded update.
        try {
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.lnMain),
                            getString(R.string.update_new_version_title),
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.force_version_btn_update_now), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        appUpdateManager.completeUpdate();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // The action text is set to white explicitly rather than left to the snackbar's
            // default color.
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            snackbar.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by onEvent so that a service type change while paused is deferred to onResume.
        isOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The pause flag is cleared first, so setting events arriving from here on rebuild the
            // pager at once.
            isOnPause = false;

            // Applies a service type change that onEvent recorded while the screen was paused.
            if (isChangeServiceType) {
                initMainViewPager();
            }
            // The keyboard is hidden after a 500 ms delay rather than at once, so a keyboard still
            // shown when the screen resumes is closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        MISACommon.hideKeyBoard(MainActivity.this);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 500);

            // The device check runs on every resume, not only at startup; its result comes to
            // onCheckDeviceResult.
            mPresenter.checkDevice();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị title dựa vào từng item
     *
     * @param position
     */
    private void displayTitle(int position) {
        try {
            if (mAdapter.getCount() == 1) {
                imgMenu.setVisibility(View.VISIBLE);
                imgBack.setVisibility(View.GONE);
                tvTitle.setText(R.string.main_title_choose_item);
            } else if (position == 0) {
                tvTitle.setText(R.string.main_title_list_order);
                imgMenu.setVisibility(View.VISIBLE);
                imgBack.setVisibility(View.GONE);
            } else {
                imgMenu.setVisibility(View.GONE);
                imgBack.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.main_title_choose_item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views bound for this layout are used right after super.onCreate, so they must be
        // bound by the time it returns.
        super.onCreate(savedInstanceState);
        try {
            // Registered before the pager is built, so setting events posted during setup are
            // received.
            EventBus.getDefault().register(this);
            // Vùng in ẩn: nhận sự kiện in phiếu bếp / hóa đơn và vẽ phiếu ra bitmap
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.frPrintHub, PrintHubFragment.newInstance()).commit();
            }
            // Navigation waits for onDrawerClosed, so the next screen opens after the close
            // animation rather than during it.
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    try {
                        //hiện số bản ghi dữ liệu chưa sync
                        updateViewSync();
                        // The text is replaced only when a company code is cached; otherwise the
                        // view keeps its current text.
                        if (!TextUtils.isEmpty(MISACache.getInstance().getString("COMPANY_CODE"))) {
                            tvPhoneRestaurant.setText(MISACache.getInstance().getString("COMPANY_CODE"));
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    if (mMenuDrawerViewSelected != null) {
                        switch (mMenuDrawerViewSelected.getId()) {
                            case R.id.lnIntroduce:
                                shareApp();
                                break;
                            case R.id.lnGopY:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);

                                    startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnListMenu:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, SetupInventoryActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnStpv:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, SetupInventoryItemAdditionActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnInfo:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, AppInfoActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnSetting:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnReport:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, ReportActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            // Bug reporting first asks for read access to external storage. It
                            // proceeds only when the permission is granted, and otherwise shows a
                            // toast explaining the need.
                            case R.id.lnBugReport:
                                try {
                                    Permission.checkReadExternalStorage(MainActivity.this).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean isGranted) throws Exception {
                                            try {
                                                if (isGranted) {
                                                    performReportBug();
                                                } else {
                                                    MISAToastInfo.showToast(MainActivity.this, getString(R.string.msg_authority_for_report_bug), false);
                                                }
                                            } catch (Exception e) {
                                                MISACommon.handleException(e);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnRating:
                                openAppStore();
                                break;
                            case R.id.lnPolicy:
                                try {
                                    MISACommon.openWebsite(MainActivity.this, "https://app.example/chinh-sach-bao-mat");
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                }
                                break;
                            // Opens the screen that shows and runs the pending sync.
                            case R.id.rlSyncData:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, SyncDataActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnListInvoice:
                                try {
                                    drawerLayout.closeDrawer(navigationView, true);
                                    startActivity(new Intent(MainActivity.this, ListInvoiceActivity.class));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            case R.id.lnSignOut:
                                showConfirmLogout();
                                break;
                        }
                    }
                    // Cleared after handling, so the next close without a new tap does not repeat
                    // the action.
                    mMenuDrawerViewSelected = null;
                }
            });
            // If activation is complete, the pager is built here from the stored service type.
            // Otherwise onInitDBOptionResult builds it once DB options arrive, and the flag stops
            // a second build.
            isInitViewPager = false;
            if (MISACommon.getDBOption().isCompleteActivation()) {
                mEnumServiceType = MISACommon.getServiceType();
                //khởi tạo mainviewpager
                initMainViewPager();
                isInitViewPager = true;
            }
            // checkLicense itself returns early if the license was already checked today.
            checkLicense();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void performReportBug() {
        // Collects log files and opens an email share with them attached. The dialog cannot be
        // dismissed by tapping outside it while logs are gathered.
        try {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            BugReportUtil.collectLog(new BugReportUtil.ICollectionLogListener() {
                @Override
                public void onCollected(List<File> attachFileList) {
                    try {
                        // The email is prepared only when at least one log file was collected.
                        if (attachFileList != null && !attachFileList.isEmpty()) {
                            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager()
                                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
                            // The device name joins Build.BRAND and Build.DEVICE with a space, and
                            // the Android version is "Android " followed by Build.VERSION.RELEASE.
                            String deviceName = Build.BRAND + " " + Build.DEVICE;
                            String androidVersion = "Android " + Build.VERSION.RELEASE;
                            String androidCukCukVersion = String.format(MyApplication.getInstance().getString(R.string.more_setting_log_crash_body_version), packageInfo.versionName);
                            final String domain = MISACommon.getDomain();
                            String title = getString(R.string.more_setting_log_crash);
                            String contentBody;
                            String username = MISACommon.getUserName();
                            String phone = EmployeeInfo.getEmployeeInfo().getMobile();
                            // The format string must take seven arguments in this order: title,
                            // device, Android version, app version, domain, user name, phone. A
                            // null user name or phone becomes an empty string.
                            contentBody = String.format(MyApplication.getInstance().getString(R.string.more_setting_log_crash_body_content),
                                    title, deviceName, androidVersion, androidCukCukVersion, domain, username == null ? "" : username, phone == null ? "" : phone);
                            // The share and the dialog dismissal are posted to the UI thread, so
                            // it does not matter which thread delivers the collected list.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        MISACommon.shareEmail(MainActivity.this,
                                                AppSetting.REPORT_BUG_EMAIL,
                                                getString(R.string.more_setting_log_crash_subject, domain),
                                                contentBody,
                                                attachFileList
                                        );
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }
                            });
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onError() {
                    try {
                        if (progressDialog != null) progressDialog.dismiss();
                        MISAToastInfo.showToast(MainActivity.this, getString(R.string.common_msg_something_wrong));
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open webstore đánh giá App qua StoreApp
     */
    private void openAppStore() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * R.id.lnSearch is also bound here, but onDrawerClosed has no case for it, so a tap on it only
     * closes the drawer.
     */
    @OnClick({R.id.lnIntroduce, R.id.lnSetting, R.id.lnListMenu, R.id.lnStpv, R.id.lnSignOut
            , R.id.lnGopY, R.id.lnSearch, R.id.lnInfo, R.id.lnRating, R.id.rlSyncData, R.id.lnPolicy, R.id.lnReport, R.id.lnBugReport})
    public void onClickDrawer(View view) {
        try {
            // Only records the tap and closes the drawer; the action runs in onDrawerClosed.
            mMenuDrawerViewSelected = view;
            drawerLayout.closeDrawers();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.imgMenu, R.id.imgBack, R.id.imgSearch, R.id.imgCancelSearch})
    public void onClick(View view) {
        try {
            // The tapped view is passed to disableView before its action runs.
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.imgMenu:
                    drawerLayout.openDrawer(Gravity.LEFT);
                    break;
                case R.id.imgBack:
                    onBackPressed();
                    break;
                case R.id.imgSearch:
                    // The search bar opens only when the add/edit page shows no bottom sheet. On
                    // open it is emptied, focused and given the keyboard.
                    if (!mAdapter.getAddEditOrderFragment().isShowingBottomSheet()) {
                        lnSearch.setVisibility(View.VISIBLE);
                        edtSearch.setText("");
                        edtSearch.requestFocusView();
                        MISACommon.showKeyBoard(edtSearch, this);
                    }
                    break;
                case R.id.imgCancelSearch:
                    lnSearch.setVisibility(View.GONE);
                    edtSearch.setText("");
                    MISACommon.hideKeyBoard(edtSearch, this);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo mainviewpager
     */
    private void initMainViewPager() {
        try {
            mAdapter = new ViewPagerOrderManagerAdapter(getSupportFragmentManager());
            if (mEnumServiceType == null) {
                mEnumServiceType = EServiceType.AT_RESTAURANT;
            }
            if (mEnumServiceType == EServiceType.AT_RESTAURANT) {
                mAdapter.insertNewFragment(OrderManagerFragment.newInstance());
            }


            mAdapter.setAddEditOrderFragment(AddEditOrderFragment.newInstance());

            // The adapter is attached and then notified, so the pager reads the page set just
            // built.
            mViewPager.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // ViewPager keeps this many pages alive on each side of the current one. With the
            // limit equal to the page count, no page is destroyed when switching, so the add/edit
            // page keeps its state.
            mViewPager.setOffscreenPageLimit(mAdapter.getCount());
            // Every rebuild returns to page 0 and sets its title, and the pending change flag is
            // cleared.
            mViewPager.setCurrentItem(0);
            displayTitle(0);
            isChangeServiceType = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * hiện confirm đăng xuất
     */
    private void showConfirmLogout() {
        // Asks before logging out. OK clears the cached IS_LOGIN flag and goes to login; closing
        // the dialog keeps the user logged in.
        try {
            CCConfirmDialog.newInstance(
                    getString(R.string.label_logout),
                    getString(R.string.msg_confirm_logout_app),
                    CCConfirmDialog.CCConfirmType.WARNING)
                    .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                        @Override
                        public void onOK(String textRefusal, View view) {
                            try {
                                //clear Auth IS_LOGIN with Cache
                                MISACache.getInstance().putBoolean("IS_LOGIN", false);

                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task, so
                                // back from the login screen cannot return to this one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                finish();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Switches to the add/edit page first, then has its fragment load the given order (or a new
     * one) in the given edit mode.
     */
    public void addOrderFromListOrder(String orderID, boolean isNewOrder, EditMode mode) {
        try {
            mViewPager.setCurrentItem(mAdapter.getAddEditOrderFragmentPosition());
            mAdapter.getAddEditOrderFragment().AddEditOrder(orderID, isNewOrder, mode);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same page switch as addOrderFromListOrder, then the add/edit fragment opens payment for the
     * order.
     */
    public void showPaymentForm(String orderID) {
        try {
            mViewPager.setCurrentItem(mAdapter.getAddEditOrderFragmentPosition());
            mAdapter.getAddEditOrderFragment().showPaymentForm(orderID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onBackPressed() {
        try {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawers();
            } else {
                // kiểm tra có đang ở trạng thái sửa order hay không
                // nếu đang ở trạng thái sửa order thì sẽ hỏi lưu
                // nếu không có thì thì quay lại
                // check có đang hiển thị popup menu hay không
                if (!mAdapter.getAddEditOrderFragment().isShowingBottomSheet()) {
                    // khi ở màn hình trang order
                    if (mViewPager.getCurrentItem() == 0 && mViewPager.getCurrentItem()
                            != mAdapter.getAddEditOrderFragmentPosition()) {
                        // Example: with the list page at 0 and add/edit at 1, back from page 1
                        // runs the save check and returns to page 0. Back again shows the toast,
                        // and a third back within 2000 ms exits.
                        finishActivity();
                    } else if (mViewPager.getCurrentItem() != 0 && mViewPager.getCurrentItem() == mAdapter.getAddEditOrderFragmentPosition()) {
                        // khi ở màn hình order addeditfragment
                        mAdapter.getAddEditOrderFragment().checkSaveOrder(new AddEditOrderFragment.ICheckSaveOrder() {
                            @Override
                            public void OnSaveDone() {
                                try {
                                    popToMainFragment();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                    } else if (mViewPager.getCurrentItem() == 0 && mViewPager.getCurrentItem() == mAdapter.getAddEditOrderFragmentPosition()) {
                        // khi ở màn hình order manager ở vị trí addeditorder
                        mAdapter.getAddEditOrderFragment().checkSaveOrder(new AddEditOrderFragment.ICheckSaveOrder() {
                            @Override
                            public void OnSaveDone() {
                                try {
                                    finishActivity();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Quay trở về màn order manager
     */
    public boolean popToMainFragment() {
        try {
            mViewPager.setCurrentItem(0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return false;
    }

    /**
     * Kết thúc Activity
     */
    private void finishActivity() {
        if (doubleClickToExit) {
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, getString(R.string.common_msg_press_one_more_time_to_exit), Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleClickToExit = false;
            }
        }, 2000);
        doubleClickToExit = true;
    }

    @Override
    public void onInitConfigResult(InitConfigData configData) {
        try {
            PrinterManager.setPrintOption(configData.getPrintOptionValues());
            MISACommon.setBranch(configData.getBranch());
            tvNameRestaurant.setText(MISACommon.getBranch().getRestaurantName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onInitDBOptionResult(DBOptionValues dbOptionValues) {
        // The order number check runs before the new DB options are stored. The service type is
        // then read from the new options.
        try {
            OrderBusiness.checkAndResetOrderNoIfNeed();
            MISACommon.setDBOption(dbOptionValues);
            mEnumServiceType = MISACommon.getServiceType();
            // Builds the pager only if onCreate has not built it already. A differing service type
            // here does not rebuild an existing pager; that happens only through onEvent.
            if (!isInitViewPager) {
                //khởi tạo mainviewpager
                initMainViewPager();
                isInitViewPager = true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadAllAdditionItemDone(HashMap<String, List<ItemAdditionGroup>> itemAdditionGroup) {
        try {
            // Fills the static cache that other code reads through
            // MainActivity.GroupItemAdditionsCache.
            GroupItemAdditionsCache = itemAdditionGroup;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCheckDeviceResult(EAuthServiceError status) {
        try {
            switch (status) {
                case InvalidDevice:
                    showLogOutDevice();
                    break;
                case DeviceDeActive:
                    showLogOutDevice();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showLogOutDevice() {
        // Shows a dialog with a single accept button. OK and close run the same logout, so
        // dismissing it cannot keep the user signed in on this device.
        try {
            // in ra thông báo cho người dùng biết là tài khoản của mình đã đăng nhập ở thiết bị khác
            CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.force_logout_msg_only_one_device),
                    CCConfirmDialog.CCConfirmType.ONLY_ACCEPT_WARNING).setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                @Override
                public void onOK(String textRefusal, View view) {
                    try {
                        //clear Auth IS_LOGIN with Cache
                        MISACache.getInstance().putBoolean("IS_LOGIN", false);

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        finish();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onClose() {
                    try {
                        //clear Auth IS_LOGIN with Cache
                        MISACache.getInstance().putBoolean("IS_LOGIN", false);

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        finish();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }).show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void checkLicense() {
        // Checks the license at most once per calendar day. The date last checked is cached as a
        // "dd/MM/yyyy" string and compared with today's string. If they are equal, it returns at
        // once; the day after, the strings differ and the check runs.
        try {
            String checkLicenseDateString = MISACache.getInstance().getString("CHECK_LISENCE_DATE");
            String currentDateString = MISACommon.convertDateToString(new Date(), "dd/MM/yyyy");
            if (TextUtils.equals(checkLicenseDateString, currentDateString)) {
                return;
            }
            String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
            String apiVersion = "4.4.0.1000";
            // The request runs on a new background thread; the result comes back on the main
            // thread, where the dialogs are shown.
            AuthService.getInstance().checkLicense(companyCode, MISACommon.getBranchID(), apiVersion).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.newThread()).subscribe(new Observer<LicenseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LicenseResponse licenseResponse) {
                    try {
                        // The response must be non-null and successful with non-empty data. The
                        // data is a JSON string parsed into LicenseData, and the parsed object is
                        // re-serialized and cached under "LISENCE_DATA".
                        if (licenseResponse != null && licenseResponse.isSuccess() && !MISACommon.isNullOrEmpty(licenseResponse.getData())) {
                            LicenseData licenseData = GsonHelper.getInstance().fromJson(licenseResponse.getData(), LicenseData.class);
                            if (licenseData != null) {
                                MISACache.getInstance().putString("LISENCE_DATA", GsonHelper.getInstance().toJson(licenseData));

                                int remainDayNum = licenseData.getRemainDay();
                                // A positive remaining day count shows the reminder dialog. Zero
                                // or a negative count shows the overdue dialog, which carries the
                                // overdue day count. For example, remainDay 3 shows the reminder
                                // with 3, while remainDay 0 shows the overdue dialog.
                                if (remainDayNum > 0) {
                                    showLicenseRemain(remainDayNum);
                                } else {
                                    showLicenseOverDue(licenseData.getOverDay());
                                }

                                // Today's date is saved only after a response was parsed. A failed
                                // or empty response leaves the old date in place, so the check
                                // runs again on the next launch.
                                String newDateCheckLicenseDateString = MISACommon.convertDateToString(new Date(), "dd/MM/yyyy");
                                MISACache.getInstance().putString("CHECK_LISENCE_DATE", newDateCheckLicenseDateString);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void showLicenseOverDue(int overDay) {
        // Closing the overdue dialog logs the user out, the same way as the logout confirmation,
        // so the app cannot be used past the due date from this screen.
        try {
            LicenseOverdueDialog licenseOverdueDialog = new LicenseOverdueDialog();
            licenseOverdueDialog.setOverDay(overDay);
            licenseOverdueDialog.setLicenseOverdueDialogListener(new LicenseOverdueDialog.LicenseOverdueDialogListener() {
                @Override
                public void onClose() {
                    try {
                        //clear Auth IS_LOGIN with Cache
                        MISACache.getInstance().putBoolean("IS_LOGIN", false);

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        finish();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            licenseOverdueDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * reset trạng thái gọi mainviewpager
     *
     * @param event
     */
    @Subscribe
    public void onEvent(EventGeneralSettingDataChanged event) {
        // With the bus's default thread mode, this runs on the thread that posted the event, and
        // it touches views.
        try {
            if (event.getDBOptionKeyChanged() != null) {
                for (String key : event.getDBOptionKeyChanged()) {

                    // Only the keys StarterServiceType and StarterIsUseTable, in any letter case,
                    // can change the page set.
                    if (key.equalsIgnoreCase("StarterServiceType")
                            || key.equalsIgnoreCase("StarterIsUseTable")) {
                        EServiceType mSetingServiceType = MISACommon.getServiceType();
                        // The flag is only ever set here, never cleared. If both keys arrive in
                        // one event, the first rebuild clears the flag and the second key finds
                        // the type unchanged.
                        if (mEnumServiceType == null || mEnumServiceType != mSetingServiceType) {
                            isChangeServiceType = true;
                        }
                        mEnumServiceType = mSetingServiceType;
                        // While paused, the rebuild is left to onResume through the flag.
                        if (!isOnPause && isChangeServiceType) {
                            initMainViewPager();
                            popToMainFragment();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void showLicenseRemain(int remainDay) {
        // Shows the remaining days. Both listener callbacks are empty, so closing the dialog or
        // continuing just leaves the app running.
        try {
            LicenseDialog licenseDialog = new LicenseDialog();
            licenseDialog.setRemainDay(remainDay);
            licenseDialog.setLicenseDialogListener(new LicenseDialog.LicenseDialogListener() {
                @Override
                public void continueApp() {

                }

                @Override
                public void onClose() {

                }
            });
            licenseDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật view số lượng bản ghi
     */
    public void updateViewSync() {
        try {
            // Counts pending sync records. A positive count shows the number on the badge. Zero
            // hides it with INVISIBLE, which keeps its layout space, unlike GONE.
            int count = SynchronizeDataDL.getInstance().getSyncDataCount();
            if (count > 0) {
                tvNumberSyncRecord.setVisibility(View.VISIBLE);
                tvNumberSyncRecord.setText(String.valueOf(count));

            } else {
                tvNumberSyncRecord.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chia sẻ ứng dụng
     */
    public void shareApp() {
        try {
            // Sends plain text through a chooser. The subject comes from a resource, and the body
            // is a resource formatted with this package name.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, String.format(getString(R.string.message_share_app), getPackageName()));
            startActivity(Intent.createChooser(sharingIntent, "Share using"));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventOnRestaurantSettingChange event) {
        try {
            // Refreshes the restaurant name in the drawer header when restaurant settings change.
            updateNameRestaurant();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public CCEditText getSearchBox() {
        // Gives other code holding this activity access to the toolbar search field.
        return edtSearch;
    }

    public void updateNameRestaurant() {
        // Hides the name view when the branch has no restaurant name. This method has no try
        // block, so an exception reaches its caller; onEvent catches it.
        if (!TextUtils.isEmpty(MISACommon.getBranch().getRestaurantName())) {
            tvNameRestaurant.setVisibility(View.VISIBLE);
            tvNameRestaurant.setText(MISACommon.getBranch().getRestaurantName());
        } else {
            tvNameRestaurant.setVisibility(View.GONE);
        }
    }


}
