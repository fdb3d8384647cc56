/*
 * Collects payment for an order total and returns the result with RESULT_OK. initView reads the
 * total from the intent, starts the money field at it, wires the text watcher and the payment-type
 * radio group, then draws the suggestion grid and the change once. Every edit of edtAmount the
 * watcher sees, whether typed, tapped from a suggestion or reset by a non-cash choice, recomputes
 * the change through showReturnAmount. onAccept refuses cash below the total, and onBack returns
 * RESULT_CANCELED with no data.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.suggestpayment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.currency.MISACurrencyUtil;

/**
 * Màn hình thu tiền có gợi ý tiền khách đưa. Nhận tổng tiền (TOTAL_AMOUNT), trả về tiền khách đưa,
 * tiền trả lại và hình thức thanh toán; màn hình gọi món lưu order và hoá đơn với các giá trị này.
 */
public class SuggestPaymentActivity extends BaseActivity {
    private static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    private static final String KEY_BUNDLE_RECEIVE_AMOUNT = "KEY_BUNDLE_RECEIVE_AMOUNT";
    private static final String KEY_BUNDLE_RETURN_MONEY = "KEY_BUNDLE_RETURN_MONEY";
    private static final String KEY_BUNDLE_PAYMENT_TYPE = "KEY_BUNDLE_PAYMENT_TYPE";

    /**
     * Mệnh giá tiền Việt Nam dùng để gợi ý
     */
    private static final List<Double> MONEY_VALUES = Arrays.asList(1000d, 2000d, 5000d, 10000d, 20000d, 50000d, 100000d, 200000d, 500000d);

    @BindView(R.id.lnMain)
    LinearLayout lnMain;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.edtAmount)
    CustomEditTextMoney edtAmount;
    @BindView(R.id.tvReturnAmount)
    TextView tvReturnAmount;
    @BindView(R.id.glSuggestMoney)
    GridLayout glSuggestMoney;
    @BindView(R.id.rgPaymentType)
    RadioGroup rgPaymentType;

    /**
     * Equals 0 when TOTAL_AMOUNT is missing from the intent. Every comparison and change
     * calculation uses this value.
     */
    private double mTotalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_payment;
    }

    @Override
    protected void initView() {
        try {
            mTotalAmount = getIntent().getDoubleExtra(TOTAL_AMOUNT, 0);
            tvTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(mTotalAmount));
            edtAmount.setKeyboardType(EnumKeyboard.MONEY);
            edtAmount.setViewContent(lnMain);
            // Starting at the total means an exact payment needs no input and the change starts at
            // 0.
            edtAmount.setValue(mTotalAmount);
            edtAmount.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    showReturnAmount();
                }
            });
            // Cash is checked before the listener is attached, so this initial check does not run
            // onCheckedChanged.
            rgPaymentType.check(R.id.rbCash);
            rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Hình thức khác (thẻ/chuyển khoản) thu đúng tổng tiền
                    boolean isCash = checkedId == R.id.rbCash;
                    // A non-cash type resets the amount to the total and locks the field, so the
                    // change shows 0. Switching back to cash keeps that amount but unlocks
                    // editing.
                    if (!isCash) edtAmount.setValue(mTotalAmount);
                    if (isCash) edtAmount.enableEdit();
                    else edtAmount.disableEdit();
                    glSuggestMoney.setVisibility(isCash ? View.VISIBLE : View.GONE);
                }
            });
            // Runs after the listeners are attached, so the grid and the change both reflect the
            // total read above.
            showSuggestMoney();
            showReturnAmount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Hiển thị các mệnh giá gợi ý, chạm để điền tiền khách đưa
     */
    private void showSuggestMoney() {
        // Clears previous buttons so that a repeated call does not duplicate them.
        glSuggestMoney.removeAllViews();
        // Converts 8 dp to pixels. For example, a density of 2.0 gives 16 px of padding and 8 px
        // margins.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // Each amount returned for MONEY_VALUES and the total becomes one button.
        for (final Double money : MISACurrencyUtil.getListOfSuggestMoney(MONEY_VALUES, mTotalAmount)) {
            TextView tvMoney = new TextView(this);
            tvMoney.setText(NumberFormatUtils.getMoneyWithDouble(money));
            tvMoney.setGravity(Gravity.CENTER);
            tvMoney.setPadding(padding, padding, padding, padding);
            tvMoney.setBackgroundResource(R.drawable.selector_cc_common_blue);
            // Weight 1 on both specs together with width 0 makes the buttons in a row share its
            // width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            tvMoney.setLayoutParams(params);
            tvMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final amount. A tap only fills the field, and
                    // payment still waits for the OK button.
                    edtAmount.setValue(money);
                }
            });
            glSuggestMoney.addView(tvMoney);
        }
    }

    private void showReturnAmount() {
        // The change is the amount received minus the total, computed with KidCal. For example,
        // 200000 received on a 185000 total gives 15000.
        double returnAmount = KidCal.subtract(edtAmount.getAmontValue(), mTotalAmount).get();
        // A shortfall shows as 0 rather than a negative. For example, 150000 on 185000 shows 0,
        // and onAccept then rejects it.
        tvReturnAmount.setText(NumberFormatUtils.getMoneyWithDouble(Math.max(returnAmount, 0)));
    }

    @OnClick(R.id.btnOk)
    void onAccept(View view) {
        try {
            MISACommon.disableView(view);
            edtAmount.hideCaculator();
            // Any checked button other than rbCash maps to CARD.
            EPaymentType paymentType = rgPaymentType.getCheckedRadioButtonId() == R.id.rbCash ? EPaymentType.CASH : EPaymentType.CARD;
            // For card, the field's value is ignored and the total is used, so the shortfall check
            // below always passes.
            double receiveAmount = paymentType == EPaymentType.CASH ? edtAmount.getAmontValue() : mTotalAmount;
            // Short cash shows a toast and returns without finishing, so the screen stays open for
            // another amount.
            if (receiveAmount < mTotalAmount) {
                MISAToastInfo.showToast(this, getString(R.string.msg_receive_amount_not_enough), false);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_BUNDLE_RECEIVE_AMOUNT, receiveAmount);
            // The change is recomputed from receiveAmount, so it is 0 for card and matches the
            // shown label for cash.
            intent.putExtra(KEY_BUNDLE_RETURN_MONEY, KidCal.subtract(receiveAmount, mTotalAmount).get());
            // The enum is stored as a Serializable extra.
            intent.putExtra(KEY_BUNDLE_PAYMENT_TYPE, paymentType);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.imgBack)
    void onBack(View view) {
        edtAmount.hideCaculator();
        // No result intent is set, so the caller receives no amounts.
        setResult(RESULT_CANCELED);
        finish();
    }
}
