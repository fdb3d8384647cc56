package vn.com.cyretro.cukcukstartermobile.customview.keybroad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAConstant;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Custom NumberPad shown as a PopupWindow
 * 1. -> 9, ., 0, 000, backspace, Done
 * Input is reformatted with grouping and decimal separators; operators +-*&#47; are kept between numbers.
 */
public class CustomCalculatorKeyboard  extends PopupWindow {
	
	/**
	 * The field being edited. It is null until configKeyboard runs, and every key handler reads it
	 * and writes back to it.
	 */
	private EditText txtDisplay;
	/**
	 * Caret position taken at the start of each edit in addText or click_Back and used afterwards
	 * to place the new selection.
	 */
	private int cursor;
	/**
	 * Layout stretched to the pad's measured height while the pad is shown and collapsed to 1 when
	 * it is dismissed.
	 */
	private LinearLayout lnViewContent;
	/**
	 * Chooses the fraction digits and the maximum amount; null gives 0 digits and a limit of
	 * 999999999.
	 */
	private EnumKeyboard enumKeyboard;
	private Context context;

	private View convertView;
	private AppCompatImageView btnKeyBack;
	private TextView btnKey7, btnKey8, btnKey9, btnKey4, btnKey5, btnKey6, btnKey1, btnKey2, btnKey3, btnKey0, btnKey000,
			btnKeyDone, btnKeyDot;
	/**
	 * Working copy of the field text, shared by addText and click_Back, and reloaded from
	 * txtDisplay at the start of each.
	 */
	private String calc="";

	/**
	 * Tested with contains(), so an empty string also counts as an operator; on an empty field
	 * this makes the 000 key insert a single "0".
	 */
	private String operation="+-*/";// đại diện các tóan tử trong phép tính

	/**
	 * Builds a full-width, wrap-height popup from view_calculator and then binds the keys; a
	 * failure is passed to handleException, so fields set after that point stay null.
	 */
	public CustomCalculatorKeyboard(Context context) {
		try {
			this.context = context;
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = layoutInflater.inflate(
					R.layout.view_calculator, null, false);

			setContentView(convertView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

			setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			setAnimationStyle(R.style.AnimationPopupKeyboard);
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			initKeyboard();
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	/**
	 * gán vào biến enumKeyboard
	 * @param enumKeyboard
     */
	public void setEnumKeyboard(EnumKeyboard enumKeyboard) {
		this.enumKeyboard = enumKeyboard;
	}

	/**
	 * Reads the digit count for the current enumKeyboard from the DB options; INTEGER, a null enum
	 * or an exception all give 0. formatCurrentcy calls this for every number it formats.
	 */
	public int getMaximumFractionDigits() {
		try {
			if (enumKeyboard != null) {
				switch (enumKeyboard) {
					case MONEY:
						return MISACommon.getDBOption().getAmountDecimalDigits();
					case QUANTITY:
						return MISACommon.getDBOption().getQuantityDecimalDigits();
					case UNIT_PRICE:
						return MISACommon.getDBOption().getUnitPriceDecimalDigits();
					case PERCENTAGE:
						return MISACommon.getDBOption().getCoefficientDecimalDigits();
					case INTEGER:
						return 0;
					default:
						return MISACommon.getDBOption().getQuantityDecimalDigits();
				}
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return 0;
	}

	/**
	 * Limit compared against the absolute value in checkValidMaxAmount: 999 for QUANTITY, 100 for
	 * PERCENTAGE and 999999999 otherwise, including a null enum.
	 */
	public double getMaximumAmount() {
		try {
			if (enumKeyboard != null) {
				switch (enumKeyboard) {
					case QUANTITY:
						return 999;
					case PERCENTAGE:
						return 100;
					default:
						return 999999999;
				}
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return 999999999;
	}
	
	/**
	 * Gán EditText vào NumberPad
	 * @param objEdt
	 */
	public void configKeyboard(ObjectConfigKeyboard objEdt) {
		// No try block here, so a null objEdt throws to the caller; call this before showing the
		// pad.
		this.txtDisplay = objEdt.curentEditText;
		this.lnViewContent = objEdt.lnViewContent;
		afterConfigKeyboard();
	}

	private void afterConfigKeyboard() {
		try {
			// Touch, long-click and selection callbacks keep the system keyboard and the
			// copy/paste menu away from the field, so only this pad edits it.
			txtDisplay.setOnTouchListener(onTouchDisPlay);
			txtDisplay.setOnLongClickListener(onLongTouch);
			txtDisplay.setCustomSelectionActionModeCallback(customSelectionListener);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	@Override
	public void showAtLocation(final View parent, final int gravity,
			final int x, final int y) {
		try {
			super.showAtLocation(parent, gravity, x, y);
			// Posting waits for the layout pass after the popup appears, when convertView has a
			// measured height to copy into lnViewContent.
			convertView.post(new Runnable() {
				@Override
				public void run() {
					try {
						setHeightForScrollView(true);
					} catch (Exception e) {
						MISACommon.handleException(e);
					}
				}
			});
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

	}
	/**
	 * Handle setheight for scrollview
	 * @param isShow
	 */
	private void setHeightForScrollView(boolean isShow) {
		try {
			if (lnViewContent != null) {
				ViewGroup.LayoutParams params = lnViewContent
						.getLayoutParams();
				// Collapsing sets the height to 1; showing uses the pad's measured height, so
				// content above the pad can scroll clear of it.
				if (!isShow) {
					params.height = 1;
				} else {
					params.height = convertView
							.getMeasuredHeight();
				}
				lnViewContent.setLayoutParams(params);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	
	private void initKeyboard() {
		try {
			if (convertView != null) {
				btnKeyDot = (TextView) convertView.findViewById(R.id.btnKeyDot);
				// The dot key shows the locale's decimal separator, which matches the string
				// addText compares strAdd against.
				btnKeyDot.setText(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()));
				btnKeyDone = (TextView) convertView.findViewById(R.id.btnKeyDone);
				btnKeyBack = (AppCompatImageView) convertView.findViewById(R.id.btnKeyBack);

				btnKey7 = (TextView) convertView.findViewById(R.id.btnKey7);
				btnKey8 = (TextView) convertView.findViewById(R.id.btnKey8);
				btnKey9 = (TextView) convertView.findViewById(R.id.btnKey9);

				btnKey4 = (TextView) convertView.findViewById(R.id.btnKey4);
				btnKey5 = (TextView) convertView.findViewById(R.id.btnKey5);
				btnKey6 = (TextView) convertView.findViewById(R.id.btnKey6);

				btnKey1 = (TextView) convertView.findViewById(R.id.btnKey1);
				btnKey2 = (TextView) convertView.findViewById(R.id.btnKey2);
				btnKey3 = (TextView) convertView.findViewById(R.id.btnKey3);

				btnKey0 = (TextView) convertView.findViewById(R.id.btnKey0);
				btnKey000 = (TextView) convertView.findViewById(R.id.btnKey000);
				// binding onlick
				btnKeyDot.setOnClickListener(click_btn);
				btnKeyDone.setOnClickListener(click_btn);
				btnKeyBack.setOnClickListener(click_btn);

				btnKey7.setOnClickListener(click_btn);
				btnKey8.setOnClickListener(click_btn);
				btnKey9.setOnClickListener(click_btn);

				btnKey4.setOnClickListener(click_btn);
				btnKey5.setOnClickListener(click_btn);
				btnKey6.setOnClickListener(click_btn);

				btnKey0.setOnClickListener(click_btn);
				btnKey000.setOnClickListener(click_btn);

				btnKey1.setOnClickListener(click_btn);
				btnKey2.setOnClickListener(click_btn);
				btnKey3.setOnClickListener(click_btn);
			}

		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

	View.OnClickListener click_btn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String text = "";
			try {
				MISACommon.disableView(v);
				// Once the text is near MAX_LENTH_AMOUNT, every key except Back and Done is
				// dropped here before the text is read.
				if (isOverMaxLength(v)) {
					return;
				}

				text = txtDisplay.getText().toString();
				// Holds the final character, or "" on empty text.
				String textlast2character="";
				if (text.length()>0){
					textlast2character = text.substring(text.length()-1, text.length());
				}

				String textlast4character="";
				// Holds the last three characters, filled only when the text has at least four;
				// otherwise it stays "".
				if (text.length()>3){
					textlast4character = text.substring(text.length()-3, text.length());
				}
				switch (v.getId()) {
					case R.id.btnKey1:
					case R.id.btnKey2:
					case R.id.btnKey3:
					case R.id.btnKey4:
					case R.id.btnKey5:
					case R.id.btnKey6:
					case R.id.btnKey7:
					case R.id.btnKey8:
					case R.id.btnKey9:
						// Each digit key inserts its own label text at the caret.
						addText(((TextView) v).getText().toString(), false);
						break;
					case R.id.btnKey0:
						// The 0 key is ignored right after "/", when the last three characters
						// hold a separator followed by 0, or when the field is exactly "0"; for
						// example "5" becomes "50" but "0" stays "0".
						if(!textlast2character.equals("/") && !textlast4character.contains(".0") && !textlast4character.contains(",0")){
							if(text.length()!=1 || !textlast2character.contains("0")){
								addText("0", false);
							}
						}
						break;
					case R.id.btnKey000:
						// Ignored after "/" or when a separator is among the last three
						// characters. After an operator or on empty text it adds a single "0"; on
						// "0" alone it does nothing; otherwise "12" becomes "12000" before
						// grouping is applied.
						if (!textlast2character.equals("/") && !textlast4character.contains(".") && !textlast4character.contains(",")) {
							if(operation.contains(textlast2character)){// nếu ký tự cuối cùng thuộc các toán tử.
								addText("0", false);
							}else if(text.length()!=1 || !textlast2character.contains("0")) {
								addText("000", false);
							}else
								break;
						}
						break;
					case R.id.btnKeyDone://Click nút done
						dismisKeyboard();
						break;
					case R.id.btnKeyC:
						txtDisplay.setText("0");
						txtDisplay.requestFocus();
						txtDisplay.setSelection(txtDisplay.getText().toString().length());
						break;
					case R.id.btnKeyBack:
						click_Back();
						break;
					case R.id.btnKeyDot:
						// An empty field gets a leading "0" first, because addText drops a
						// separator typed into empty text.
						if (MISACommon.isNullOrEmpty(txtDisplay.getText().toString()))
							addText("0", false);
						addText(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()), false);
					default:
						break;

				}
			} catch (Exception ex) {
				MISACommon.handleException(ex);
				// Any failure while handling a key clears the field.
				txtDisplay.setText("");
			}
		}
	};

	private View.OnTouchListener onTouchDisPlay = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			try {
				// Returning false below leaves the touch to the EditText, so it still moves the
				// caret after hideKeyBoard runs.
				MISACommon.hideKeyBoard(v, context);
				txtDisplay.setCursorVisible(true);

			} catch (Exception ex) {
				MISACommon.handleException(ex);
			}
			return false;
		}
	};
	// customer longclick don't show menu
	private View.OnLongClickListener onLongTouch = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Consuming the long click stops the default selection from starting.
			return true;
		}
	};
	// disable text selection action menu
	private android.view.ActionMode.Callback customSelectionListener = new android.view.ActionMode.Callback() {

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

			// Returning false from these callbacks cancels the text-selection action mode, so no
			// cut/copy/paste bar appears.
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {

		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {

			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

			return false;
		}
	};

	/**
	 * Check xem chuỗi nhập có vượt quá độ dài tối đa không
	 * @param view
	 * @return
     */
	private boolean isOverMaxLength(View view) {
		// An exception leaves the result false, so the key is still processed.
		boolean isOverMax = false;
		try {
			// Any key other than Done and backspace is ignored once the text reaches
			// MAX_LENTH_AMOUNT minus one characters.
			if (view.getId() != R.id.btnKeyBack && view.getId() != R.id.btnKeyDone
					&& txtDisplay.getText().toString().length() >= MISAConstant.MAX_LENTH_AMOUNT-1) {
				isOverMax = true;
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return isOverMax;
	}
	/**
	 * Deletes the character left of the caret, or the selected range. It acts only when the
	 * selection start or end is past 0, so a caret at position 0 deletes nothing.
	 */
	private void click_Back() {
		try {
			calc=txtDisplay.getText().toString();
			if (txtDisplay.getSelectionStart()>0 || txtDisplay.getSelectionEnd()>0){//Nếu là con trỏ
				if(txtDisplay.getSelectionStart()==txtDisplay.getSelectionEnd()){//Xóa từng ký tự bên trái
					if (calc.length() != 0) {
						cursor = txtDisplay.getSelectionStart();
						// Single-character delete, then reformat. For "1,234" with the caret at 5,
						// calc becomes "1,23", which reformats to "123". That gives addText = -1,
						// and the caret lands at 5-1-1 = 3, the end.
						calc = calc.substring(0, (cursor - 1)) + calc.substring(cursor);

						String calcNew=reFormatValue(calc);
						int addText=calcNew.length()-calc.length();
						txtDisplay.setText(calcNew);
						// This case means the caret was at the end and the text shrank by exactly
						// one, so the caret simply goes to the new end.
						if (cursor == txtDisplay.getText().length() + 1) {
							txtDisplay.requestFocus();
							txtDisplay.setSelection(txtDisplay
									.getText().length());
						} else {
							txtDisplay.requestFocus();
							if (cursor + addText >= 1)
								txtDisplay.setSelection((cursor - 1)+ addText);
							else
								txtDisplay.setSelection(cursor - 1);
						}
					} else {
						txtDisplay.requestFocus();
						txtDisplay.setText(calc);
					}
				}else{//Xóa vùng lựa chọn
					// Deleting a range does not reformat; the caret goes to where the range
					// started.
					int start=txtDisplay.getSelectionStart();
					int end=txtDisplay.getSelectionEnd();
					calc=calc.substring(0, start)+calc.substring(end);
					txtDisplay.setText(calc);
					txtDisplay.requestFocus();
					txtDisplay.setSelection(start);
				}
			}
			// An empty result becomes "0" with the caret after it, so the field never stays blank.
			if (MISACommon.isNullOrEmpty(txtDisplay.getText().toString())) {
				txtDisplay.setText("0");
				txtDisplay.requestFocus();
				txtDisplay.setSelection(txtDisplay.getText().toString().length());
			}

		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}
	/**
	 * Inserts strAdd at the caret. textPosition is how far the caret advances. textStart true is
	 * the operator path: it replaces a neighbouring operator and skips the maximum-amount check.
	 */
	public void addText(String strAdd, Boolean textStart) {
		try {
			int textPosition = strAdd.length();
			calc = txtDisplay.getText().toString();
			if (calc.length() == 0) {//Khi bàn phím chưa nhập gì
				// On empty text a decimal separator is dropped, and with textStart true nothing is
				// inserted.
				if (!String.valueOf(MISACommon.getSymbol().getDecimalSeparator()).equalsIgnoreCase(strAdd) && textStart == false) {
					calc = calc + strAdd;
					txtDisplay.setText(calc);
					txtDisplay.requestFocus();
					txtDisplay.setSelection(textPosition);
				}
			} else {//TH bàn phím đã có số
				if (!String.valueOf(MISACommon.getSymbol().getDecimalSeparator()).equalsIgnoreCase(strAdd)) {
					cursor = txtDisplay.getSelectionStart();
					int textCursor = 0;
					int cursorShift = 0;
					String calcNew = "";
					boolean isDelText = false;// đánh dấu đã thay thế toán tử đứng trước con trỏ
					String calcTail = "";
					if (textStart == false) {
						if (txtDisplay.getSelectionStart() != txtDisplay.getSelectionEnd())// xóa
							calc = "";
						calc = calc.substring(0, cursor)
								+ strAdd
								+ calc.substring(cursor);
					} else {// khi người dùng công hoặc trừ, nhận trước là một ký tự operation thì ta sẽ xóa ký tự đo
						if (cursor != 0) {
							// An operator just left of the caret is replaced, so "5+" with the
							// caret at 2 plus "-" gives "5-", and cursorShift becomes -1.
							if (operation.contains(String.valueOf(calc.charAt(cursor-1)))) {
								calc = calc.substring(0, cursor-1)// trừ đi một dùng để xóa ký tự toán tử đứng trước con trỏ
										+ strAdd
										+ calc.substring(cursor);
								cursorShift=-1;
								isDelText=true;
							} else {
								calc = calc.substring(0, cursor)
										+ strAdd
										+ calc.substring(cursor);
							}
							if(!isDelText){ // nếu không xóa phần tử thì ta sẽ tìm xem bên cạnh có ký tự operation nào không
								String charNext="";
								try {
									// cursor+1 is the character just after a one-character insert;
									// for "5|+3" plus "-", calc is "5-+3" and the "+" is removed,
									// giving "5-3".
									if(cursor+1<calc.length()){
										charNext= String.valueOf(calc.charAt(cursor+1));
									}
								}catch (Exception ex){
									MISACommon.handleException(ex);
								}
								if(!MISACommon.isNullOrEmpty(charNext) && operation.contains(charNext)){
									calc=calc.substring(0,cursor+1)+calc.substring(cursor+2);
									cursorShift--;
								}//end if check

							}
						} else {
							// With the caret at 0 the operator is not inserted and the caret stays
							// at 0.
							textPosition = 0;
						}
					}
					if (calc.length()>1){
						calcTail= calc.substring(calc.length()-2, calc.length());
					}
					// Text ending in a separator followed by 0 is kept as typed, because
					// reformatting through a double would turn "1.0" into "1" and lose the zero.
					if(calcTail.contains(".0") || calcTail.contains(",0")){
						calcNew=calc;
					}else {
						calcNew = reFormatValue(calc);
						// Separators added by reformatting shift the caret; "1234" becoming
						// "1,234" gives textCursor = 1.
						textCursor=calcNew.length()
								- calc.length();
					}

					if (textStart == true||
							(textStart == false && checkValidMaxAmount(calcNew))) {
						txtDisplay.setText(calcNew);
						txtDisplay.requestFocus();
						// Otherwise the caret goes to cursor + textPosition + textCursor +
						// cursorShift. For "123|" plus "4", that is 3+1+1+0 = 5, the end of
						// "1,234".
						if (cursor == txtDisplay.getText().length() - 1) {
							txtDisplay.setSelection(txtDisplay
									.getText().length());
						} else {

							// The sum can go negative after operator removal (cursorShift is -1 or
							// -2), so the cursor falls back to the position without those
							// corrections instead of a negative selection.
							if (cursor + textPosition+textCursor+cursorShift >= 0)
								txtDisplay.setSelection(cursor
										+ textPosition+textCursor+cursorShift);
							else
								txtDisplay.setSelection(cursor
										+ textPosition);
						}
					}
				} else {//Khi người dùng nhập vào dấu ,
					cursor = txtDisplay.getSelectionStart();
					// A separator is inserted only if the number around the caret, between its
					// nearest operators, has none yet.
					String score = getNumberFromCursor(cursor, calc);// lấy thông số từ vị trí đến toán tử gần nhất
					if (!score.contains(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()))) {// chỉ được phép nhập 1 dấu ,
						calc = calc.substring(0, cursor)
								+ strAdd
								+ calc.substring(cursor);
						String calcNew=reFormatValue(calc);
						int textCursor=calcNew.length()-calc.length();
						if (textStart==true||(textStart == false && checkValidMaxAmount(calcNew))) {
							txtDisplay.setText(calcNew);
							txtDisplay.requestFocus();
							// Reformatting drops a trailing separator: "12" plus "." parses to 12
							// and formats as "12", so textCursor is -1. The caret at 2 then
							// matches 2+1-1, and the separator is appended again with the caret
							// moved to the end.
							if (cursor == txtDisplay.getText().length() + 1+textCursor) {
								txtDisplay.setText(calcNew+MISACommon.getSymbol().getDecimalSeparator());
								txtDisplay.setSelection(txtDisplay.getText().length());
							} else {
								txtDisplay.setSelection(cursor + textPosition);
							}
						}
					}
				}
			}

		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}
	/**
	 * Returns the operand around cursorLeft: it scans right to the first operator and left to just
	 * after the previous one. For "1+2.5*3" at 4 it returns "2.5". Any failure gives "".
	 */
	private String getNumberFromCursor(int cursorLeft, String calc) {
		String score = "";
		try {

			int cursorRight= calc.length();
			int numberStart = 0;
			for (int i=cursorLeft;i<=calc.length()-1;i++){
				if(operation.contains(String.valueOf(calc.charAt(i)))){
					cursorRight=i;
					break;
				}
			}
			for (int i=cursorLeft;i>0;i--){
				if(operation.contains(String.valueOf(calc.charAt(i-1)))){
					numberStart=i;
					break;
				}
			}
			score=calc.substring(numberStart, cursorRight);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return score;
	}
	private boolean checkValidMaxAmount(String score) {
		boolean isvalid = false;
		try {
			// Compares the absolute value, so -999 and 999 both pass for QUANTITY. A parse failure
			// leaves isvalid false and the input is rejected.
			if (Math.abs(NumberFormatUtils.getDoubleValue(score) )<= getMaximumAmount())
				isvalid = true;
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return isvalid;
	}
	/**
	 * Hàm ẩn keyboard
	 */
	public void dismisKeyboard() {
		// Focus is cleared even when the popup is not showing; the collapse and dismiss happen
		// only while it is shown.
		try {
			if(txtDisplay!=null){
				txtDisplay.clearFocus();
			}
			if (this.isShowing()) {
				setHeightForScrollView(false);
				dismiss();
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

	}
	/**
	 * Strips grouping separators and maps the decimal separator to "." so Double.parseDouble
	 * accepts each operand. It formats each number between operators and copies the operators as
	 * they are, so "1234+5" becomes "1,234+5" with comma grouping. Empty input gives "", and a
	 * parse failure returns what was built up to that point.
	 */
	private String reFormatValue(String calc) {
		StringBuilder stringBuilder = new StringBuilder();
		try {
			if (!MISACommon.isNullOrEmpty(calc)) {
				String textInput = calc.replace(String.valueOf(MISACommon.getSymbol().getGroupingSeparator()), "")
						.replace(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()), ".");

				// Text with no operator is parsed and formatted as a single number.
				if (textInput.contains("+") || textInput.contains("-") || textInput.contains("*") || textInput.contains("/")) {
					String character="";
					String textFormat="";
					for (int i=0;i<textInput.length();i++){
						if (!operation.contains(String.valueOf(textInput.charAt(i)))){
							character=character.concat(String.valueOf(textInput.charAt(i)));
						}else{
							if (!MISACommon.isNullOrEmpty(character)){
								textFormat=formatCurrentcy(Double.parseDouble(character), MISACommon.getSymbol());
							}
							stringBuilder.append(textFormat);
							stringBuilder.append(String.valueOf(textInput.charAt(i)));
							character="";
							textFormat="";
						}
					}
					// The number after the last operator is flushed here; a trailing operator has
					// already been appended inside the loop.
					if (!MISACommon.isNullOrEmpty(character)){
						if (!operation.contains(character)){
							stringBuilder.append(formatCurrentcy(Double.parseDouble(character), MISACommon.getSymbol()));
						}else {
							stringBuilder.append(character);
						}
					}
				} else {
					stringBuilder = new StringBuilder(formatCurrentcy(Double.parseDouble(textInput), MISACommon.getSymbol()));
				}
			}
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
		return stringBuilder.toString();
	}

	/**
	 * A new DecimalFormat is built on each call with the given symbols, grouping on, and the
	 * fraction limit for the current enumKeyboard, so 12.75 stays 12.75 with two digits and rounds
	 * to 13 with zero. A failure returns "".
	 */
	private String formatCurrentcy(double tex, DecimalFormatSymbols symbols) {
		try {
			if (symbols == null){
				symbols = MISACommon.getSymbol();
			}
			DecimalFormat mDecimalFormat = new DecimalFormat();
			mDecimalFormat.setDecimalFormatSymbols(symbols);
			mDecimalFormat.setMaximumFractionDigits(getMaximumFractionDigits());
			mDecimalFormat.setGroupingUsed(true);
			return mDecimalFormat.format(tex);
		}catch (Exception e){
			MISACommon.handleException(e);
		}
		return "";
	}
}
