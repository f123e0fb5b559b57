package com.idtk.smallchart.c.b;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Stand-in for the unserved SmallChart library, under the (obfuscated) name this app imports:
 * only the members this app calls. One series of a line chart.
 */
public interface g {

    List<PointF> getValue();

    int getColor();

    /** @return the drawable that fills the area under the line, or null */
    Drawable getShade();

    float getLineWidth();

    float getTextSize();

    float getInsideRadius();

    float getOutsideRadius();
}
