package com.idtk.smallchart.c.b;

/**
 * Stand-in for the unserved SmallChart library, under the (obfuscated) name this app imports:
 * only the members this app calls. One slice of a pie chart.
 */
public interface i {

    float getValue();

    int getColor();

    String getName();

    /**
     * Sets the label drawn on the slice.
     */
    void b(String name);
}
