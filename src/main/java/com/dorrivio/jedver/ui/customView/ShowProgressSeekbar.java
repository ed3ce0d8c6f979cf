/*
 * Combines a SeekBar with labels for its current, minimum and maximum values, each shown with a
 * unit suffix. The three-argument constructor reads unit, min and max from attributes, inflates
 * the layout, and applies max, plus min on API 26 and later, to the bar. The current label changes
 * only when a caller invokes setCurText.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;

public class ShowProgressSeekbar extends FrameLayout {
    /**
     * Chains with null attributes, so unit stays null and min and max stay 0; the labels then read
     * "0null", since Java string concatenation prints a null string that way.
     */
    public ShowProgressSeekbar(Context context) {
        this(context, null);
    }

    public ShowProgressSeekbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String unit;
    private int min;
    private int max;
    private TextView mCur;
    private TextView mMin;
    private TextView mMax;
    private SeekBar mSeekBar;

    public ShowProgressSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.ShowProgressSeekbar);
            unit = t.getString(2);
            min = t.getInt(1, 0);
            max = t.getInt(0, 100);
            t.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.show_progress_seekbar, this, true);
        mCur = findViewById(R.id.tv_progress);
        mMin = findViewById(R.id.tv_min_tv_progress);
        mMax = findViewById(R.id.tv_max_tv_progress);
        mSeekBar = findViewById(R.id.sk_seekbar);

        //初始化
        mSeekBar.setMax(max);
        // SeekBar.setMin exists only from API 26; on earlier versions the bar starts at 0 while
        // the min label still shows min.
        if (Build.VERSION.SDK_INT >= 26) {
            mSeekBar.setMin(min);
        }
        mMax.setText(""+max+unit);
        mMin.setText(""+min+unit);
    }

    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    /**
     * Changes only the label, not the bar's progress.
     */
    public void setCurText(int l) {
        mCur.setText(l + unit);
    }

    public void setListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Changes the label only; change the bar's range through getSeekBar.
     */
    public void setMaxText(int l) {
        mMax.setText(l + unit);
    }

    public void setMinText(int l) {
        mMin.setText(l + unit);
    }

    /**
     * Affects only later set*Text calls; labels already shown keep the old unit.
     */
    public void setUnit(String u) {
        unit = u;
    }
}
