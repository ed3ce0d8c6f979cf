package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：固定位数，每位一个方框。
 * A PIN-style field of a fixed number of characters, taken from android:maxLength (8 when the
 * layout gives none): the 8-character network password or the 4-digit centre password. Each
 * character sits in its own box; with a password inputType a dot is drawn instead.
 */
public class PwdEditText extends AppCompatEditText {
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTextLength;
    private OnTextChangeListener mOnTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public PwdEditText(Context context) {
        super(context);
        init(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        mTextLength = Math.max(1, a.getInt(0, 8));
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLength)});
        setBackground(null);
        setCursorVisible(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The number of characters the field takes; callers compare the text length with it.
     */
    public int getTextLength() {
        return mTextLength;
    }

    public void clearText() {
        setText("");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the listener can be set.
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.onTextChange(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText() == null ? "" : getText().toString();
        boolean masked = getTransformationMethod() instanceof PasswordTransformationMethod;
        float box = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mTextLength;
        float gap = box * 0.15f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float corner = box * 0.1f;
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mTextLength; i++) {
            float left = getPaddingLeft() + i * box + gap / 2;
            mRect.set(left, top, left + box - gap, bottom);
            // The box for the next character is drawn in the text colour, the others in grey.
            mBoxPaint.setColor(i == text.length() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRoundRect(mRect, corner, corner, mBoxPaint);
            if (i < text.length()) {
                if (masked) {
                    canvas.drawCircle(mRect.centerX(), mRect.centerY(), getTextSize() / 4, mTextPaint);
                } else {
                    canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(),
                            mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
                }
            }
        }
    }
}
