/*
 * Has a single abstract method, so a lambda returning the display string can implement it.
 */
package com.calnovia.manage._comm.interfaces;

/**
 * An entry that is shown by the one string it returns: the label of a wheel or list row, or the
 * path/URL of an image in the image pagers, grids and uploaders.
 */
public interface ImageItem {

    String getText();
}
