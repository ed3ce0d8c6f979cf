package com.dorrivio.jedver.utils.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入数值筛选
 */
public class InputMaxNumberFilter implements InputFilter {
    public int max;

    public InputMaxNumberFilter(int max) {
        this.max = max;
    }

    /**
     * Returning "" rejects the typed text and null accepts it unchanged. Input that does not parse
     * as an integer is rejected.
     */
    @Override

    public CharSequence filter(CharSequence source, int start, int end,

                               Spanned dest, int dstart, int dend) {

        int num;
        try {
            num = Integer.parseInt(source.toString());
        } catch (Exception e) {
            return "";
        }

        // The digits replace the selected range of the existing text at the cursor position.
        // With "12" present and "3" typed at the end, 123 is checked against max.
        try {
            num = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
        } catch (NumberFormatException e) {
            return "";
        }
        if (num > max) {
            return "";
        } else if (num == 0) {
            // A zero result is accepted only when the replaced range ends at 0, so a field already
            // holding "0" rejects a second 0.
            if (dend > 0) {
                return "";
            } else {
                return "0";
            }
        }
        return null;
    }

}
