package com.idtk.smallchart.data;

import com.idtk.smallchart.c.b.i;

/**
 * Stand-in for the unserved SmallChart library, under the (obfuscated) name this app imports:
 * only the members this app calls, doing the plain work. The data of one pie slice.
 */
public class g implements i {

    private float value;
    private int color;
    private int position;
    private String name;

    /** Sets the value; the slice angle is its share of the sum of all values. */
    public void t(float value) {
        this.value = value;
    }

    /** Sets the slice colour. */
    public void c(int color) {
        this.color = color;
    }

    /** Sets the position of the slice in its list. */
    public void d(int position) {
        this.position = position;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getName() {
        return name;
    }
}
