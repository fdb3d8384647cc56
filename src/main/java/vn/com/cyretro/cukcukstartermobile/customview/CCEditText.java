/*
 * Compound text-entry widget that inflates a layout holding an EditText, an optional leading icon,
 * a clear button, an error line, a title and a required marker, then styles them from XML
 * attributes. The inner EditText gets one internal text watcher and one focus listener. Both use
 * the isFocused and isUseClearTextButton state to decide when the clear button shows, and both
 * hide the error line on an edit or on focus gain. Callers work through the wrapper methods, and
 * one outside TextWatcher set through addTextChangedListener receives each callback, forwarded by
 * the internal watcher.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * CUSTOM EDIT TEXT
 */
public class CCEditText extends RelativeLayout {
    LinearLayout relRoot;
    EditText edContent;
    AppCompatImageView imgClear;
    AppCompatImageView imgIcon;

    /**
     * Mirrors the inner EditText's focus and is written only by the focus listener; onTextChanged
     * reads it, so text set while unfocused keeps the clear button hidden.
     */
    private boolean isFocused = false;
    /**
     * Only setMaxLength writes this, and it is the LengthFilter installed there that limits input.
     */
    private int maxLength = 255;
    /**
     * Single delegate for outside callers; addTextChangedListener replaces it rather than adding,
     * and the internal watcher forwards each callback to it when it is non-null.
     */
    private TextWatcher textWatcher;
    private TextView.OnEditorActionListener mEditorActionListener;
    private Context context;
    /**
     * Read from cet_useClearButton; when false, every path keeps the clear button hidden and the
     * right padding shrinks to the small margin.
     */
    private boolean isUseClearTextButton = true;


    //view thong bao loi
    private LinearLayout layoutMessageError; //layout thong bao loi
    private TextView tvMessageError; //text thong bao loi

    //view title
    private LinearLayout layoutTitle;
    private TextView tvTitle;

    //view bat buoc nhap
    private TextView tvRequireNotNull;


    public CCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Khởi tạo, khai báo và xử lý từ thuộc tinhs lấy từ XML
     *
     * @param context : context
     */
    void init(final Context context, final AttributeSet attrs) {
        inflate(context, R.layout.view_cc_edit_text, this); // ket noi layout toi view
        this.context = context;
        //khai bao cac control
        relRoot = findViewById(R.id.lnRoot);
        edContent = findViewById(R.id.edContent);
        imgIcon = findViewById(R.id.imgIcon);
        imgClear = findViewById(R.id.imgClear);
        layoutMessageError = findViewById(R.id.layout_message_error);
        tvMessageError = findViewById(R.id.tv_message_error);
        layoutTitle = findViewById(R.id.layout_title);
        tvTitle = findViewById(R.id.tv_title);
        tvRequireNotNull = findViewById(R.id.tv_require_not_null);

        // Only the no-suggestions flag is set here, with no input class; setInputType ORs the same
        // flag back in, so the flag survives later type changes.
        edContent.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edContent.setOnEditorActionListener(mEditorActionListener);

        //lay danh sach cac gia tri thuoc tinh
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.CCEditText, 0, 0);
            //kiem tra xem gia tri do co hay khong
            if (ta.hasValue(R.styleable.CCEditText_cet_background)) {
                Drawable drawable = ta.getDrawable(R.styleable.CCEditText_cet_background);
                if (drawable != null) {
                    edContent.setBackgroundDrawable(drawable);
                }
            }
            // The clear-button flag is read before the icon branch because both padding choices
            // depend on whether the clear button is used.
            if (ta.hasValue(R.styleable.CCEditText_cet_useClearButton)) {
                isUseClearTextButton = ta.getBoolean(R.styleable.CCEditText_cet_useClearButton, true);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_icon)) {
                imgIcon.setImageResource(ta.getResourceId(R.styleable.CCEditText_cet_icon, 0));
                imgIcon.setVisibility(VISIBLE);
                // Left padding leaves room for the icon; right padding reserves icon width while
                // the clear button is in use, even though that button starts hidden, and otherwise
                // uses the small margin.
                edContent.setPadding(getResources().getDimensionPixelOffset(R.dimen.edit_text_padding_icon_size), 0, isUseClearTextButton ? getResources().getDimensionPixelOffset(R.dimen.edit_text_padding_icon_size) : getResources().getDimensionPixelOffset(R.dimen.margin_normal_small), 0);
            } else {
                imgIcon.setVisibility(GONE);
                // Without an icon the left side uses the small margin, and the right side follows
                // the same clear-button rule as the icon branch.
                edContent.setPadding(getResources().getDimensionPixelOffset(R.dimen.margin_normal_small), 0, isUseClearTextButton ? getResources().getDimensionPixelOffset(R.dimen.edit_text_padding_icon_size) : getResources().getDimensionPixelOffset(R.dimen.margin_normal_small), 0);
            }

            if (ta.hasValue(R.styleable.CCEditText_cet_textSize)) {
                edContent.setTextSize(ta.getDimension(R.styleable.CCEditText_cet_textSize, getResources().getDimension(R.dimen.font_body)));
            }
            int color;
            if (ta.hasValue(R.styleable.CCEditText_cet_iconTint)) {
                   // The tint is read as a resource id and resolved through ContextCompat, so the
                   // attribute must reference a color resource, not a raw color value.
                   color = ta.getResourceId(R.styleable.CCEditText_cet_iconTint, R.color.black);
                imgIcon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_text)) {
                String text = ta.getString(R.styleable.CCEditText_cet_text);
                edContent.setText(text);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_hint)) {
                String text = ta.getString(R.styleable.CCEditText_cet_hint);
                edContent.setHint(text);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_textColor)) {
                // Text colors are read as raw color ints, unlike the icon tint, which is resolved
                // from a resource id.
                int textColor = ta.getInt(R.styleable.CCEditText_cet_textColor, context.getResources().getColor(R.color.black));
                edContent.setTextColor(textColor);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_textColorHint)) {
                int textColor = ta.getInt(R.styleable.CCEditText_cet_textColorHint, context.getResources().getColor(R.color.greyLight200));
                edContent.setHintTextColor(textColor);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_iconClear)) {
                imgClear.setImageResource(ta.getResourceId(R.styleable.CCEditText_cet_iconClear, R.drawable.ic_cancel_circle_red));
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_imeOptions)) {
                edContent.setImeOptions(ta.getInt(R.styleable.CCEditText_cet_imeOptions, EditorInfo.IME_ACTION_NONE));
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_gravity)) {
                // CENTER_VERTICAL is always ORed in, so a horizontal value such as Gravity.RIGHT
                // yields RIGHT|CENTER_VERTICAL and vertical centering is kept.
                edContent.setGravity(ta.getInt(R.styleable.CCEditText_cet_gravity, Gravity.LEFT) | Gravity.CENTER_VERTICAL);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_cursorVisible)) {
                edContent.setCursorVisible(ta.getBoolean(R.styleable.CCEditText_cet_cursorVisible, true));
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_messageError)) {
                // An error given in XML shows at inflation and stays until the first text change
                // or focus gain hides it.
                layoutMessageError.setVisibility(VISIBLE);
                String text = ta.getString(R.styleable.CCEditText_cet_messageError);
                tvMessageError.setText(text);
            }
            if (ta.hasValue(R.styleable.CCEditText_cet_title)) {
                layoutTitle.setVisibility(VISIBLE);
                String text = ta.getString(R.styleable.CCEditText_cet_title);
                tvTitle.setText(text);
            }
            // Without this attribute the marker keeps whatever visibility the layout gives it.
            if (ta.hasValue(R.styleable.CCEditText_cet_requireNotNull)) {
                boolean isRequireNotNull = ta.getBoolean(R.styleable.CCEditText_cet_requireNotNull, false);
                if (isRequireNotNull) {
                    tvRequireNotNull.setVisibility(VISIBLE);
                } else {
                    tvRequireNotNull.setVisibility(GONE);
                }
            }
            // The clear button starts hidden whatever the initial text; only a later edit while
            // focused, or a focus gain with non-empty text, shows it.
            imgClear.setVisibility(GONE);
            // This internal watcher is added once and never removed; it manages the error line and
            // the clear button, and it forwards each callback to textWatcher.
            edContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Any edit hides a showing error message, including setText and clear
                        // called from code.
                        if (layoutMessageError.getVisibility() == VISIBLE) {
                            layoutMessageError.setVisibility(GONE);
                        }
                        if (isUseClearTextButton) {
                            // Both non-empty text and focus are needed; for example,
                            // setText("abc") on an unfocused field keeps the button hidden until
                            // focus arrives.
                            if (s.toString().length() > 0 && isFocused) {
                                imgClear.setVisibility(VISIBLE);
                            } else {
                                imgClear.setVisibility(GONE);
                            }
                        } else {
                            imgClear.setVisibility(GONE);
                        }
                        if (textWatcher != null) {
                            textWatcher.onTextChanged(s, start, before, count);
                        }
                    } catch (Exception ex) {
                        // If an exception occurs before the forwarding step, the delegate's
                        // onTextChanged is not called for that change.
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                }
            });
            edContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        isFocused = hasFocus;
                        if (!hasFocus) {
                            // Losing focus always hides the clear button, even when text is
                            // present.
                            imgClear.setVisibility(GONE);
                        } else {
                            // Gaining focus also dismisses a shown error, just as an edit does.
                            if (layoutMessageError.getVisibility() == VISIBLE) {
                                layoutMessageError.setVisibility(GONE);
                            }
                            if (isUseClearTextButton) {
                                if (edContent.getText().toString().length() == 0) {
                                    imgClear.setVisibility(GONE);
                                } else {
                                    imgClear.setVisibility(VISIBLE);
                                }
                            } else {
                                imgClear.setVisibility(GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            imgClear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        // Clearing goes through setText, so the internal watcher sees empty text,
                        // hides this button and notifies the delegate.
                        edContent.setText("");
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            // An exception anywhere above skips every later step in the block, including
            // registration of the watcher and listeners.
            e.printStackTrace();
        } finally {
            if (ta != null) {
                // The TypedArray is recycled in every case and must not be read after this.
                ta.recycle();
            }
        }
    }

    /**
     * Gán giá trị vào edittext và focus vào cuối trường edittext
     *
     * @param : string
     */
    public void setText(String text) {
        edContent.setText(text);
        // Moves the cursor past the last character; for example, text "abc" leaves it at index 3.
        // The internal watcher has already run for the new text.
        edContent.setSelection(edContent.getText().length());
    }

    /**
     * Lấy về giá trị của text
     *
     * @return : string
     */
    public String getText() {
        return edContent.getText().toString();
    }

    /**
     * addTextChangedListener
     *
     * @param textWatcher textWatcher
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Only stored, not registered on edContent; a second call replaces the first watcher,
        // which then gets no more callbacks.
        this.textWatcher = textWatcher;
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        // This removes the watcher from edContent directly, and clears the delegate when it holds
        // the watcher given to addTextChangedListener.
        edContent.removeTextChangedListener(textWatcher);
        if (this.textWatcher == textWatcher) {
            this.textWatcher = null;
        }
    }

    /**
     * clear
     */
    public void clear() {
        // Fires the internal watcher like any edit, so the error line and clear button are hidden
        // and the delegate is notified.
        edContent.setText("");
    }

    /**
     * Focus edittext tại vị trí index
     *
     * @param index int
     */
    public void setSelection(int index) {
        // The index must lie between 0 and the current length, or EditText throws
        // IndexOutOfBoundsException.
        edContent.setSelection(index);
    }

    /**
     * length
     *
     * @return length
     */
    public int length() {
        return edContent.length();
    }

    /**
     * Set kiểu input
     *
     * @param inputType int
     */
    public void setInputType(int inputType) {
        // The no-suggestions flag is always kept; for example, TYPE_CLASS_NUMBER becomes
        // TYPE_CLASS_NUMBER | TYPE_TEXT_FLAG_NO_SUGGESTIONS.
        edContent.setInputType(inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Set số ký tự tối đa cho phép nhập
     *
     * @param maxLength int
     */
    public void setMaxLength(int maxLength) {
        try {
            this.maxLength = maxLength;
            InputFilter[] filterArray = new InputFilter[1];
            // The new array replaces every filter already on edContent, so this length limit is
            // the only one left; with 10, an eleventh character is rejected.
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            edContent.setFilters(filterArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setFocus(boolean focus) {
        // Changes only whether the field can take focus; it neither requests nor clears focus.
        edContent.setFocusable(focus);
    }

    /**
     * GetEditText
     *
     * @return edContent
     */
    public EditText getEditText() {
        // Watchers added directly to this view run beside the internal one instead of going
        // through the textWatcher delegate.
        return edContent;
    }

    /**
     * SetHintText
     *
     * @param hintText hintText
     */
    public void setHintText(String hintText) {
        // Writes the string as the field's text, not its hint, so the internal watcher runs and
        // any shown error is hidden.
        edContent.setText(hintText);
    }

    /**
     * setTransformationMethod
     *
     * @param instance : HideReturnsTransformationMethod.getInstance()
     */
    public void setTransformationMethod(TransformationMethod instance) {
        edContent.setTransformationMethod(instance);
    }

    /**
     * Hàm hiển thị lỗi
     *
     * @param errorMessage
     */
    public void setMessageError(String errorMessage) {
        // Null or empty input changes nothing, so it neither shows nor hides the error line;
        // hideMessageError is what hides it.
        if (!MISACommon.isNullOrEmpty(errorMessage)) {
            layoutMessageError.setVisibility(VISIBLE);
            tvMessageError.setText(errorMessage);
        }
    }

    /**
     * Hàm ẩn lỗi
     */
    public void hideMessageError() {
        layoutMessageError.setVisibility(GONE);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.mEditorActionListener = listener;
        // Kept in mEditorActionListener as well as set on the inner view.
        edContent.setOnEditorActionListener(listener);
    }

    public void setImeOptions(int options) {
        edContent.setImeOptions(options);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Passing false also makes the inner field unfocusable, so it can't be typed into.
        edContent.setFocusable(clickable);
        edContent.setClickable(clickable);
        relRoot.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The same listener goes on the wrapper, the root layout and the inner field, so a tap on
        // any of them reaches it.
        super.setOnClickListener(l);
        relRoot.setOnClickListener(l);
        edContent.setOnClickListener(l);
    }

    public boolean requestFocusView() {
        // Returns whether focus was taken; gaining it runs the focus listener, which may show the
        // clear button.
        return edContent.requestFocus();
    }
}
