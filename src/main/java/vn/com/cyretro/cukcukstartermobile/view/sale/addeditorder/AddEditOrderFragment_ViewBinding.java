/*
 * Connects the order-editing fragment to its layout. The constructor finds each required view in
 * the source view, assigns it to a field of the target and wires click listeners that forward to
 * the target's handler methods. Clickable views are also kept in private fields so unbind can
 * later clear their listeners and release every reference. A second call to unbind throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CustomViewPager;

public class AddEditOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses it to detect a second call.
   */
  private AddEditOrderFragment target;

  /**
   * Each of these fields holds a clickable view so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View frOrderView;

  private View btnSaveView;

  private View btnPaymentView;

  private View btnPromotionOrderView;

  private View imgTableView;

  private View tvTableNumberView;

  private View btnBringHomeView;

  public AddEditOrderFragment_ViewBinding(final AddEditOrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, stored,
    // then given its listener.
    View view;
    // findRequiredViewAsType fails when the ID is missing or the view has another type. The quoted
    // text names the field in that failure message.
    target.switchVat = Utils.findRequiredViewAsType(source, R.id.switchVat, "field 'switchVat'", SwitchCompat.class);
    target.llVat = Utils.findRequiredViewAsType(source, R.id.llVat, "field 'llVat'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tvNotifyCount, "field 'tvNotifyCount'", TextView.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.frOrder, "field 'frOrder' and method 'onClick'");
    target.frOrder = Utils.castView(view, R.id.frOrder, "field 'frOrder'", FrameLayout.class);
    frOrderView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lnBottomSheep = Utils.findRequiredViewAsType(source, R.id.lnBottomSheep, "field 'lnBottomSheep'", LinearLayout.class);
    // The save view's ID is tvSave but its field is btnSave. It shares onClick with frOrder, so
    // the handler must tell the two apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.tvSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with ID tvMoney is bound to btnPayment and routes to pay rather than onClick.
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'btnPayment' and method 'pay'");
    target.btnPayment = Utils.castView(view, R.id.tvMoney, "field 'btnPayment'", TextView.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
    target.tvRemainAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainAmount, "field 'tvRemainAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_promotion_order, "field 'btnPromotionOrder' and method 'onDiscountOrderClick'");
    target.btnPromotionOrder = Utils.castView(view, R.id.btn_promotion_order, "field 'btnPromotionOrder'", AppCompatImageView.class);
    btnPromotionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscountOrderClick(v);
      }
    });
    target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tvPromotionAmount, "field 'tvPromotionAmount'", TextView.class);
    target.tvPromotionRate = Utils.findRequiredViewAsType(source, R.id.tvPromotionRate, "field 'tvPromotionRate'", TextView.class);
    target.lnPromotion = Utils.findRequiredViewAsType(source, R.id.lnPromotion, "field 'lnPromotion'", LinearLayout.class);
    // The table icon and the table-number text both call inputTable, so either tap reaches the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btn_table, "field 'imgTable' and method 'inputTable'");
    target.imgTable = Utils.castView(view, R.id.btn_table, "field 'imgTable'", AppCompatImageView.class);
    imgTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputTable(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_number, "field 'tvTableNumber' and method 'inputTable'");
    target.tvTableNumber = Utils.castView(view, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    tvTableNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputTable(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBringHome, "field 'btnBringHome' and method 'onTakeAwayClick'");
    target.btnBringHome = Utils.castView(view, R.id.btnBringHome, "field 'btnBringHome'", AppCompatImageView.class);
    btnBringHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeAwayClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditOrderFragment target = this.target;
    // Guards against a second unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard still holds even if a later step fails.
    this.target = null;

    // Every field bound in the constructor is reset, so the fragment keeps no view references once
    // its layout is gone.
    target.switchVat = null;
    target.llVat = null;
    target.viewPager = null;
    target.tabs = null;
    target.tvNotifyCount = null;
    target.frOrder = null;
    target.lnBottomSheep = null;
    target.btnSave = null;
    target.btnPayment = null;
    target.tvRemainAmount = null;
    target.btnPromotionOrder = null;
    target.tvPromotionAmount = null;
    target.tvPromotionRate = null;
    target.lnPromotion = null;
    target.imgTable = null;
    target.tvTableNumber = null;
    target.btnBringHome = null;

    // Each listener is removed before its stored view is dropped. The listeners hold the target
    // and would otherwise keep it reachable from the views.
    frOrderView.setOnClickListener(null);
    frOrderView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
    btnPromotionOrderView.setOnClickListener(null);
    btnPromotionOrderView = null;
    imgTableView.setOnClickListener(null);
    imgTableView = null;
    tvTableNumberView.setOnClickListener(null);
    tvTableNumberView = null;
    btnBringHomeView.setOnClickListener(null);
    btnBringHomeView = null;
  }
}
