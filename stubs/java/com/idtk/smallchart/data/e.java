package com.idtk.smallchart.data;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.idtk.smallchart.c.b.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved SmallChart library, under the (obfuscated) name this app imports:
 * only the members this app calls, doing the plain work. The data and style of one line series.
 */
public class e implements g {

    private List<PointF> points = new ArrayList<>();
    private Drawable shade;
    private int color;
    private float lineWidth = 2f;
    private float textSize = 24f;
    private float insideRadius;
    private float outsideRadius;

    /** Sets the points of the line, in drawing order. */
    public void a(ArrayList<PointF> points) {
        this.points = points;
    }

    /** Sets the drawable that fills the area under the line. */
    public void a(Drawable shade) {
        this.shade = shade;
    }

    /** Sets the line and point colour. */
    public void c(int color) {
        this.color = color;
    }

    /** Sets the line width in px. */
    public void k(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Sets the text size of the point values in px. */
    public void l(float textSize) {
        this.textSize = textSize;
    }

    /** Sets the radius in px of the white centre of each point. */
    public void q(float insideRadius) {
        this.insideRadius = insideRadius;
    }

    /** Sets the radius in px of each point. */
    public void s(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    @Override
    public List<PointF> getValue() {
        return points;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public Drawable getShade() {
        return shade;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public float getInsideRadius() {
        return insideRadius;
    }

    @Override
    public float getOutsideRadius() {
        return outsideRadius;
    }
}
