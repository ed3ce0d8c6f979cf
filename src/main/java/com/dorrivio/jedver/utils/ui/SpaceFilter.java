package com.dorrivio.jedver.utils.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops spaces from typed or pasted text; the rest of the input is kept.
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.indexOf(' ') < 0) {
            return null; // keep original
        }
        return input.replace(" ", "");
    }
}
