/*
 * Uploads a list of images one after another, compressing each with ImageUtils2.compressImage
 * (value 75) into the app's compress directory and sending it through
 * ManageHttpApi.uploadFaultImage. Each HTTP callback starts the next upload, so the chain is
 * sequential and index, previewCount, retryPending and url are state shared across those calls.
 * The processId returned by a success becomes the type of the next upload, and after the last
 * image UploadCallback receives that id and the number of successful uploads. Index is never
 * reset, so one instance serves a single run.
 */
package com.calnovia.manage._comm.utils;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;

import java.io.File;
import java.util.List;

/**
 * 上传图片
 */
public class ImageUploader {

    public interface UploadCallback {
        void onUploaded(String url, int previewCount);
    }

    private BaseActivity activity;
    private List<? extends ImageItem> images;
    private UploadCallback callback;

    private UploadRequest request = new UploadRequest();
    private String url;
    /**
     * One retry per image; set back to true after a success or once the retry fails too.
     */
    private boolean retryPending = true;
    private int index = 0;
    private int previewCount = 0;

    public ImageUploader(BaseActivity activity, List<? extends ImageItem> images, UploadCallback callback) {
        this.activity = activity;
        this.images = images;
        this.callback = callback;
    }

    /**
     * remark, type and label go into the request's sys user id, process id and del ids; follow-up
     * calls keep remark but pass the last returned id as type and an empty label.
     */
    public void uploadImages(final String remark, final String type, final String label) {
        request.setProcessId(type);
        request.setSysUserId(remark);
        request.setDelIds(label);
        // With an empty list no file is attached, yet the request below is still sent.
        if (images.size() > 0) {
            String srcPath = images.get(index).getText();
            String targetPath = FileUtils.getCompressImgDirWithSlash(activity) + StringUtils.getLastPathSegment(srcPath);
            String path;
            try {
                path = ImageUtils2.compressImage(srcPath, targetPath, 75);
            } catch (Exception e) {
                e.printStackTrace();
                // If compression throws, the request carries new File("") for this image.
                path = "";
            }
            request.setFile(new File(path));
            activity.showLoading("正在上传图片(" + (index + 1) + "/" + images.size() + ")");
        }
        ManageHttpApi.uploadFaultImage(request, new HttpCallback<CommResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                url = response.getResult().getProcessId();
                previewCount++;
                retryPending = true;
                // Example with three images: successes at index 0 and 1 advance index, and at
                // index 2 the else branch calls onUploaded with previewCount 3.
                if (index < images.size() - 1) {
                    index++;
                    uploadImages(remark, url, "");
                } else {
                    callback.onUploaded(url, previewCount);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // A first failure for an image repeats this call with the same arguments; a second
                // failure skips to the next image, passing url, which is still null if nothing has
                // succeeded yet.
                if (retryPending) {
                    retryPending = false;
                    uploadImages(remark, type, label);
                } else {
                    retryPending = true;
                    if (index < images.size() - 1) {
                        index++;
                        uploadImages(remark, url, "");
                    } else {
                        callback.onUploaded(url, previewCount);
                    }
                }
            }
        });
    }
}
