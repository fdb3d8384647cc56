/*
 * A labelled text field built from a caption, a TextInputLayout-wrapped EditText, a warning icon
 * and a clear button. init finds the views and attaches their listeners, then display reads XML
 * attributes for caption, hint, maximum length and input style. Typing restores the caption, hides
 * any warning shown by setWarrning, toggles the clear button and cuts the text to maxLength.
 * Callers read trimmed text with getContent. They can also disable the field, move focus to it,
 * choose the keyboard action and receive Next or Done presses.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class EditTextInput extends LinearLayout {
    /**
     * String resource id for the caption, or -1 when none. onTextChanged reuses it to restore the
     * label after a warning.
     */
    private int lableId;
    private int inputStyle;
    /**
     * Upper limit enforced in onTextChanged. display sets it to 255 when the attribute is missing
     * or not positive.
     */
    private int maxLength;

    private TextView tvLabel;
    private EditText edtContent;
    private AppCompatImageView imgWarning, imgRight;
    private TextInputLayout tilContent;
    private LinearLayout lnMain;

    /**
     * Set only for style 3. It makes every listener keep the clear button hidden.
     */
    private boolean IsPassWord;
    private Context mContext;

    /**
     * This constructor does not call display, so caption id, max length and style keep their field
     * defaults of 0, and the layout's input type stays in place.
     */
    public EditTextInput(Context context) {
        super(context);
        init(context);
    }

    public EditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        display(context, attrs);
    }

    public EditTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        display(context, attrs);
    }

    /**
     * get input view
     */
    private void init(Context context) {
        try {
            mContext = context;
            inflate(context, R.layout.view_edit_text_input, this);
            tvLabel = findViewById(R.id.tvLabel);
            edtContent = findViewById(R.id.edtContent);
            imgWarning = findViewById(R.id.imgWarning);
            imgRight = findViewById(R.id.imgRight);
            tilContent = findViewById(R.id.tilContent);
            lnMain = findViewById(R.id.lnMain);
            edtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each edit resets the label to the caption in grey and hides the warning
                        // icon, undoing setWarrning as soon as the user types.
                        if (lableId != -1) {
                            tvLabel.setText(getResources().getString(lableId));
                        } else {
                            tvLabel.setText("");
                        }
                        tvLabel.setTextColor(mContext.getResources().getColor(R.color.greyDark100));
                        imgWarning.setVisibility(GONE);
                        if (IsPassWord) {
                            imgRight.setVisibility(GONE);
                        } else {
                            // The clear button shows only for non-empty text in a focused field.
                            // INVISIBLE, unlike GONE, keeps its space in the layout.
                            if (!MISACommon.isNullOrEmpty(edtContent.getText().toString()) && edtContent.isFocused()) {
                                imgRight.setVisibility(VISIBLE);
                            } else {
                                imgRight.setVisibility(INVISIBLE);
                            }
                        }

                        // Trimming calls setText, which fires this watcher again with the length
                        // equal to maxLength, so it stops there. For example, maxLength 5 and
                        // pasted "abcdefg" leave "abcde" with the cursor at 5.
                        if (edtContent.getText().length() > maxLength) {
                            edtContent.setText(edtContent.getText().subSequence(0, maxLength));
                            edtContent.setSelection(maxLength);
                        }

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Applies the watcher's clear-button rule on focus change, so the button hides when
            // focus leaves the field.
            edtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (IsPassWord) {
                            imgRight.setVisibility(GONE);
                        } else {
                            if (hasFocus && !MISACommon.isNullOrEmpty(edtContent.getText().toString())) {
                                imgRight.setVisibility(VISIBLE);

                            } else {
                                imgRight.setVisibility(INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            imgRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ViewUtils.disableView(v);
                        // Clearing goes through setText, so the watcher then hides the clear
                        // button because the text is empty.
                        edtContent.setText("");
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
     * get TypedArray to custom view
     */
    private void display(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextInput, 0, 0);
        try {
            lableId = a.getResourceId(R.styleable.EditTextInput_eti_caption, -1);
            int hintId = a.getResourceId(R.styleable.EditTextInput_eti_hint, -1);
            // Defaults: no caption, maxLength 255, style 2 (text with sentence capitals).
            maxLength = a.getInteger(R.styleable.EditTextInput_eti_maxLength, 255);
            inputStyle = a.getInteger(R.styleable.EditTextInput_eti_style, 2);
            if (maxLength <= 0) maxLength = 255;
            if (lableId != -1) {
                tvLabel.setText(getResources().getString(lableId));
            }

            if (hintId != -1) {
                boolean isNecessary = a.getBoolean(R.styleable.EditTextInput_eti_isRequired, false);
                // The edit_text_hint format takes the hint text and either " (*)" for required
                // fields or an empty string. The result is parsed as HTML before being set on the
                // TextInputLayout.
                tilContent.setHint(Html.fromHtml(String.format(getResources().getString(R.string.edit_text_hint), getResources().getString(hintId), isNecessary ? " (*)" : "")));
            }
            imgRight.setImageResource(R.drawable.ic_icon_clear);
            // Styles: 1 digits, 2 text with sentence capitals, 3 password with a visibility
            // toggle, 4 signed digits, 5 email. Any other value keeps the layout's input type.
            if (inputStyle == 1) {
                edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputStyle == 2) {
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            } else if (inputStyle == 3) {
                tilContent.setPasswordVisibilityToggleEnabled(true);
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                IsPassWord = true;
                imgRight.setVisibility(GONE);
            } else if (inputStyle == 4) {
                edtContent.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            } else if (inputStyle == 5) {
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even when reading an attribute
            // throws.
            a.recycle();
        }
    }

    /**
     * set content to view
     */
    public void setContent(String content) {
        // Places the cursor after the new text. setText also runs the watcher, which applies
        // maxLength and updates the label and clear button.
        try {
            edtContent.setText(content);
            edtContent.setSelection(edtContent.getText().length());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * get content
     */
    public String getContent() {
        try {
            // Returns the text trimmed of surrounding spaces, or an empty string if reading fails.
            return edtContent.getText().toString().trim();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return "";
        }
    }

    /**
     * Set cảnh báo khi lỗi đầu vào
     */
    public void setWarrning(String warnringMess) {
        // The warning replaces the caption in red until the next text change. Focus and keyboard
        // move to the field so the user can correct it.
        try {
            tvLabel.setText(warnringMess);
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            imgWarning.setVisibility(VISIBLE);

            edtContent.requestFocus();
            MISACommon.showKeyBoard(edtContent, getContext());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm disable khi view dc sử dụng hoặc không
     */
    public void disableInputView(boolean isDisable) {
        // Toggles enabled and activated state on both the EditText and its TextInputLayout. It
        // also swaps the background between colorBackground and selector_view_white.
        try {
            if (isDisable) {
                edtContent.setEnabled(false);
                edtContent.setActivated(false);
                tilContent.setEnabled(false);
                lnMain.setBackgroundResource(R.color.colorBackground);
            } else {
                edtContent.setEnabled(true);
                edtContent.setActivated(true);
                tilContent.setEnabled(true);
                lnMain.setBackgroundResource(R.drawable.selector_view_white);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm chứa sự kiện click vào button next hoặc done
     */
    public void setEventKeyListerView(OnListerKeyEvent iListerKeyEvent) {
        try {
            // Returns true for Next and Done so default editor handling is skipped; other actions
            // return false. A later call replaces this listener.
            edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    try {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            iListerKeyEvent.onKeyNext();
                            return true;
                        }
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            iListerKeyEvent.onKeyDone();
                            return true;
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hàm focus View
     */
    public void setFocusInputView() {
        try {
            edtContent.requestFocus();
            MISACommon.showKeyBoard(edtContent, getContext());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * keyStyle is an EditorInfo IME option such as IME_ACTION_NEXT. It decides which action id the
     * editor listener above receives.
     */
    public void showKeyStyle(int keyStyle) {
        try {
            edtContent.setImeOptions(keyStyle);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Interface chứa sự kiện click
     */
    public interface OnListerKeyEvent {

        void onKeyNext();

        void onKeyDone();
    }
}
