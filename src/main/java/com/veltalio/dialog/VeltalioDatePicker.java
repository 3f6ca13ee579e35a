/*
 * Lets the user pick a date with separate year, month and day number pickers inside a dialog
 * fragment, and hands the result to a DateSelectorListener. Starting values come from the fragment
 * arguments; the month there is zero-based and is turned one-based here. Each year or month change
 * recomputes how many days the day picker offers. The accept button reports the one-based month to
 * the listener and closes the dialog.
 */
package com.veltalio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.veltalio.postaplan.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class VeltalioDatePicker extends DialogBase {

    private MaterialNumberPicker yearPicker;
    private MaterialNumberPicker monthPicker;
    private MaterialNumberPicker dayPicker;
    /**
     * Must be set through setListener before the user taps accept, since it is called there
     * without a null check.
     */
    private DateSelectorListener dateSelectorListener = null;

    public interface DateSelectorListener {
        void onDateSelected(int year, int month, int day);
    }

    /**
     * Argument keys read in onCreate; the month stored under TAG_PREV_MONTHS is zero-based.
     */
    public static final String TAG_PREV_YEARS = "yearsSelection";
    public static final String TAG_PREV_MONTHS = "monthsSelection";
    public static final String TAG_PREV_DAYS = "daysSelection";
    private int  daySelected = 1;
    private int  monthSelected = 1;
    private int  yearSelected = 1980;
    /**
     * Index 0 is empty so that a one-based month value maps straight to its name; values outside 0
     * to 12 make get throw.
     */
    private List<String> monthName = Arrays.asList("", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December");

    public void setListener(DateSelectorListener listenerIn) {
        dateSelectorListener = listenerIn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            yearSelected = getArguments().getInt(TAG_PREV_YEARS, 1980);
            // Adds one because the picker and the listener use 1 to 12; a missing month argument
            // gives 0 + 1, January.
            monthSelected = getArguments().getInt(TAG_PREV_MONTHS, 0)+1;
            daySelected = getArguments().getInt(TAG_PREV_DAYS, 1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle b) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogAnimation);
        setDialogFeatures(dialog, R.layout.dialog_datepicker_simple);

        yearPicker = (MaterialNumberPicker)dialog.findViewById(R.id.yearValue);
        monthPicker = (MaterialNumberPicker)dialog.findViewById(R.id.monthValue);
        dayPicker = (MaterialNumberPicker)dialog.findViewById(R.id.dayValue);
        Button btnAccept = (Button)dialog.findViewById(R.id.btnAccept);

        monthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return monthName.get(value);
            }
        });

        // Runs before setInitialValues so the day picker already has its range when its value is
        // set.
        setDaysPickerValues(dayPicker);
        setInitialValues();

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The year matters for the day range because February's length depends on it.
                yearSelected = newVal;
                setDaysPickerValues(dayPicker);
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker value is one-based and is kept one-based, as the listener expects.
                monthSelected = newVal;
                setDaysPickerValues(dayPicker);
            }
        });

        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads the picker's value, which stays within the range set by
                // setDaysPickerValues.
                daySelected = newVal;
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month here is one-based, unlike the zero-based month argument read in
                // onCreate.
                dateSelectorListener.onDateSelected(yearSelected, monthSelected, daySelected);
                dismiss();
            }
        });
        return dialog;
    }

    private void setInitialValues() {
        dayPicker.setValue(daySelected);
        monthPicker.setValue(monthSelected);
        yearPicker.setValue(yearSelected);
    }

    /**
     * Limits the day picker to the length of the selected month. For example, day 1 of month 2
     * (February) in a leap year gives 29, so the range is 1 to 29.
     */
    private void setDaysPickerValues(MaterialNumberPicker daysPicker) {
        // Gets the number of days in the month
        final Calendar c = new GregorianCalendar(yearSelected, monthSelected - 1, 1);
        // getActualMaximum gives the real month length, for example 30 for April.
        final int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the stored day valid: day 31 followed by a switch to April becomes 30.
        if (daySelected > daysInMonth) {
            daySelected = daysInMonth;
        }

        // Updates the days according to the month
        daysPicker.setMinValue(1);
        // NumberPicker clamps its current value when the maximum drops below it, so the visible
        // day matches daySelected.
        daysPicker.setMaxValue(daysInMonth);
        daysPicker.invalidate();
    }
}
