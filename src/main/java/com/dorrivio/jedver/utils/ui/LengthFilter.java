/*
 * Caps typed text at a character count: 5 when the device language is Chinese, 15 otherwise, or a
 * value given to the constructor.
 */
package com.dorrivio.jedver.utils.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

//input filter implementation that will not allow 32 bits chars
//to bypass limit
public class LengthFilter implements InputFilter {
    private final int mMax;

    public LengthFilter(Context context) {
        String haveLanguage = context.getResources().getConfiguration().locale.getLanguage();
        if (haveLanguage.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            mMax = 5;
        } else {
            mMax = 15;
        }
    }

    public LengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced span is removed: with max 15, length 14 and 2
        // characters selected, keep is 3.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // A cut right after a high surrogate would split a character, so the cut steps back
            // one; if nothing then remains, the input is dropped.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
