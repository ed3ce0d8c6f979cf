/*
 * Draws a horizontal hue spectrum at full saturation and brightness, running from red at the left
 * edge through the colour wheel to hue 359 at the right, with optional transparent rounded
 * corners. Constructors given attributes run init to read the corner radii and flags and build the
 * paints. onDraw fills columns into an offscreen bitmap, erases the selected corner wedges with a
 * DST_OUT paint and copies the bitmap to the view. There is no colour setter, so the drawing
 * depends only on the view's size and corner settings.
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
public class RgbProgressView extends View {
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor = Color.TRANSPARENT;

    //颜色
    private int color_H = 0;
    /**
     * Saturation and value are fixed at 1; color_H is an int, so each column's hue is truncated to
     * whole degrees.
     */
    private float color_V = 1;
    private float color_S = 1;

    //宽高
    private int roundWidth = 20;
    private int roundHeight = 20;

    //四角
    private boolean leftTop = false;
    private boolean rightTop = false;
    private boolean rightBottom = false;
    private boolean leftBottom = false;
    private boolean roundAngle = false;

    //画笔
    private Paint paint;
    private Paint paint2;
    /**
     * Column position as a fraction of the width, recomputed for each column in onDraw.
     */
    private float hScale = 0;

    /**
     * Skips init, so paint and paint2 stay null and all corner flags stay false; only the spectrum
     * is drawn.
     */
    public RgbProgressView(Context context) {
        super(context);
    }

    public RgbProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RgbProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        // This path also presets bgPaint to HSV(0, 1, 1), pure red; onDraw sets the colour again
        // for each column.
        bgPaint.setColor(bgColor = Color.HSVToColor(new float[]{color_H, color_S, color_V}));
        bgPaint.setStyle(Paint.Style.FILL);
    }

    public RgbProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /* 初始化 */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // These indexes are positions in R.styleable.RgbProgressView and differ from those
            // used by RgbColorView, so each must match its own array's order.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RgbProgressView);
            roundWidth = t.getDimensionPixelSize(1, roundWidth);
            roundHeight = t.getDimensionPixelSize(0, roundHeight);
            leftTop = t.getBoolean(3, false);
            rightTop = t.getBoolean(5, false);
            rightBottom = t.getBoolean(4, false);
            leftBottom = t.getBoolean(2, false);
            roundAngle = t.getBoolean(6, false);

            t.recycle();
        } else {
            // The defaults of 20 are scaled as dp only when no attributes are given.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            roundWidth = (int) (roundWidth * metrics.density);
            roundHeight = (int) (roundHeight * metrics.density);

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
        // DST_OUT clears whatever this opaque paint covers, turning the corner wedges transparent
        // in the offscreen bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        paint2 = new Paint();
        paint2.setXfermode(null);
    }

    /* 绘制矩形动作 */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xx = 0;
        // A new bitmap per frame holds the spectrum so corner erasing leaves real transparency; a
        // zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Columns go right to left: each pass fills from x = 0 to x = i, and narrower later
        // rectangles overpaint the left, so column x keeps hue (int)(359 * x / width). For a width
        // of 720, x = 360 gives hScale 0.5 and hue 179.
        int i=getWidth();

        while (i>=0) {
            xx = i;

            hScale = xx/getWidth();
            color_H = (int) (hScale*359);
            bgColor = Color.HSVToColor(new float[]{color_H, color_S, color_V});
            bgPaint.setColor(bgColor);
            c.drawRect(xx, getHeight(), 0, 0, bgPaint);

            i--;
        }

        /* 透明处理 */
        // roundAngle overrides the per-corner flags.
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
        // recycled afterwards because each draw makes a new one.
        canvas.drawBitmap(b, 0, 0, paint2);
        b.recycle();
    }

    /* 绘制 y=0 左上角 */
    private void drawLiftUp(Canvas c) {
        // Each corner helper closes the area between a view corner and a quarter ellipse of
        // roundWidth by roundHeight; the arc starts where the straight edges end and returns to
        // the path's start, and filling with paint erases that area.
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
        path.arcTo(new RectF(0, getHeight() - 2 * roundHeight, 2 * roundWidth, getHeight()), 90, 90);
        path.close();
        c.drawPath(path, paint);
    }
}
