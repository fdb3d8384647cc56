/*
 * Runs the order-taking screen. It asks its presenter for item categories, builds one
 * ListInventoryFragment tab per category, and routes each item tap two ways: straight into the
 * OrderDetailFragment, or first through AddEditOrderDetailActivity for options. The
 * OrderDetailFragment is created lazily, placed in the frOrderDetail container and owns the order.
 * This fragment reads that order through getOrderProvider to redraw totals, promotion, take-away
 * and table views, and gets item-count and quantity callbacks back from it. Saving and payment are
 * handed to the detail fragment, with payment optionally going through SuggestPaymentActivity
 * first. Setting changes arrive over EventBus and toggle buttons, and a showcase tour runs once
 * after the first item list is laid out.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CustomViewPager;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardAmountDialog;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.event.EventGeneralSettingDataChanged;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.IOrderProvider;
import vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail.AddEditOrderDetailActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem.InventoryItemSwipeViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem.ListInventoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.IOrderDetailFragmentCallback;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.suggestpayment.SuggestPaymentActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.AdapterViewPagerListMenu;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Serves as the contract View for AddEditOrderPresenter and as the listener the detail fragment
 * calls back into. Almost every method wraps its body in try/catch and passes exceptions to
 * MISACommon.handleException, so a failure in one step abandons the rest of that method quietly
 * instead of crashing the screen.
 */
public class AddEditOrderFragment extends BaseMVPFragment<IAddEditOrderContract.Presenter>
        implements IAddEditOrderContract.View, IOnRefreshQuantityListener, IOrderDetailFragmentCallback {
    /**
     * Text hiển thị số lượng mặt hàng đã được gọi
     */
    @BindView(R.id.tvNotifyCount)
    TextView tvNotifyCount;

    /**
     * Text hiển thị số tiền còn lại
     */
    @BindView(R.id.tvRemainAmount)
    TextView tvRemainAmount;

    /**
     * Text hiển thị số tiền chiết khấu
     */
    @BindView(R.id.tvPromotionAmount)
    TextView tvPromotionAmount;

    /**
     * Text hiển thị tỉ lệ chiết khấu hoá đơn
     */
    @BindView(R.id.tvPromotionRate)
    TextView tvPromotionRate;

    /**
     * text hiển thị số bàn ăn
     */
    @BindView(R.id.tv_table_number)
    TextView tvTableNumber;

    /**
     * Button bàn ăn
     */
    @BindView(R.id.btn_table)
    AppCompatImageView imgTable;
    /**
     * Button mang về
     */
    @BindView(R.id.btnBringHome)
    AppCompatImageView btnBringHome;

    /**
     * Button khuyến mãi hoá đơn
     */
    @BindView(R.id.btn_promotion_order)
    AppCompatImageView btnPromotionOrder;

    /**
     * Tab các danh mục món
     */
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Button thanh toán
     */
    @BindView(R.id.tvMoney)
    TextView btnPayment;

    /**
     * Button lưu món
     */
    @BindView(R.id.tvSave)
    TextView btnSave;

    /**
     * Khung xem chi tiết order
     */
    @BindView(R.id.frOrder)
    FrameLayout frOrder;

    /**
     * vịtrí khuyến mãi
     */
    @BindView(R.id.lnPromotion)
    LinearLayout lnPromotion;

    /**
     * Item hiển thị thuế
     */
    @BindView(R.id.llVat)
    LinearLayout llVat;

    /**
     * Switch thuế
     */
    @BindView(R.id.switchVat)
    SwitchCompat switchVat;

    /**
     * item chi tiết hoá đơn
     */
    @BindView(R.id.lnBottomSheep)
    LinearLayout lnBottomSheep;

    /**
     * Hiệu ứng chi tiết
     */
    BottomSheetBehavior sheetBehavior;

    /**
     * danh sách thẻ fragment
     */
    private AdapterViewPagerListMenu mAdapter;

    /**
     * Danh sách danh mục món
     */
    private List<InventoryItemCategory> mInventoryItemCategoryList;

    /**
     * Danh sách page tab
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Key truyền thống tin cho AddEditOrderDetailActivity
     */
    private static final String KEY_BUNDLE_INVENTORY_ITEM = "KEY_BUNDLE_INVENTORY_ITEM";

    /**
     * Boolean extra carrying isPromotionDetailWay to AddEditOrderDetailActivity. Only the
     * promotion swipe action (onPromotionItem) sends true.
     */
    private static final String KEY_FOCUS_ON_PROMOTION = "KEY_FOCUS_ON_PROMOTION";

    /**
     * Boolean extra carrying isNoteDetailWay to AddEditOrderDetailActivity. Only the note swipe
     * action (onNoteItem) sends true.
     */
    private static final String KEY_FOCUS_ON_NOTE = "KEY_FOCUS_ON_NOTE";

    /**
     * Key nhận thông tin trả về từ AddEditOrderDetailActivity
     */
    private static final String KEY_BUNDLE_ORDER_DETAIL_WRAPPER = "KEY_BUNDLE_ORDER_DETAIL_WRAPPER";

    /**
     * Key truyền tổng tiền cho SuggestPaymentActivity
     */
    private static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    /**
     * Result key read from SuggestPaymentActivity for the amount received. It is read with a
     * default of 0 when absent.
     */
    private static final String KEY_BUNDLE_RECEIVE_AMOUNT = "KEY_BUNDLE_RECEIVE_AMOUNT";

    /**
     * Result key read from SuggestPaymentActivity for the change to return. It also defaults to 0
     * when the extra is missing.
     */
    private static final String KEY_BUNDLE_RETURN_MONEY = "KEY_BUNDLE_RETURN_MONEY";

    /**
     * Result key for the chosen EPaymentType. It is read as a Serializable extra and cast, so a
     * missing extra gives null.
     */
    private static final String KEY_BUNDLE_PAYMENT_TYPE = "KEY_BUNDLE_PAYMENT_TYPE";

    /**
     * Tham chiếu đến fragment hiển thị trong tab
     */
    ListInventoryFragment mListInventoryFragment;

    /**
     * Biến dùng cho việc check showcase đã hiển thị chưa
     */
    private boolean mIsShowcaseViewed = false;

    /**
     * Created only by getOrderDetailFragment. getOrderProvider, checkSaveOrder and
     * onDiscountOrderClick read this field directly, so they see null until getOrderDetailFragment
     * has run once, which initView does.
     */
    private OrderDetailFragment orderDetailFragment;

    /**
     * Read from the DB option in initView and refreshed when the StarterIsNormalPayment setting
     * changes. When true, pay skips SuggestPaymentActivity and records a cash payment of the full
     * total.
     */
    boolean isNormalPayment;

    /**
     * Đối tượng showcase
     */
    MaterialShowcaseSequence sequence;

    /**
     * Instance fragment
     *
     * @return
     */
    public static AddEditOrderFragment newInstance() {
        return new AddEditOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_edit_order;
    }

    @Override
    protected IAddEditOrderContract.Presenter createPresenter() {
        // The presenter is built with this fragment as its view, so contract callbacks such as
        // displayData and onAdditionItemLoaded arrive here.
        return new AddEditOrderPresenter(this, new AddEditOrderModel());
    }

    /**
     * lấy về instance fragment chi tiết hoá đơn
     *
     * @return
     */
    public OrderDetailFragment getOrderDetailFragment() {
        // Lazy single instance. This fragment is passed for both arguments because it implements
        // both IOnRefreshQuantityListener and IOrderDetailFragmentCallback, which lets the detail
        // fragment call back into it.
        if (orderDetailFragment == null)
            orderDetailFragment = OrderDetailFragment.newInstance(this, this);
        return orderDetailFragment;
    }

    @Override
    protected void initData() {
        try {
            // configUI has an empty body, so the only real step here is the category request.
            configUI();
            // With no presenter, no categories are requested and the pager keeps no tabs.
            if (mPresenter != null) {
                mPresenter.loadMenuData();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình thêm sửa order", "Màn hình thêm sửa order");
            // Runs first, so the VAT row's visibility and switch listener are set before the rest
            // of the screen is configured.
            initDbOption();
            // Cached once here. Later changes reach it only through onEvent.
            isNormalPayment = MISACommon.getDBOption().isNormalPayment();
            // EventBus throws if the same subscriber registers twice, so the check keeps a second
            // initView from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Save is hidden for quick service. In that mode the payment button is the only way to
            // finish an order from this bar.
            btnSave.setVisibility(MISACommon.getServiceType() == EServiceType.QUICK_SERVICE ? View.GONE : View.VISIBLE);
            // The take-away button follows the take-away option. The promotion and table buttons
            // below follow their own options in the same way.
            btnBringHome.setVisibility(MISACommon.getDBOption().isTakeAway() ? View.VISIBLE : View.GONE);
            btnPromotionOrder.setVisibility(MISACommon.getDBOption().isUsePromotion() ? View.VISIBLE : View.GONE);
            // The table icon appears only for AT_RESTAURANT. notifyBottomView and inputTable may
            // later swap it for the table-number text.
            imgTable.setVisibility(MISACommon.getServiceType() == EServiceType.AT_RESTAURANT ? View.VISIBLE : View.GONE);
            // Uses the parent fragment manager, not the child one, to place the shared detail
            // instance in frOrderDetail. commit is asynchronous, so the detail fragment's views
            // are not ready when this returns.
            getFragmentManager().beginTransaction().replace(R.id.frOrderDetail, getOrderDetailFragment()).commit();
            // The adapter starts empty. displayData fills it once the presenter delivers
            // categories.
            mAdapter = new AdapterViewPagerListMenu(getChildFragmentManager(), getContext());

            // Linked before the adapter is set, so TabLayout rebuilds its tabs from the adapter on
            // setAdapter and on every notifyDataSetChanged.
            tabs.setupWithViewPager(viewPager);
            // All three callbacks are empty, so tab selection has no effect beyond the pager's own
            // paging.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            viewPager.setAdapter(mAdapter);

            // Set trạng thái ban đầu cho BottomSheetBehavior là STATE_HIDDEN.
            sheetBehavior = BottomSheetBehavior.from(lnBottomSheep);
            // The sheet starts hidden. The frOrder click, showPaymentForm and the close and save
            // paths move it between expanded and hidden.
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Any move to COLLAPSED is turned straight into HIDDEN, so the sheet rests
                    // only in expanded or hidden. isShowingBottomSheet and the frOrder toggle rely
                    // on that two-state behaviour.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        try {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Shows the VAT row and hooks its switch only when the option exists and VAT is enabled. A
     * null option hides the row. onEvent calls this again after setting changes.
     */
    private void initDbOption() {
        DBOptionValues dbOptionValues = MISACommon.getDBOption();
        if (dbOptionValues != null) {
            if (dbOptionValues.isUseVAT()) {
                llVat.setVisibility(View.VISIBLE);
                // setOnCheckedChangeListener replaces any earlier listener, so repeated calls from
                // onEvent leave a single listener.
                switchVat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        onChangeUseVATListener(b);
                    }
                });
            } else
                llVat.setVisibility(View.GONE);

        } else {
            llVat.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the VAT flag on the detail presenter and then recomputes the invoice. Without
     * computeInvoice the displayed totals would not reflect the toggle until something else
     * recomputed them.
     */
    private void onChangeUseVATListener(boolean isUseVAT) {
        if (getOrderDetailFragment() != null && getOrderDetailFragment().mPresenter != null) {
            getOrderDetailFragment().mPresenter.setVAT(isUseVAT);
            getOrderDetailFragment().mPresenter.computeInvoice();
        }
    }

    /**
     * config UI
     */
    private void configUI() {

    }

    /**
     * Hiển thị giới thiệu công dụng của từng nút tại màn gọi món và thanh toán
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The viewed flag is re-read from the cache on every visibility change. The tour is
        // therefore attempted only while the fragment is visible and until displayShowcaseViewAll
        // has stored true.
        try {
            mIsShowcaseViewed = MISACache.getInstance().getBoolean(getString(R.string.label_app_experience));
            if (!mIsShowcaseViewed && isVisibleToUser) {
                // At the restaurant, the tour waits for the first category's RecyclerView to lay
                // out. This runs only if tabs exist and the first list already has items;
                // otherwise nothing is scheduled for this visibility change.
                if (MISACommon.getServiceType() == EServiceType.AT_RESTAURANT) {
                    if (mAdapter != null && mAdapter.getCount() > 0 && ((ListInventoryFragment) mAdapter.getItem(0)).getmInventoryItemList().size() > 0) {
                        ((ListInventoryFragment) mAdapter.getItem(0)).mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The layout listener is never removed and fires on every layout
                                // pass. Clearing isReloadData after the first run makes the later
                                // calls do nothing.
                                if (isReloadData) {
                                    displayShowcaseViewAll();
                                    isReloadData = false;
                                }
                            }
                        });
                    }
                } else {
                    // For other service types the same checks run 1500 ms later on the main
                    // looper, so a list that is still empty now may have items by then. If it is
                    // still empty, no tour is shown and no retry is scheduled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mAdapter != null && mAdapter.getCount() > 0
                                        && ((ListInventoryFragment) mAdapter.getItem(0)).getmInventoryItemList().size() > 0
                                        && isReloadData) {
                                    displayShowcaseViewAll();
                                    isReloadData = false;
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    }, 1500);

                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hiển thị hướng dẫn sử dụng phần mềm
     */
    private void displayShowcaseViewAll() {
        try {
            // Steps are added in a fixed order: category tabs, table, take-away, promotion, an
            // item row, the order frame, save, then payment. The table, take-away, promotion and
            // save steps are added only when their button is visible, so the tour matches the
            // current settings.
            sequence = new MaterialShowcaseSequence(getActivity());
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(tabs)
                    .setContentAlign(Gravity.CENTER)
                    .setContentText(R.string.label_showcase_category)
                    .setContentInsideText(getString(R.string.label_showcase_inventory_category))
                    .setContentNext(getString(R.string.label_showcase_next))
                    .withRectangleShape()
                    .setDismissOnTouch(true)
                    .build()
            );
            // The visibility checks depend on initView and onEvent having already applied the
            // settings. Otherwise the tour could point at hidden views.
            if (imgTable.getVisibility() == View.VISIBLE) {
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(imgTable)
                        .setContentAlign(Gravity.CENTER)
                        .setContentText(R.string.label_showcase_tabel)
                        .setContentInsideText(getString(R.string.label_showcase_table_notes))
                        .setContentNext(getString(R.string.label_showcase_next))
                        .withCircleShape()
                        .setDismissOnTouch(true)
                        .build()
                );
            }
            if (btnBringHome.getVisibility() == View.VISIBLE) {
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(btnBringHome)
                        .setContentAlign(Gravity.CENTER)
                        .setContentText(R.string.label_showcase_take_away)
                        .setContentInsideText(getString(R.string.label_showcase_order_bring_home))
                        .setContentNext(getString(R.string.label_showcase_next))
                        .withCircleShape()
                        .setDismissOnTouch(true)
                        .build()
                );
            }
            if (btnPromotionOrder.getVisibility() == View.VISIBLE) {
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(btnPromotionOrder)
                        .setContentAlign(Gravity.CENTER)
                        .setContentText(getString(R.string.label_sale))
                        .setContentInsideText(getString(R.string.label_showcase_promotion_order))
                        .setContentNext(getString(R.string.label_showcase_next))
                        .withCircleShape()
                        .setDismissOnTouch(true)
                        .build()
                );
            }

            // Assumes page 0 is a ListInventoryFragment whose RecyclerView has attached children.
            // That holds on the layout-listener path, which checked the list was non-empty.
            RecyclerView listView = ((ListInventoryFragment) mAdapter.getItem(0)).mRecyclerView;

            // The target is the child at index 1 of the first list, which is the second laid-out
            // row. getChildAt returns null when fewer than two rows are attached, so the first
            // row is used then.
            View rightModel = listView.getChildAt(1) != null ? listView.getChildAt(1) : listView.getChildAt(0);
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(rightModel)
                    .setContentAlign(Gravity.CENTER)
                    .setContentText(R.string.label_showcase_order)
                    .setContentInsideText(getString(R.string.content_showcase_inventory_item))
                    .setContentNext(getString(R.string.label_showcase_next))
                    .withRectangleShape()
                    .setDismissOnTouch(true)
                    .build()
            );

            // view chi tiết order.
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(frOrder)
                    .setContentAlign(Gravity.CENTER)
                    .setContentText(R.string.label_showcase_order_detail)
                    .setContentInsideText(getString(R.string.label_showcase_review_order))
                    .setContentNext(getString(R.string.label_showcase_next))
                    .withRectangleShape()
                    .setDismissOnTouch(true)
                    .setRadius(getResources().getDimensionPixelSize(R.dimen.corner_size_default))
                    .build()
            );
            if (btnSave.getVisibility() == View.VISIBLE) {
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(btnSave)
                        .setContentAlign(Gravity.CENTER)
                        .setContentText(getString(R.string.label_save))
                        .setContentInsideText(getString(R.string.label_showcase_click_to_save))
                        .setContentNext(getString(R.string.label_showcase_next))
                        .withRectangleShape()
                        .setDismissOnTouch(true)
                        .setRadius(getResources().getDimensionPixelSize(R.dimen.corner_size_default))
                        .build()
                );
            }

            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(btnPayment)
                    .setContentAlign(Gravity.CENTER)
                    .setContentText(getString(R.string.label_receive))
                    .setContentInsideText(getString(R.string.label_showcase_click_to_pay))
                    .setContentNext(getString(R.string.label_done))
                    .withRectangleShape()
                    .setDismissOnTouch(true)
                    .setRadius(getResources().getDimensionPixelSize(R.dimen.corner_size_default))
                    .build()
            );

            // The flag is stored right after start, not on finish. Skipping the tour or leaving
            // the screen midway still counts as viewed, and it will not run again.
            sequence.start();
            MISACache.getInstance().putBoolean(getString(R.string.label_app_experience), true);
            mIsShowcaseViewed = true;
            // Registered after start and with empty callbacks, so dismiss, finish and ignore have
            // no effect on this screen.
            sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                @Override
                public void onDismiss(MaterialShowcaseView itemView, int position) {

                }

                @Override
                public void onFinish(MaterialShowcaseView itemView) {

                }

                @Override
                public void onIgnore(MaterialShowcaseView itemView) {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện click
     *
     * @param view
     */
    @OnClick({R.id.frOrder, R.id.tvSave})
    public void onClick(View view) {
        try {
            // Tránh chạm liên tiếp
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.frOrder:
                    FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_xem chi_tiet_order", new Bundle());
                    // Tapping the order frame toggles between expanded and hidden. A collapsed
                    // state never persists, because the callback in initView hides it.
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    } else
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case R.id.tvSave:
                    FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_luu_order", new Bundle());
                    // Saves and then hides the sheet. Execution continues into the default label,
                    // which only breaks.
                    saveOrder();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Has a side effect: if the sheet is expanded it hides it and returns true, so a caller can
     * spend one action on closing the sheet. It returns false when the sheet is already hidden or
     * when reading the state throws.
     */
    public boolean isShowingBottomSheet() {
        try {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;

    }

    /**
     * Lưu order
     */
    public void saveOrder() {
        try {
            // The displayed table-number text is the table value passed to the detail fragment. An
            // empty text means no table.
            getOrderDetailFragment().saveOrder(null, tvTableNumber.getText().toString(), null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public void AddEditOrder(final String id, boolean isNew, EditMode editMode) {
        try {
            // Only forwards to the detail fragment, creating it first if needed. The order's id,
            // new flag and edit mode are interpreted there.
            getOrderDetailFragment().initOrder(id, isNew, editMode);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hiển thị thanh toán
     *
     * @param id id của order
     */
    public void showPaymentForm(String id) {
        try {
            // Expands the sheet before loading the order, so the detail view is already showing
            // while initEditOrder fills it.
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            getOrderDetailFragment().initEditOrder(id);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Check showcase
     */
    public boolean checkShowcaseIsRuning() {
        // Returns true as soon as the dialog is shown, without waiting for an answer. OK skips the
        // rest of the tour; closing the dialog leaves the tour running.
        if (sequence != null && sequence.isRunning()) {
            CCConfirmDialog.newInstance(getString(R.string.label_app_experience),
                    getString(R.string.label_skip_showcase),
                    CCConfirmDialog.CCConfirmType.WARNING)
                    .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                        @Override
                        public void onOK(String requestCode, View anchorView) {
                            try {
                                sequence.skip();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show(getFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * check skip showcase
     */
    public void checkSaveOrder(ICheckSaveOrder checkSaveOrder) {
        try {
            // While the tour runs, only the skip dialog is shown, and OnSaveDone is not called on
            // this path.
            if (sequence != null && sequence.isRunning()) {
                CCConfirmDialog.newInstance(getString(R.string.label_app_experience),
                        getString(R.string.label_skip_showcase),
                        CCConfirmDialog.CCConfirmType.WARNING)
                        .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                            @Override
                            public void onOK(String requestCode, View anchorView) {
                                try {
                                    sequence.skip();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onClose() {

                            }
                        }).show(getFragmentManager());
            } else {
                /**
                 * check đã order chưa khi thoát ra.
                 * Nếu phuc vu tại quán thì sẽ hỏi
                 * nếu phục vụ nhanh thì sẽ bỏ qua
                 */
                if (orderDetailFragment.isOrderChanged()) {
                    // An unsaved change prompts only for AT_RESTAURANT. Both answers reset the UI,
                    // notify the caller and hide the sheet; only "yes" saves first.
                    if (MISACommon.getServiceType() == EServiceType.AT_RESTAURANT) {
                        CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                                getString(R.string.label_confirm_save_order),
                                getString(R.string.no),
                                getString(R.string.yes),
                                CCConfirmDialog.CCConfirmType.WARNING).
                                setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                                    @Override
                                    public void onOK(String requestCode, View anchorView) {
                                        // Saves before clearUI, because clearUI empties
                                        // tvTableNumber and the save reads the table from that
                                        // text.
                                        getOrderDetailFragment().saveOrder(null, tvTableNumber.getText().toString(), null);
                                        clearUI();
                                        checkSaveOrder.OnSaveDone();
                                        onCloseButtonClick();
                                    }

                                    @Override
                                    public void onClose() {
                                        clearUI();
                                        checkSaveOrder.OnSaveDone();
                                        onCloseButtonClick();
                                    }
                                }).show(getFragmentManager());
                    }
                } else {
                    // An unchanged order needs no prompt, so the reset, caller notification and
                    // sheet hide happen at once.
                    clearUI();
                    checkSaveOrder.OnSaveDone();
                    onCloseButtonClick();
                }


            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cho phép hiển thị showcase khi danh sách món đã được tải
     */
    boolean isReloadData = true;

    /**
     * hien thi danh sach danh muc.
     */
    @Override
    public void displayData(List<InventoryItemCategory> inventoryItemCategoryList) {
        try {
            // Kept so tab index i matches category index i. notifyListCategoryView,
            // updateCurrentQuantity and clearAllQuantity all rely on that pairing.
            mInventoryItemCategoryList = inventoryItemCategoryList;
            // The adapter is cleared first, so each delivery replaces the tabs instead of
            // appending to them.
            mAdapter.clearAll();
            if (inventoryItemCategoryList != null && inventoryItemCategoryList.size() > 0) {
                for (InventoryItemCategory mCategory : inventoryItemCategoryList
                ) {
                    // Each tab is tied to one category id and shares the detail fragment's order
                    // provider. The search box comes from MainActivity, or is null when the host
                    // is another activity.
                    ListInventoryFragment listInventoryFragment = ListInventoryFragment.newInstance(mCategory.getInventoryItemCategoryID(), this.getOrderProvider(), new ListInventoryFragment.ISearchProvider() {
                        @Override
                        public CCEditText getSearchBox() {
                            if (getActivity() instanceof MainActivity) {
                                return ((MainActivity) getActivity()).getSearchBox();
                            }
                            return null;
                        }
                    });
                    listInventoryFragment.setCallback(new InventoryItemSwipeViewBinder.Callback() {
                        /**
                         * Thực hiện khi click
                         *
                         * @param inventoryItem
                         */
                        @Override
                        public void onClickItem(InventoryItem inventoryItem) {
                            try {
                                MISACommon.hideKeyBoard(getActivity());
                                // set quick option
                                if (mPresenter.isQuickAddOrder(inventoryItem)) {
                                    OrderDetailWrapper orderDetailWrapper = ObjectFactory.createOrderDetailWrapper(inventoryItem);
                                    getOrderDetailFragment().insertOrderDetailWrapper(orderDetailWrapper);
                                } else addOrderDetail(inventoryItem, false, false);

                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }

                        }

                        /**
                         * Thực hiện khi click vào nút ghi chú
                         * @param inventoryItem
                         */
                        @Override
                        public void onNoteItem(InventoryItem inventoryItem) {
                            // Opens the detail screen with only the note flag set.
                            addOrderDetail(inventoryItem, false, true);
                        }

                        /**
                         * Thực hiện khi click vào nút khuyến mãi
                         *
                         * @param inventoryItem
                         */
                        @Override
                        public void onPromotionItem(InventoryItem inventoryItem) {
                            // Opens the detail screen with only the promotion flag set.
                            addOrderDetail(inventoryItem, true, false);
                        }
                    });
                    // Overwritten on every iteration, so after the loop it refers to the last
                    // category's fragment.
                    mListInventoryFragment = listInventoryFragment;
                    // Registers the page with its tab title and the icon path derived from the
                    // category's icon type.
                    mAdapter.insertNewFragment(listInventoryFragment, mCategory.getItemCategoryName(), MISACommon.getIconPath(mCategory.getIconType()));
                }
                mAdapter.notifyDataSetChanged();
                // The offscreen limit equals the page count, so every category page stays alive.
                // This lets updateAllQuantity and clearAllQuantity reach each list.
                viewPager.setOffscreenPageLimit(mAdapter.getCount());
                // Must follow notifyDataSetChanged. Rebuilding the tabs drops their custom views,
                // and this step puts them back.
                configCustomTabLayoutView();
            } else
                mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void notifyListCategoryView() {
        // Recomputes every tab badge from the order. It needs a custom view at each index, which
        // configCustomTabLayoutView sets.
        try {
            IOrderProvider orderProvider = getOrderProvider();
            if (orderProvider != null && mInventoryItemCategoryList != null) {
                for (int i = 0; i < mInventoryItemCategoryList.size(); i++) {
                    // If the summed quantity is fractional, the int cast drops the fraction; for
                    // example, 2.5 shows as a badge of 2.
                    int notifyCount = (int) orderProvider.getQuantityByCategoryID(mInventoryItemCategoryList.get(i).getInventoryItemCategoryID());
                    mAdapter.getTabCustomView(i).setNotificationCount(notifyCount);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void notifyBottomView() {
        try {
            // Does nothing until the detail fragment exists, because getOrderProvider is null
            // before then.
            if (getOrderProvider() != null) {
                Order order = getOrderProvider().getOrder();
                tvRemainAmount.setText(NumberFormatUtils.getMoneyWithDouble(order.getTotalAmount()));
                // The promotion amount is shown with a leading minus sign, for example "-"
                // followed by the formatted amount.
                tvPromotionAmount.setText("-".concat(NumberFormatUtils.getMoneyWithDouble(order.getPromotionAmount())));
                // A rate of 10 is shown as "(10%)" using the quantity formatter. The label is
                // visible only when the rate is above zero.
                tvPromotionRate.setText("(".concat(NumberFormatUtils.getQuantityWithDouble(order.getPromotionRate())).concat("%)"));
                tvPromotionRate.setVisibility(order.getPromotionRate() > 0 ? View.VISIBLE : View.GONE);
                // The whole promotion row is shown only for a positive amount, whatever the rate
                // is.
                lnPromotion.setVisibility(order.getPromotionAmount() > 0 ? View.VISIBLE : View.GONE);
                // update mang ve.
                if (OrderType.getOrderType(order.getOrderType()) == OrderType.BRING_HOME) {
                    btnBringHome.setBackgroundResource(R.drawable.bg_table_number);
                    btnBringHome.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

                } else {
                    btnBringHome.setBackgroundResource(R.drawable.selector_circle_white);
                    btnBringHome.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                }

                // The promotion button is drawn filled only while the order carries a positive
                // promotion amount. clearUI restores the pink outline style.
                if (order.getPromotionAmount() > 0) {
                    btnPromotionOrder.setBackgroundResource(R.drawable.circle_image_bg_grey_border_pink);
                    btnPromotionOrder.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

                } else {
                    btnPromotionOrder.setColorFilter(ContextCompat.getColor(getContext(), R.color.pink), android.graphics.PorterDuff.Mode.SRC_IN);
                    btnPromotionOrder.setBackgroundResource(R.drawable.circle_image_bg_grey_border);
                }

                // A named table shows the text in place of the icon. Without one, the icon returns
                // only for AT_RESTAURANT.
                if (!TextUtils.isEmpty(order.getTableName())) {
                    tvTableNumber.setVisibility(View.VISIBLE);
                    imgTable.setVisibility(View.GONE);
                    tvTableNumber.setText(order.getTableName());
                } else {
                    tvTableNumber.setVisibility(View.GONE);
                    imgTable.setVisibility(MISACommon.getServiceType() == EServiceType.AT_RESTAURANT ? View.VISIBLE : View.GONE);
                    // Still sets the null or empty name, which clears any table number left from
                    // an earlier order.
                    tvTableNumber.setText(order.getTableName());
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Tải thông tin của phần định lượng
     *
     * @param inventoryItemAdditionList
     */
    @Override
    public void onAdditionItemLoaded(List<InventoryItemAddition> inventoryItemAdditionList, InventoryItem inventoryItem) {
        // Opens the detail screen only if the item uses sizes or has at least one addition. An
        // item with neither and an empty or null list causes no action here.
        if (inventoryItem.IsUseSize() || (inventoryItemAdditionList != null && inventoryItemAdditionList.size() != 0))
            addOrderDetail(inventoryItem,
                    false, false);
    }

    /**
     * Implement sự kiện thêm item vào order detail
     *
     * @param inventoryItem        item muốn chọn vào order detail
     * @param isPromotionDetailWay Khuyến mãi
     * @param isNoteDetailWay      Ghi chú
     */
    private void addOrderDetail(InventoryItem inventoryItem, boolean isPromotionDetailWay, boolean isNoteDetailWay) {
        // Starts AddEditOrderDetailActivity with the item and the two focus flags, then waits for
        // its result.
        try {
            Intent intent = new Intent(getActivity(), AddEditOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            // The Bundle is empty, so this adds no extras. The real data comes from the putExtra
            // calls that follow.
            intent.putExtras(bundle);
            intent.putExtra(KEY_BUNDLE_INVENTORY_ITEM, inventoryItem);
            intent.putExtra(KEY_FOCUS_ON_PROMOTION, isPromotionDetailWay);
            intent.putExtra(KEY_FOCUS_ON_NOTE, isNoteDetailWay);
            // RxActivityResult delivers the launched activity's result to onNext. Errors and
            // completion are ignored.
            RxActivityResult.on(this).startIntent(intent).subscribe(new DisposableObserver<Result<AddEditOrderFragment>>() {
                @Override
                public void onNext(@NonNull Result<AddEditOrderFragment> result) {
                    try {
                        // Any result code other than RESULT_OK, such as a cancel, leaves the order
                        // unchanged.
                        Intent mData = result.data();
                        // Chỉ nhận kết quả khi được setResult OK.
                        if (result.resultCode() == Activity.RESULT_OK) {
                            // nhận kết quả từ AddEditOrderDetailActivity
                            OrderDetailWrapper orderDetailWrapper = new Gson().fromJson(mData.getStringExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER), OrderDetailWrapper.class);
                            // thêm chi tiết vào order
                            getOrderDetailFragment().insertOrderDetailWrapper(orderDetailWrapper);
                            // The badge uses the detail fragment's item count after the insert. It
                            // is hidden at zero and shows the number otherwise, for example 3.
                            if (getOrderDetailFragment().getItemCount() <= 0) {
                                tvNotifyCount.setVisibility(View.GONE);
                            } else {
                                tvNotifyCount.setVisibility(View.VISIBLE);
                                tvNotifyCount.setText(String.valueOf(getOrderDetailFragment().getItemCount()));
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
            // Applies the slide-up enter animation to the activity just started.
            getActivity().overridePendingTransition(R.anim.animation_up_activity, R.anim.animation_none);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo tabitem custom view
     */
    private void configCustomTabLayoutView() {
        // Each tab gets the adapter's custom view for its index. Tabs recreated from the adapter
        // have no custom view, so this must run after every rebuild.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabCustomView(i));
            }
        }
    }

    /**
     * Xử lý thay đổi số lượng item
     *
     * @param itemCount
     */
    @Override
    public void onItemCountChange(int itemCount) {

        try {
            // At zero items both the badge and the promotion row are hidden. A positive count only
            // updates the badge.
            if (itemCount <= 0) {
                tvNotifyCount.setVisibility(View.GONE);
                lnPromotion.setVisibility(View.GONE);
            } else {
                tvNotifyCount.setVisibility(View.VISIBLE);
                tvNotifyCount.setText(String.valueOf(itemCount));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onRefreshQuantity(int itemCount) {
        try {
            // An empty order resets every list and badge. Any positive count refreshes every page
            // and then every tab badge.
            if (itemCount <= 0) {
                clearAllQuantity();
            } else updateAllQuantity();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateCurrentQuantity() {
        try {
            // Refreshes only the visible page and its tab badge. The current page index is also
            // used as the category index.
            Fragment currentFragment = mAdapter.getItem(viewPager.getCurrentItem());
            if (currentFragment instanceof ListInventoryFragment) ((ListInventoryFragment) currentFragment).updateQuantity();
            IOrderProvider orderProvider = getOrderProvider();
            if (orderProvider != null && mInventoryItemCategoryList != null) {
                    // With an empty category list, get throws, and the catch passes the exception
                    // to handleException.
                    int notifyCount = (int) orderProvider.getQuantityByCategoryID(mInventoryItemCategoryList.get(viewPager.getCurrentItem()).getInventoryItemCategoryID());
                    mAdapter.getTabCustomView(viewPager.getCurrentItem()).setNotificationCount(notifyCount);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cập nhật số lượng mới
     */
    private void updateAllQuantity() {
        // Updates every page's quantities first, then recomputes all tab badges through
        // notifyListCategoryView.
        try {
            Fragment mFragment;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mFragment = mAdapter.getItem(i);
                if (mFragment instanceof ListInventoryFragment) ((ListInventoryFragment) mFragment).updateQuantity();
            }
            notifyListCategoryView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Clear all quantity.
     */
    private void clearAllQuantity() {
        try {
            Fragment mFragment;
            // Returns early when categories have not been delivered yet, so nothing is cleared
            // before displayData has run.
            if (mInventoryItemCategoryList == null) return;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mFragment = mAdapter.getItem(i);
                if (mFragment instanceof ListInventoryFragment) ((ListInventoryFragment) mFragment).clearQuantity();
            }
            for (int i = 0; i < mInventoryItemCategoryList.size(); i++) {
                // Tabs without a custom view are skipped instead of failing.
                if ((mAdapter.getTabCustomView(i)) != null)
                    mAdapter.getTabCustomView(i).setNotificationCount(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * on money change .
     *
     * @param money money from view.
     */
    @Override
    public void onMoneyChange(String money) {
        // The text is shown as received, with no formatting applied here.
        tvRemainAmount.setText(money);
    }

    /**
     * remove data
     */
    @Override
    public void clearUI() {
        // Puts the bottom bar back to an empty order: no badge, zero amounts, plain promotion
        // button, no table number and the table icon shown.
        try {
            lnPromotion.setVisibility(View.GONE);
            tvNotifyCount.setVisibility(View.GONE);
            tvRemainAmount.setText("0");
            tvPromotionAmount.setText("0");
            btnPromotionOrder.setColorFilter(ContextCompat.getColor(getContext(), R.color.pink), android.graphics.PorterDuff.Mode.SRC_IN);
            btnPromotionOrder.setBackgroundResource(R.drawable.circle_image_bg_grey_border);
            tvTableNumber.setVisibility(View.GONE);
            tvTableNumber.setText("");
            // The icon is made visible here with no service-type check. A later notifyBottomView
            // with an empty table name applies the AT_RESTAURANT rule again.
            imgTable.setVisibility(View.VISIBLE);

            if (MISACommon.getDBOption().isUseVAT()) {
                llVat.setVisibility(View.VISIBLE);
                // If the switch was on, unchecking it calls the listener from initDbOption, which
                // sets VAT off on the detail presenter and recomputes the invoice.
                switchVat.setChecked(false);
            } else llVat.setVisibility(View.GONE);

            // Clears every list's quantities and sets each tab badge to zero.
            clearAllQuantity();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    // onclick close button
    @Override
    public void onCloseButtonClick() {
        // Hiding the sheet is the only effect; the order data is left as it is.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * view click discount order.
     */
    @OnClick(R.id.btn_promotion_order)
    void onDiscountOrderClick(View view) {
        try {
            FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_chon_khuyen_mai_hoa_don", new Bundle());
            MISACommon.disableView(view);
            // Uses the field directly. It is set once initView has called getOrderDetailFragment.
            orderDetailFragment.showFormDiscount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị form thanh toán
     */
    @OnClick(R.id.tvMoney)
    void pay(View view) {
        try {
            FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_chon_thanh_toan", new Bundle());
            MISACommon.disableView(view);
            // With no items, the tap does nothing.
            if (getOrderDetailFragment().getItemCount() > 0) {
                if (!isNormalPayment) {
                    // Payment needs a provider, an order and a non-negative total. A total of 0
                    // passes, while a negative total shows a toast and stops.
                    if (getOrderProvider() == null || getOrderProvider().getOrder() == null || getOrderProvider().getOrder().getTotalAmount() < 0) {
                        MISAToastInfo.showToast(getContext(), getString(R.string.msg_choose_inventory_allow_pay), false);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SuggestPaymentActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    // SuggestPaymentActivity receives only the total. It returns the received
                    // amount, change and payment type.
                    intent.putExtra(TOTAL_AMOUNT, getOrderProvider().getOrder().getTotalAmount());
                    RxActivityResult.on(this).startIntent(intent).subscribe(new DisposableObserver<Result<AddEditOrderFragment>>() {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Result<AddEditOrderFragment> addEditOrderFragmentResult) {
                            try {
                                Intent mData = addEditOrderFragmentResult.data();
                                // Chỉ nhận kết quả khi được setResult OK.
                                if (addEditOrderFragmentResult.resultCode() == Activity.RESULT_OK) {
                                    // nhận kết quả từ SuggestPaymentActivity
                                    double receiveAmount = mData.getDoubleExtra(KEY_BUNDLE_RECEIVE_AMOUNT, 0);
                                    double outputAmount = mData.getDoubleExtra(KEY_BUNDLE_RETURN_MONEY, 0);
                                    EPaymentType ePaymentType = (EPaymentType) mData.getSerializableExtra(KEY_BUNDLE_PAYMENT_TYPE);
                                    // Lưu thông tin order và thanh toán
                                    saveMasterDetailOrderWithPayment(receiveAmount, outputAmount, ePaymentType);
                                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                    MISAToastInfo.showToast(getActivity(), getString(R.string.msg_collect_money_success));
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // Normal payment records the full total as received, zero change and CASH. For
                    // example, a total of 150000 is saved as 150000 received and 0 returned.
                    saveMasterDetailOrderWithPayment(getOrderProvider().getOrder().getTotalAmount(), 0, EPaymentType.CASH);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Lưu lại thông tin order và thanh toán
     *
     * @param receiveAmount Tiền nhận
     * @param outputAmount  Tiền thừa
     * @param ePaymentType  Loại thanh toán
     */
    private void saveMasterDetailOrderWithPayment(double receiveAmount, double outputAmount, EPaymentType ePaymentType) {
        try {
            // The table value again comes from the displayed table-number text, so it must be in
            // sync with the order before paying.
            getOrderDetailFragment().saveMasterDetailOrderWithPayment(tvTableNumber.getText().toString(), receiveAmount, outputAmount, ePaymentType);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * click on view table nhap so ban
     *
     * @param view view is clicked
     */
    @OnClick({R.id.btn_table, R.id.tv_table_number})
    void inputTable(View view) {
        try {
            FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_nhap_so_ban", new Bundle());
            MISACommon.disableView(view);

            // Both the table icon and the table-number text open this numeric dialog, and the view
            // that was tapped decides the visibility handling on accept.
            new KeyboardAmountDialog(getActivity(), 0D, 0D, 100d, getString(R.string.input_table_name),
                    new KeyboardAmountDialog.OnClickKeyboardDialog() {
                        @Override
                        public void onClickAccept(KeyboardAmountDialog dialog, Double moneyValue) {
                            try {
                                if (getOrderProvider() != null) {
                                    // Only the integer part counts. An entry of 12 sets both the
                                    // text and the order's table name to "12"; 0 or less clears
                                    // the table and shows the icon again.
                                    if (moneyValue.intValue() > 0) {
                                        // Visibility is switched here only when the table icon
                                        // (btn_table) was used. When the number text was used, only
                                        // the text and the order's table name change.
                                        if (view.getId() == R.id.btn_table) {
                                            tvTableNumber.setVisibility(View.VISIBLE);
                                            imgTable.setVisibility(View.GONE);
                                        }
                                        tvTableNumber.setText(String.valueOf(moneyValue.intValue()));
                                        getOrderProvider().getOrder().setTableName(String.valueOf(moneyValue.intValue()));
                                    } else {
                                        getOrderProvider().getOrder().setTableName("");
                                        tvTableNumber.setText("");
                                        tvTableNumber.setVisibility(View.GONE);
                                        imgTable.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The dialog is dismissed even when there is no order provider, in
                                // which case the entry is dropped.
                                dialog.dismiss();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }

                        }

                        @Override
                        public void onClickCancel(KeyboardAmountDialog dialog, Double moneyValue) {
                            dialog.dismiss();
                        }
                    }).show(getFragmentManager(), "");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * view take away click
     *
     * @param view view is clicked
     */
    @OnClick(R.id.btnBringHome)
    void onTakeAwayClick(View view) {
        try {
            FirebaseAnalyticUtils.getInstance().logEvent("DETAIL_ORDER_chon_mang_ve", new Bundle());
            MISACommon.disableView(view);
            if (getOrderProvider() != null && getOrderProvider().getOrder() != null) {
                Order order = getOrderProvider().getOrder();
                // Any order type other than BRING_HOME becomes BRING_HOME. BRING_HOME switches
                // back to AT_RESTAURANT, and the styling matches notifyBottomView.
                boolean isCheck = order.getOrderType() != OrderType.BRING_HOME.getValue();
                if (isCheck) {
                    order.setOrderType(OrderType.BRING_HOME.getValue());
                    btnBringHome.setBackgroundResource(R.drawable.bg_table_number);
                    btnBringHome.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    order.setOrderType(OrderType.AT_RESTAURANT.getValue());
                    btnBringHome.setBackgroundResource(R.drawable.selector_circle_white);
                    btnBringHome.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy về order provider
     *
     * @return
     */
    public IOrderProvider getOrderProvider() {
        // Returns null until the detail fragment is created. Callers here check for that before
        // using the order.
        if (orderDetailFragment != null) {
            return orderDetailFragment.getOrderProvider();
        }
        return null;
    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGeneralSettingDataChanged eventGeneralSettingDataChanged) {
        try {
            if (eventGeneralSettingDataChanged.getDBOptionKeyChanged() != null) {
                // Each changed key is matched without regard to case. initDbOption runs once per
                // key in the list, including unrelated keys, so three changed keys re-run it three
                // times.
                for (String key : eventGeneralSettingDataChanged.getDBOptionKeyChanged()) {
                    if (key.equalsIgnoreCase("StarterIsTakeAway")) {
                        btnBringHome.setVisibility(MISACommon.getDBOption().isTakeAway() ? View.VISIBLE : View.GONE);
                    }
                    if (key.equalsIgnoreCase("StarterIsUsePromotion")) {
                        btnPromotionOrder.setVisibility(MISACommon.getDBOption().isUsePromotion() ? View.VISIBLE : View.GONE);
                    }
                    if (key.equalsIgnoreCase("StarterServiceType")) {
                        imgTable.setVisibility(MISACommon.getServiceType() == EServiceType.AT_RESTAURANT ? View.VISIBLE : View.GONE);
                        btnSave.setVisibility(MISACommon.getServiceType() == EServiceType.QUICK_SERVICE ? View.GONE : View.VISIBLE);
                    }
                    if (key.equalsIgnoreCase("StarterIsNormalPayment")) {
                        // Only the cached flag changes here. It affects pay from the next tap
                        // onward.
                        isNormalPayment = MISACommon.getDBOption().isNormalPayment();
                    }
                    initDbOption();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * interface check save order
     */
    public interface ICheckSaveOrder {
        /**
         * Called after checkSaveOrder has finished resetting the screen, whether or not the order
         * was saved.
         */
        void OnSaveDone();
    }
}
