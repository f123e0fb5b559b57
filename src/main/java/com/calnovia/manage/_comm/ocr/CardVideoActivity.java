/*
 * Runs a capture loop over camera intents. takePhoto starts a capture into a new file,
 * onActivityResult routes the result by request code, the front goes through OCR, and nextOrFinish
 * picks the next capture or publishes. The card fields and photoFile are the state shared between
 * steps; they are saved with the instance state so the loop continues after recreation.
 */
package com.calnovia.manage._comm.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;

import java.io.File;

/**
 * Takes the photos of an identity card with the device camera and reads the front with OCR. Extra
 * "type" picks the side taken first (0 front, 1 back); the other side follows, unless
 * "justFirst" is set, in which case only the front is taken. The result goes out as an
 * IdentityPhotoEvent (name, ID number, front path, back path) and the screen closes; a cancelled
 * photo or an unreadable front closes it without a result.
 */
public class CardVideoActivity extends BaseActivity {

    /**
     * The request codes also tell takePhoto which file prefix to use and tell onActivityResult
     * which side arrived.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    private boolean justFirst;
    private String name, idNumber;
    private String frontPath, backPath;
    /**
     * File the camera writes the photo being taken into.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        justFirst = getIntent().getBooleanExtra("justFirst", false);
        // A saved bundle means the activity was recreated while the camera was open. State is
        // restored and no capture starts, because the pending result still arrives in
        // onActivityResult.
        if (savedInstanceState != null) {
            String photoPath = savedInstanceState.getString("photoFile");
            photoFile = photoPath == null ? null : new File(photoPath);
            name = savedInstanceState.getString("name");
            idNumber = savedInstanceState.getString("idNumber");
            frontPath = savedInstanceState.getString("frontPath");
            backPath = savedInstanceState.getString("backPath");
            return;
        }
        int type = getIntent().getIntExtra("type", 0);
        // The back comes first only when type is 1 and justFirst is off; type 1 with justFirst
        // still starts with the front.
        takePhoto(!justFirst && type == 1 ? REQUEST_BACK : REQUEST_FRONT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFile", photoFile == null ? null : photoFile.getAbsolutePath());
        outState.putString("name", name);
        outState.putString("idNumber", idNumber);
        outState.putString("frontPath", frontPath);
        outState.putString("backPath", backPath);
    }

    private void takePhoto(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the photo, so the flow ends at once instead of waiting for a result.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showErrorToast("没有可用的相机");
            finish();
            return;
        }
        File dir = new File(FileUtils.getCompressImgDir(this));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Timestamped names give each capture its own file, for example idcard_back_ plus the
        // millis plus .jpg, so a retake never overwrites an earlier file.
        photoFile = new File(dir, (requestCode == REQUEST_FRONT ? "idcard_front_" : "idcard_back_") + System.currentTimeMillis() + ".jpg");
        // The camera writes through a content URI from this app's FileProvider, whose authority is
        // the package name plus ".fileProvider"; the flag grants the camera app write access.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing file ends the whole flow, and any side already taken is dropped
        // without an event.
        if (resultCode != RESULT_OK || photoFile == null || !photoFile.isFile()) {
            finish();
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            recognizeFront(photoFile.getAbsolutePath());
        } else if (requestCode == REQUEST_BACK) {
            backPath = photoFile.getAbsolutePath();
            nextOrFinish();
        }
    }

    /**
     * The front must give a name and an ID number, as for a card picked from the gallery.
     */
    private void recognizeFront(final String path) {
        IDCardParams param = new IDCardParams();
        param.setImageQuality(30);
        param.setImageFile(new File(path));
        param.setIdCardSide(IDCardParams.ID_CARD_SIDE_FRONT);
        showLoading("身份证照片识别中");
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissDialogs();
                // Both the field object and its words are checked, so a missing or an empty field
                // fails the same way; either failure closes the screen without storing anything.
                if (result.getName() == null || StringUtils.isEmpty(result.getName().getWords())) {
                    ToastUtils.showErrorToast("名字无法识别，请注意拍摄时名字校准是否反光或不清晰");
                    finish();
                    return;
                }
                if (result.getIdNumber() == null || StringUtils.isEmpty(result.getIdNumber().getWords())) {
                    ToastUtils.showErrorToast("身份证号无法识别，请注意拍摄时身份证号校准是否反光或不清晰");
                    finish();
                    return;
                }
                name = result.getName().getWords();
                idNumber = result.getIdNumber().getWords();
                // frontPath is set last, so nextOrFinish counts the front as done only when it was
                // fully read.
                frontPath = path;
                nextOrFinish();
            }

            @Override
            public void onError(OCRError error) {
                dismissDialogs();
                // Despite the retry hint, the screen closes; retrying means starting it again.
                ToastUtils.showErrorToast(error.getMessage() + "请重试！");
                finish();
            }
        });
    }

    private void nextOrFinish() {
        // The order of checks sets the flow: front, then back unless justFirst, then publish. For
        // example, with type 1 the back is taken first; frontPath is still null, so the front
        // follows, and after a good front both paths are set and the event goes out. With
        // justFirst, backPath stays null in the event.
        if (frontPath == null) {
            takePhoto(REQUEST_FRONT);
        } else if (backPath == null && !justFirst) {
            takePhoto(REQUEST_BACK);
        } else {
            EventPublisher.postIdentityPhoto(name, idNumber, frontPath, backPath);
            finish();
        }
    }
}
