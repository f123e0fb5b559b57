/*
 * Draws a white mask over the whole view with a transparent circular window for a face, ringed by
 * a dashed white circle. The constructor builds the paints and picks the dash pattern from the
 * screen height. onLayout derives the circle's center and radius from the view size and stores
 * them in fields, and onDraw reads those fields on every frame. A draw before the first layout
 * therefore uses a zero center and radius. The holes come from CLEAR-mode paints, which erase the
 * white already drawn instead of painting a color.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 设置人脸背景,扫描框和透明边框
 */

public class FaceRoundView extends View {
    private static final String TAG = FaceRoundView.class.getSimpleName();

    // 背景白色
    public static final int BG_WHITE = Color.parseColor("#ffffff");
    // 外圈线(粉色)
    public static final int LINE_PINK = Color.parseColor("#ff3399");
    // 内圈线(白色)
    public static final int LINE_WHITE = Color.parseColor("#ffffff");
    // 背景灰色
    public static final int BG_GRAY = Color.parseColor("#f2f2f2");

    private Rect squareRect;
    private Rect outerRect;
    private float centerX;
    private float centerY;
    private float radius;
    private PathEffect dashEffect = null;
    private boolean dashed = true;

    private Paint fillPaint;//白色背景
    private Paint strokePaint;//(内圈线)白色边角
    private Paint clearBgPaint;//清除
    private Paint ringPaint;//外圈
    private Paint clearFacePaint;//清除
    
    public FaceRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer makes the CLEAR-mode paints erase pixels of this view's own drawing, so
        // the cleared circles become transparent and show what lies behind the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float cornerLongStd = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 16);
        float cornerShortStd = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 12);
        float cornerWidthStd = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 4);

        // 低分辨率屏幕使用更短的虚线间隔
        float height = dm.heightPixels;
        // The height is in physical pixels. Below 800 px the dash is 16dp on and 12dp off;
        // otherwise it is 16dp on and 16dp off, both with a phase of 1 px.
        if(height < 800) {
            dashEffect = new DashPathEffect(new float[]{cornerLongStd, cornerShortStd}, 1);
        } else {
            dashEffect = new DashPathEffect(new float[]{cornerLongStd, cornerLongStd}, 1);
        }

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(BG_WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);//防抖动

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(LINE_WHITE);
        strokePaint.setStrokeWidth(cornerWidthStd);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);//防抖动

        clearBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearBgPaint.setColor(BG_GRAY);
        clearBgPaint.setStyle(Paint.Style.FILL);
        // CLEAR erases to transparent whatever the paint color is, so the gray set above never
        // shows.
        clearBgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearBgPaint.setAntiAlias(true);
        clearBgPaint.setDither(true);//防抖动

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(LINE_PINK);
        ringPaint.setStrokeWidth(cornerWidthStd);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);//防抖动

        clearFacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearFacePaint.setColor(LINE_WHITE);
        clearFacePaint.setStyle(Paint.Style.FILL);
        clearFacePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearFacePaint.setAntiAlias(true);
        clearFacePaint.setDither(true);//防抖动
    }

    /**
     * The order of steps matters: the white fill covers everything, a disc of radius+16 is erased,
     * the dashed stroke is drawn at radius+15 inside that cleared disc, and the face disc of
     * radius is erased last. With radius 362, for example, the band from 362 to 378 px stays
     * transparent apart from the stroke.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // 背景白色
        canvas.drawPaint(fillPaint);

        // 内圈线白色
        strokePaint.setPathEffect(dashed ? dashEffect : null);

        // 灰色背景
        canvas.drawCircle(centerX, centerY, (radius+15 + 1), clearBgPaint);

        // 外圈虚线
        canvas.drawCircle(centerX, centerY, (radius + 15), strokePaint);

        // 人脸圈
        canvas.drawCircle(centerX, centerY, radius, clearFacePaint);
    }

    /**
     * Recomputes the circle on every layout. Center x is half the width, center y is height/2.1 so
     * the circle sits slightly above the middle, and the radius is 67% of half the width. A
     * 1080×1920 view gives centerX 540, centerY ≈ 914.3 and radius 540 − 178.2 = 361.8.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float w = right - left;
        float h = bottom - top;
        float centerX = w / 2;
        float centerY = h /2.1f;
        //扫描区域半径为宽度一半的67%
        float radiusOri = centerX - 0.33f * centerX;
        if(squareRect == null) {
            squareRect = new Rect((int)(centerX - radiusOri), (int) (centerY - radiusOri)
                    , (int) (centerX + radiusOri), (int) (centerY + radiusOri));
        }
        if(outerRect == null) {
            float extRadius = radiusOri * 0.2f + radiusOri;
            outerRect = new Rect((int)(centerX - radiusOri), (int) (centerY - extRadius)
                    , (int) (centerX + radiusOri), (int) (extRadius + centerY));
        }

        // Only these three fields feed onDraw; until here the locals shadow them.
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radiusOri;
    }
}
