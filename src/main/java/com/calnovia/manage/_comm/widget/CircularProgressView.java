/*
 * Draws a circular progress ring. An arc grows clockwise from the top, a dot marks the arc's
 * leading end, and up to two centred lines of text sit inside. Colours, text sizes, title text and
 * stroke width come from XML attributes read once in initAttributes. setProgress, setText and
 * setTitleText change state and call invalidate, so onDraw repaints from the stored fields.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nnccom.manage.R;

public class CircularProgressView  extends View {
    private Context    context;
    private Paint      paint;

    private int strokeWidth;

    /**
     * Degrees swept by the arc; it is set only in setProgress, from progress.
     */
    private int sweepAngle;
    private int progress = 0;
    private static final int MAX_PROGRESS = 100;


    private int progressColor;
    private int trackColor;
    private int arcColor;
    private boolean textBold;
    private int textColor;
    private float textSize;
    private float titleTextSize;

    private String text;
    private String titleText;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    @TargetApi(21)
    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initAttributes(attrs);
    }


    public void initAttributes(AttributeSet attrs) {
        paint = new Paint();

        // Attributes are read by index into the styleable array. When one is absent, the colours
        // fall back to app colour resources and the sizes to 19, 10 and 20 pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.nnccom.manage.R.styleable.CircularProgressView);
        progressColor = typedArray.getColor(2, getResources().getColor(R.color.colorPrimary));
        trackColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        arcColor = typedArray.getColor(3, getResources().getColor(R.color.colorAccent));
        textBold = typedArray.getBoolean(4, false);
        textColor = typedArray.getColor(5, Color.BLACK);
        textSize = typedArray.getDimensionPixelOffset(6, 19);
        titleText = typedArray.getString(7);
        titleTextSize = typedArray.getDimensionPixelOffset(8, 10);

        strokeWidth = typedArray.getDimensionPixelOffset(1, 20);
        typedArray.recycle();


    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getWidth() / 2;
        // The radius comes from the width alone, pulled in by half the stroke so the ring's outer
        // edge meets the view's edge. For example, a 200px-wide view with a 20px stroke gives
        // centre 100 and radius 90. Height is not consulted.
        int radius = centre - strokeWidth / 2;
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        // The track colour is painted over the same circle at the same width, so the full ring
        // shows in trackColor.
        paint.setColor(trackColor);
        canvas.drawCircle(centre, centre, radius, paint);
        paint.setColor(arcColor);
        RectF oval = new RectF(centre - radius, centre - radius,
                centre + radius, centre + radius);
        // Starts at -90 degrees, which is the top, and sweeps clockwise by sweepAngle.
        canvas.drawArc(oval,-90, sweepAngle, false, paint);

        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        canvas.translate(centre, centre);
        // Rotating by sweepAngle-90 and then shifting out by radius puts the origin at the arc's
        // end. At progress 25 the sweep is 90 and the rotation 0, so the dot sits at the right of
        // the ring. save and restore keep this transform away from the text.
        canvas.rotate(sweepAngle-90);
        canvas.translate(radius, 0);
        if (progress > 0)
            {canvas.drawCircle(0, 0, strokeWidth, paint);}
        canvas.restore();

        // The text origin sits 20px below the centre, and the title is drawn 100px above the main
        // text.
        canvas.translate(centre,centre+20);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        if (textBold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (!TextUtils.isEmpty(text)) {
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);
            canvas.drawText(text,-(textWidth/2),textSize/2, paint);

        }

        paint.setStrokeWidth(0);
        paint.setColor(textColor);

        if (!TextUtils.isEmpty(titleText)) {
            paint.setTextSize(titleTextSize);
            float textWidth = paint.measureText(titleText);
            canvas.drawText(titleText,-(textWidth/2),titleTextSize/2-100, paint);

        }

    }

    public void setProgress(int progress) {
        if (progress > MAX_PROGRESS) {
            this.progress = MAX_PROGRESS;
            sweepAngle = 360;
        } else {
            this.progress = progress;
            // Integer arithmetic truncates: progress 33 gives 360*33/100 = 118 degrees. Values
            // above 100 are clamped to 100 and a full 360.
            sweepAngle = 360*progress/MAX_PROGRESS;
        }
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTitleText(String text) {
        this.titleText = text;
        invalidate();
    }

}
