/*
 * A TextView that draws its text in a bold font loaded from an app asset and, when inflated with
 * attributes, passes its text through SpaceFilter and LengthFilter. The getTypeface override
 * always returns the asset font, and the constructors feed that value back into setTypeface.
 * onDraw shifts the canvas up before the normal drawing runs.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

/**
 * 自定义字体属性 粗体 鸿蒙sans
 */
public class HarmmonySCBTextView extends AppCompatTextView {
    public HarmmonySCBTextView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Moving the canvas up 10 pixels before the superclass draws raises the text and any
        // drawables by that amount inside the view's bounds.
        canvas.translate(0, -10);
        super.onDraw(canvas);
    }

    public HarmmonySCBTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface());
        setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(context)});
    }

    public HarmmonySCBTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface());
        //过滤器设置...
        InputFilter[] filters = {new SpaceFilter(), new LengthFilter(context)};
        // This constructor and the two-argument one apply the font and the input filters; the
        // one-argument constructor does neither.
        setFilters(filters);
    }

    @Override
    public Typeface getTypeface() {
        // Each call builds a new Typeface from the asset file, so the font is reloaded on every
        // read. Callers of getTypeface see this asset font no matter what setTypeface was given.
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/HarmonyOS_Sans_SC_Bold.ttf");
    }
}
