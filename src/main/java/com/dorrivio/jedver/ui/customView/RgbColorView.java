/*
 * Draws a rectangle whose colour runs from unsaturated at the top to fully saturated at the
 * bottom, at one hue and brightness, with optional transparent rounded corners. The constructors
 * that take attributes run init, which reads the corner radii and flags and prepares the paints.
 * The HSV setters store values and call invalidate. onDraw then builds the ramp row by row in an
 * offscreen bitmap, erases the chosen corner wedges from it, and copies the result to the view's
 * canvas.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;

/* 圆角色彩矩形 */
public class RgbColorView extends View {
    /**
     * Fill paint reused for every row; onDraw resets its colour on each pass.
     */
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor = Color.TRANSPARENT;

    /**
     * Hue in degrees and value in 0..1, as Color.HSVToColor expects; both default to 0, and a
     * value of 0 makes the whole ramp black until a setter changes it.
     */
    private float color_H = 0;
    private float color_V = 0;
    /**
     * onDraw overwrites saturation for each row and ends on the top row, so after a draw it holds
     * 0 and a value passed to setColor_S is replaced on the next draw.
     */
    private float color_S = 0;

    /**
     * Corner radii in pixels: the defaults are scaled by display density only when no attributes
     * are given, while attribute values already arrive in pixels from getDimensionPixelSize.
     */
    private int roundWidth = 20;
    private int roundHeight = 20;
    private boolean leftTop = false;
    private boolean rightTop = false;
    private boolean rightBottom = false;
    private boolean leftBottom = false;
    private boolean roundAngle = false;
    /**
     * paint erases the corner wedges and paint2 copies the finished bitmap; init is the only place
     * that creates them.
     */
    private Paint paint;
    private Paint paint2;

    private boolean isfirst = true;

    /**
     * Skips init, so paint and paint2 stay null and every corner flag stays false; no corner
     * helper is reached, and drawBitmap accepts the null paint2.
     */
    public RgbColorView(Context context) {
        super(context);
    }

    public RgbColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RgbColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RgbColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The numeric indexes below are positions within the R.styleable.RgbColorView array,
            // so they must follow that array's order; unset booleans read as false and unset sizes
            // keep 20 px.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RgbColorView);
            roundWidth = t.getDimensionPixelSize(5, roundWidth);
            roundHeight = t.getDimensionPixelSize(4, roundHeight);
            leftTop = t.getBoolean(1, false);
            rightTop = t.getBoolean(3, false);
            rightBottom = t.getBoolean(2, false);
            leftBottom = t.getBoolean(0, false);
            roundAngle = t.getBoolean(6, false);

            t.recycle();
        } else {
            // Without attributes the defaults of 20 are treated as dp: at density 3.0 they become
            // 60 px.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            roundWidth = (int) (roundWidth * metrics.density);
            roundHeight = (int) (roundHeight * metrics.density);

            // With all HSV components at 0 this yields opaque black; onDraw replaces the colour
            // per row anyway.
            bgColor = Color.HSVToColor(new float[]{color_H, color_S, color_V});

            leftTop = false;
            rightTop = false;
            rightBottom = false;
            leftBottom = false;
            roundAngle = false;
        }
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // DST_OUT keeps destination pixels only where the source is transparent, so filling a path
        // with this opaque paint clears that area of the bitmap to transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint2 = new Paint();
        paint2.setXfermode(null);
    }

    /* 获取H */
    public float getColor_H() {
        return color_H;
    }

    /* 获取S */
    public float getColor_S() {
        return color_S;
    }

    /* 获取V */
    public float getColor_V() {
        return color_V;
    }

    /* 绘制矩形动作 */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float yy = 0;
        // A fresh ARGB_8888 bitmap per frame lets the corner erasing produce real transparency
        // there instead of in the view's own canvas; createBitmap throws if the view's width or
        // height is 0.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Rows go bottom-up: each pass fills the band between the top edge and row i, so later,
        // shorter bands overpaint the top and row y keeps saturation y/height. For a height of
        // 200, row 50 gets S = 0.25 and row 200 gets S = 1.
        int i=getHeight();
        while (i>=0) {
            yy = i;

            color_S = yy/getHeight();
            bgColor = Color.HSVToColor(new float[]{color_H, color_S, color_V});
            bgPaint.setColor(bgColor);
            c.drawRect(0, yy, getWidth(),0 , bgPaint);

            i--;
        }

        /* 透明处理 */
        // roundAngle takes precedence and cuts all four corners whatever the per-corner flags say.
        if (roundAngle) {
            drawLiftUp(c);
            drawRightUp(c);
            drawRightDown(c);
            drawLiftDown(c);
        } else {
            if (leftTop) {
                drawLiftUp(c);
            }
            if (rightTop) {
                drawRightUp(c);
            }
            if (rightBottom) {
                drawRightDown(c);
            }
            if (leftBottom) {
                drawLiftDown(c);
            }
        }
        // paint2 has no transfer mode, so the bitmap blends normally onto the view canvas; it is
        // recycled right after because each draw creates a new one.
        canvas.drawBitmap(b, 0, 0, paint2);
        b.recycle();
    }

    /* 设置H */
    public void setColor_H(float color_H) {
        this.color_H = color_H;
        // invalidate schedules onDraw, which rebuilds the whole ramp with the new hue.
        invalidate();
    }

    /* 设置HSV */
    public void setColor_HSV(float color_H, float color_S, float color_V) {
        // Stores all three components with a single invalidate instead of one per component.
        this.color_H = color_H;
        this.color_V = color_V;
        this.color_S = color_S;
        invalidate();
    }

    /* 设置S */
    public void setColor_S(float color_S) {
        this.color_S = color_S;
        invalidate();
    }

    /* 设置V */
    public void setColor_V(float color_V) {
        this.color_V = color_V;
        invalidate();
    }

    /* 绘制 y=0 左上角 */
    private void drawLiftUp(Canvas c) {
        // Closes the wedge between the top-left corner and a quarter ellipse with radii roundWidth
        // and roundHeight: the edges run to the corner and along the top, then the arc sweeps
        // counter-clockwise from (roundWidth, 0) back to (0, roundHeight).
        Path path = new Path();
        path.moveTo(0, roundHeight);
        path.lineTo(0, 0);
        path.lineTo(roundWidth, 0);
        path.arcTo(new RectF(0, 0, 2 * roundWidth, 2 * roundHeight), -90, -90);
        path.close();
        c.drawPath(path, paint);
    }

    /* 绘制 y=0 右上角 */
    private void drawRightUp(Canvas c) {
        Path path = new Path();
        path.moveTo(getWidth(), roundHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundWidth, 0);
        // The arc starts at the top of the ellipse, (width - roundWidth, 0), which is the current
        // point, and sweeps 90 degrees clockwise to (width, roundHeight).
        path.arcTo(new RectF(getWidth() - 2 * roundWidth, 0, getWidth(), 2 * roundHeight + 0), -90, 90);
        path.close();
        c.drawPath(path, paint);
    }

    /* 绘制 右下角 */
    private void drawRightDown(Canvas c) {
        Path path = new Path();
        path.moveTo(getWidth() - roundWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundHeight);
        // Starting at angle 0 puts the arc's start on the current point (width, height -
        // roundHeight); it sweeps to (width - roundWidth, height).
        path.arcTo(new RectF(getWidth() - 2 * roundWidth, getHeight() - 2 * roundHeight, getWidth(), getHeight()), 0, 90);
        path.close();
        c.drawPath(path, paint);
    }

    /* 绘制 左下角 */
    private void drawLiftDown(Canvas c) {
        Path path = new Path();
        path.moveTo(0, getHeight() - roundHeight);
        path.lineTo(0, getHeight());
        path.lineTo(roundWidth, getHeight());
        // From angle 90, the bottom of the ellipse at (roundWidth, height), the arc sweeps to (0,
        // height - roundHeight).
        path.arcTo(new RectF(0, getHeight() - 2 * roundHeight, 2 * roundWidth, getHeight()), 90, 90);
        path.close();
        c.drawPath(path, paint);
    }
}
