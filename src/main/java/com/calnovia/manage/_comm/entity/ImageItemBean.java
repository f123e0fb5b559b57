/*
 * Pairs a compressed image reference with its original one; as an ImageItem its text is the
 * original, so code that reads getText, such as the uploader, works on the original path.
 */
package com.calnovia.manage._comm.entity;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class ImageItemBean implements Serializable, ImageItem {

    private String compressImage;
    private String originalImage;

    public ImageItemBean(String compressImage, String originalImage) {
        this.compressImage = compressImage;
        this.originalImage = originalImage;
    }

    @Override
    public String getText() {
        return this.originalImage;
    }

    public String getCompressImage() {
        return compressImage;
    }

    public String getOriginalImage() {
        return originalImage;
    }
}
