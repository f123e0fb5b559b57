/*
 * onCameraAmbientBrightnessChanged and onScanQRCodeOpenCameraError are never called in this stub,
 * while BGAQRCode reports light changes and a camera that fails to open through them.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the unserved BGAQRCode library: only the members this app calls, doing the plain
 * work. The camera is a device and is not rebuilt here: the view shows the scan frame, and a
 * decoded text is handed in through {@link #deliverScanResult(String)} (by a test, or by whatever
 * stands for the camera), which reaches the {@link Delegate} while spotting is on. The tip text can
 * be given with the layout attribute {@code qrcv_tipText}.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setTipText(readTipText(context, attrs));
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static String readTipText(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("qrcv_tipText".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Starts the camera preview (no device here), without spotting. */
    public void startCamera() {
        cameraStarted = true;
    }

    /** Stops spotting and the camera preview and hides the scan frame. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraStarted = false;
    }

    public void startSpot() {
        if (!cameraStarted) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setShowRect(true);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        scanBoxView.setShowRect(false);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Hands a decoded text to the view, as the camera decoder would. While spotting, spotting stops
     * and the delegate gets the text (a later result needs {@link #startSpot()} again).
     *
     * @return true if the delegate received the text
     */
    public boolean deliverScanResult(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }
}
