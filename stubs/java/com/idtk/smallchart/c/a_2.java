package com.idtk.smallchart.c;

/**
 * Stand-in for the unserved SmallChart library, under the (obfuscated) name this app imports:
 * only the members this app calls. One x-axis label of a line chart.
 */
public interface a_2 {

    /**
     * @return the label text, built when the chart draws it
     */
    String a();
}
