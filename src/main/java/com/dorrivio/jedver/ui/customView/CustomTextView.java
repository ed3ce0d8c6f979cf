/*
 * Text view that, when built through its three-argument constructor, draws with the Arial font
 * from app assets and filters text through a SpaceFilter and then a LengthFilter. The other two
 * constructors apply neither.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(@NonNull Context context) {
        super(context);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface());
        InputFilter[] filters = {new SpaceFilter(),new LengthFilter(context)};
        setFilters(filters);
    }

    @Override
    public Typeface getTypeface() {
        // Each call loads a new Typeface from assets, and that font is returned whatever
        // setTypeface last stored.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/Arial.ttf");
        return tf;
    }

}
