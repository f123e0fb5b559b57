/*
 * Wraps a file path as an ImageItem whose text is the path itself, so a plain path can go wherever
 * ImageItem values are expected.
 */
package com.calnovia.manage._comm.entity;

import android.graphics.Bitmap;

import com.calnovia.manage._comm.interfaces.ImageItem;

public class FilePathItem implements ImageItem {
    String path;

    public FilePathItem(String path) {
        this.path = path;
    }

    public FilePathItem(String path, Bitmap bitmap) {
        this.path = path;
    }

    @Override
    public String getText() {
        return getPath();
    }

    public String getPath() {
        return path;
    }

    /**
     * Two items are equal only when both are exactly FilePathItem (subclasses never match) and
     * their paths are equal; path must be non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && FilePathItem.class == o.getClass()) {
            FilePathItem other = (FilePathItem) o;
            return path.equals(other.path);
        }
        return false;
    }

    /**
     * Hashes the same path that equals compares, so lists and sets treat two items with one path
     * as duplicates.
     */
    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
