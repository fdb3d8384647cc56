/*
 * Shows a modal dialog where the user picks a from date and a to date on a single DatePicker, then
 * reports the range to a listener. Callers may preset either bound with setFromDate or setToDate
 * before show. show inflates the layout, fills any unset bound with the current moment and points
 * the picker at the from date. Tapping the from or to row flips isFrom and reinitialises the
 * picker on that bound, and the picker's change listener writes into whichever bound isFrom names
 * while pushing the other bound along so from never ends after to. OK checks the order again,
 * hands both dates to the listener and closes the dialog.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

public class MISADateTimePickerDialog {
    private TextView tvFrom,tvTo,tvFromTimeDate,tvToTimeDate;
    private AlertDialog dialog;
    /**
     * The two bounds of the range; null means unset, and show replaces null with the current time
     * before anything reads them.
     */
    private Date fromDate,toDate;
    private LinearLayout lnFromTime,lnToTime,container;
    private DatePicker datePicker;
    /**
     * Which bound the picker edits: true for fromDate, false for toDate. It starts true, matching
     * the from row that show marks as selected.
     */
    private boolean isFrom=true;
    private String dbOptionDatePattern= "dd/MM/yyyy";

    /**
     * Root of the inflated layout, kept so initDatePicker can look up the picker again after show
     * has returned.
     */
    View view;

    /**
     * Takes effect only if called before show, which reads the stored bound when filling its label
     * and the picker; the same holds for setToDate.
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public MISADateTimePickerDialog() {


    }

    /**
     * Must run before dismiss, since dialog is only assigned here. If the listener is null, OK
     * never closes the dialog, because the finish branch requires a listener.
     */
    public void show(final Context context, final OnChooseDateFinishListener onChooseDateFinishListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_misa_date_time_picker, null, true);
        tvFrom =  view.findViewById(R.id.tvFromTime);
        tvTo = view.findViewById(R.id.tvToTime);
        tvFromTimeDate = view.findViewById(R.id.tvFromTimeDate);
        tvToTimeDate = view.findViewById(R.id.tvToTimeDate);
        datePicker =  view.findViewById(R.id.dpkDate);
        lnFromTime =  view.findViewById(R.id.lnFromTime);
        container = view.findViewById(R.id.container);
        lnToTime =  view.findViewById(R.id.lnToTime);
        TextView btnOk = view.findViewById(R.id.btnOk);
        TextView btnCancel = view.findViewById(R.id.btnCancel);


        // An unset bound defaults to now, including the current time of day, so both labels and
        // the picker always have a date to show.
        if(fromDate == null)
            fromDate = Calendar.getInstance().getTime();
        if(toDate == null)
            toDate = Calendar.getInstance().getTime();

        lnFromTime.setSelected(true);

        dbOptionDatePattern= "dd/MM/yyyy";
        tvFromTimeDate.setText(MISACommon.convertDateToString(fromDate, "dd/MM/yyyy"));
        tvToTimeDate.setText(MISACommon.convertDateToString(toDate, dbOptionDatePattern));
        selectFormFrom(context);
        // Calendar.MONTH is zero-based, the same as DatePicker.init expects, so March goes in as 2
        // without adjustment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime (fromDate);
        int day = calendar.get (Calendar.DATE);
        int month = calendar.get (Calendar.MONTH);
        int year = calendar.get (Calendar.YEAR);

        initDatePicker (year, month, day);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    if(toDate == null){
                        MISAToastInfo.showToast(context,context.getResources().getString(R.string.date_picker_must_choose_to_date)
                                ,false);
                    }
                    if(fromDate != null && toDate != null && onChooseDateFinishListener!=null)
                    {
                        // Compares milliseconds, so time of day counts; an out-of-order range
                        // shows a toast and returns early, leaving the dialog open for correction.
                        if(fromDate.getTime() > toDate.getTime()){
                            MISAToastInfo.showToast(context,context.getResources().getString(R.string.date_picker_from_date_must_small_than_to_date)
                                    ,false);
                            return;
                        }
                        // The dialog closes only after onFinish returns; an exception from the
                        // listener is caught below and the dialog stays open.
                        onChooseDateFinishListener.onFinish(PeriodUtil.getStartOfDate(fromDate), PeriodUtil.getEndOfDate(toDate));
                        dismiss();
                    }
                }catch (Exception ex){
                    MISACommon.handleException(ex);
                }
            }
        });

        // Switches editing to the from bound; isFrom must flip before initDatePicker so later
        // picker changes land in fromDate rather than toDate.
        lnFromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);

                    selectFormFrom(context);
                    isFrom = true;

                    lnFromTime.setSelected(true);
                    lnToTime.setSelected(false);

                    // With a stored fromDate the picker jumps to it; otherwise it opens on today.
                    Calendar calendar = Calendar.getInstance();
                    if(MISADateTimePickerDialog.this.fromDate != null)
                        calendar.setTime(MISADateTimePickerDialog.this.fromDate);
                    else
                        MISADateTimePickerDialog.this.toDate = calendar.getTime();
                    int day = calendar.get(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    initDatePicker(year, month, day);

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });

        // Switches editing to the to bound; isFrom is cleared before the picker is reinitialised
        // so changes write into toDate.
        lnToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);

                    selectFormTo(context);
                    isFrom = false;

                    lnToTime.setSelected(true);
                    lnFromTime.setSelected(false);

                    Calendar calendar = Calendar.getInstance();
                    if(MISADateTimePickerDialog.this.toDate != null)
                        calendar.setTime(MISADateTimePickerDialog.this.toDate);
                    else
                        MISADateTimePickerDialog.this.toDate = calendar.getTime();
                    int day = calendar.get(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    initDatePicker(year, month, day);

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });

        builder.setView(view);
        dialog = builder.create();
        // A BitmapDrawable with no bitmap draws nothing, so the window's default dialog background
        // is replaced and only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

    }


    /**
     * Moves the picker to the given date and installs a fresh change listener; the listener reads
     * isFrom at each change, so one listener serves both bounds.
     */
    private void initDatePicker(int year, int month, int dayOfMonth){
        datePicker = null;
        datePicker = view.findViewById(R.id.dpkDate);
        datePicker.init (year, month, dayOfMonth, new DatePicker.OnDateChangedListener () {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {

                    int day = view.getDayOfMonth();
                    int month = view.getMonth();
                    int year1 = view.getYear();

                    // The Calendar starts at now, so the stored date keeps the current time of day
                    // with only day, month and year taken from the picker.
                    Calendar c = Calendar.getInstance();
                    c.setTimeZone(TimeZone.getDefault());
                    c.set(Calendar.DATE, day);
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.YEAR, year1);

                    // Keeps from no later than to: choosing a from date past the current to date
                    // drags to along with it. For example, picking 10/05 as from while to is 08/05
                    // makes both 10/05.
                    if (isFrom) {
                        fromDate = c.getTime();
                        tvFromTimeDate.setText(MISACommon.convertDateToString(fromDate, dbOptionDatePattern));

                        if (toDate != null && fromDate.after(toDate)) {
                            toDate = fromDate;
                            tvToTimeDate.setText(MISACommon.convertDateToString(toDate, dbOptionDatePattern));
                        }

                    } else {
                        // Mirror rule for the to bound: a to date before from pulls from back to
                        // the same date, so 03/05 as to with from at 06/05 sets both to 03/05.
                        toDate = c.getTime();
                        tvToTimeDate.setText(MISACommon.convertDateToString(toDate, dbOptionDatePattern));

                        if (fromDate != null && toDate.before(fromDate)) {
                            fromDate = toDate;
                            tvFromTimeDate.setText(MISACommon.convertDateToString(fromDate, dbOptionDatePattern));
                        }
                    }

                }catch (Exception ex){
                    MISACommon.handleException(ex);
                }

            }
        });
    }

    /**
     * Requires show to have run first; before that dialog is null.
     */
    public void dismiss(){
        dialog.dismiss();
    }

    private void selectFormFrom(Context context) {
    }

    private void selectFormTo(Context context) {
    }




    /**
     * Receives the chosen range once OK passes the order check.
     */
    public interface OnChooseDateFinishListener{
        void onFinish(Date fromDate, Date toDate);
    }
}
