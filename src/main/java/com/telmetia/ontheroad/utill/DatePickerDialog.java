/*
 * AlertDialog that wraps a DatePicker inflated from date_picker_dialog and starts it at the given
 * date. It passes the picked year, month and day to the listener only when 确定 is pressed; 取消 just
 * dismisses the dialog.
 */
package com.telmetia.ontheroad.utill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.telmetia.ontheroad.R;

/**
 * 选择日期的对话框，按“确定”后把所选日期交给监听者。
 */
public class DatePickerDialog extends AlertDialog {

    /** 日期选定后调用；monthOfYear 从 0 开始 */
    public interface onDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * @param theme 对话框主题，如 AlertDialog.THEME_HOLO_LIGHT
     * @param hideDay 为 true 时只选年月
     */
    public DatePickerDialog(Context context, int theme, final onDateSetListener listener,
            int year, int monthOfYear, int dayOfMonth, boolean hideDay) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.date_picker_dialog, null);
        final DatePicker picker = (DatePicker) view.findViewById(R.id.datePickerStart);
        // No change listener is passed; the date is read only when 确定 is pressed.
        picker.init(year, monthOfYear, dayOfMonth, null);
        if (hideDay) {
            // The day field is found by looking up the platform's internal "day" id. If the id or
            // the view is missing, the day stays visible and nothing fails.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View day = dayId == 0 ? null : picker.findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        setView(view);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // clearFocus makes the picker take in a value still being typed into a field
                // before the date is read.
                picker.clearFocus();
                if (listener != null) {
                    listener.onDateSet(picker, picker.getYear(), picker.getMonth(),
                            picker.getDayOfMonth());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
