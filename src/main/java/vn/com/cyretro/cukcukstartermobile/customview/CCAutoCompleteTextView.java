/*
 * Wraps an AppCompatAutoCompleteTextView in a row with a dropdown icon, plus a search icon and
 * divider that appear on request. XML attributes can supply a normal and a focused background for
 * the row, a hint and the search option. Focus changes on the inner field swap the row background
 * between the two drawables, and tapping the dropdown icon opens the suggestion list. Other code
 * reaches the field through getAct or the text helpers, whose failures go to handleException.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class CCAutoCompleteTextView extends LinearLayout{
    private LinearLayout layoutRoot;
    private AppCompatAutoCompleteTextView act;
    private View divider;
    private ImageView ivDropdown, ivSearch;

    private Context mContext;
    /**
     * -1 marks a drawable that was not given in XML; the background is never set from a field
     * still holding -1.
     */
    int drawableWhenFocus = -1;
    int drawableNormal = -1;

    public CCAutoCompleteTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CCAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CCAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CCAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        this.inflate(context, R.layout.layout_custom_autocomplete_textview, this);

        layoutRoot = this.findViewById(R.id.layout_root);
        act = this.findViewById(R.id.act);
        ivDropdown = this.findViewById(R.id.iv_dropdown);
        divider = this.findViewById(R.id.view_divider);
        ivSearch = this.findViewById(R.id.iv_search);

        this.mContext = context;

        try {
            // With attrs null, as from the one-argument constructor, no attribute has a value, so
            // no background is applied and the search icon and hint are left as the layout defines
            // them.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CCAutoCompleteTextView, 0, 0);

            if (ta.hasValue(R.styleable.CCAutoCompleteTextView_actv_backgroundNormal)) {
                drawableNormal = ta.getResourceId(R.styleable.CCAutoCompleteTextView_actv_backgroundNormal, -1);
                if (drawableNormal != -1) {
                    layoutRoot.setBackgroundResource(drawableNormal);
                }
            }
            if (ta.hasValue(R.styleable.CCAutoCompleteTextView_actv_backgroundFocus)) {
                drawableWhenFocus = ta.getResourceId(R.styleable.CCAutoCompleteTextView_actv_backgroundFocus, -1);
            }

            // Both checks are needed: the attribute must be present and true before the divider
            // and search icon are shown.
            if (ta.hasValue(R.styleable.CCAutoCompleteTextView_actv_showSearch) && ta.getBoolean(R.styleable.CCAutoCompleteTextView_actv_showSearch, false)) {
                divider.setVisibility(VISIBLE);
                ivSearch.setVisibility(VISIBLE);
            }

            if (ta.hasValue(R.styleable.CCAutoCompleteTextView_actv_hint)) {
                act.setHint(ta.getString(R.styleable.CCAutoCompleteTextView_actv_hint));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        act.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    handleBackgroundWhenChangeFocus(hasFocus);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });

        // The view is passed to disableView before the list opens; showDropDown opens the list
        // without waiting for typed text.
        ivDropdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    act.showDropDown();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });
    }

    /**
     * The state is passed to the field and both icons so that they grey out and stop taking input
     * along with the row; the divider is left untouched.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        act.setEnabled(enabled);
        ivDropdown.setEnabled(enabled);
        ivSearch.setEnabled(enabled);
    }

    /**
     * Each direction changes the background only if its own drawable was given. For example, with
     * only a focus drawable set, the row keeps that drawable after focus leaves.
     */
    private void handleBackgroundWhenChangeFocus(boolean hasFocus) {
        try {
            if (hasFocus){
                if (drawableWhenFocus != -1)
                    layoutRoot.setBackgroundResource(drawableWhenFocus);
            }else{
                if (drawableNormal != -1)
                    layoutRoot.setBackgroundResource(drawableNormal);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Exposes the inner field so callers can set an adapter, listeners or a threshold on it
     * directly.
     */
    public AppCompatAutoCompleteTextView getAct(){
        return act;
    }
    public void setText(String text){
        try{
            act.setText(text);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    public void dismissDropdown(){
        try{
            act.dismissDropDown();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * The listener is attached even while the search icon is hidden, so it takes effect only when
     * actv_showSearch was true.
     */
    public void setClickSearch(OnClickListener listener){
        try{
            ivSearch.setOnClickListener(listener);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns an empty string when reading the text throws, so callers always get a non-null
     * value.
     */
    public String getText(){
        try{
            return act.getText().toString();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
        return "";
    }
}
