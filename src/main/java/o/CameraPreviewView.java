/*
 * Shows a live preview from the legacy android.hardware.Camera API on a SurfaceView and owns the
 * opened camera. A caller opens a camera with openCamera and may call computePreviewSize to choose
 * a camera size; the surface callbacks then bind the holder, apply focus, flash, size and
 * rotation, and start the preview. The camera, holder, preview callback, flash and torch settings
 * and the chosen size are fields that are read again on each surface change. releaseCamera, which
 * the camera's error callback also runs, nulls the camera and marks it released.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import common.Logger;

import java.io.IOException;
import java.util.List;

public final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private Activity activity;
    public int cameraIndex = 0;
    private Camera.PreviewCallback previewCallback = null;
    private String flashMode = "auto";
    private boolean torchEnabled = false;
    private SurfaceHolder surfaceHolder;
    /**
     * Set by releaseCamera and cleared by openCamera; the surface callbacks and the one-shot
     * setter skip the camera while it is true.
     */
    private boolean cameraReleased;
    private Camera camera;
    /**
     * Camera size chosen by computePreviewSize; surfaceChanged applies it only when both values
     * are set.
     */
    private Integer previewWidth;
    private Integer previewHeight;
    CameraErrorListener errorListener;


    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException unless the context is an Activity, which is needed
        // later to read the display rotation.
        this.activity = (Activity) context;
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        if (this.camera != null && !this.cameraReleased) {
            try {
                this.camera.setPreviewDisplay(surfaceHolder);
                this.setOneShotPreviewCallback(this.previewCallback);
            } catch (IOException e) {
                Logger.error("Unable to start display", e);
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) return;
        if (this.camera == null) return;

        if (this.camera != null && !this.cameraReleased) {
            this.camera.stopPreview();
        }

        Camera camera = this.camera;
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();

                try {
                    List<String> allModes = params.getSupportedFocusModes();
                    // The preferred order is continuous picture, then macro, then auto; if none is
                    // listed, the focus mode is left unchanged.
                    if (allModes.contains("continuous-picture"))
                        params.setFocusMode("continuous-picture");
                    else if (allModes.contains("macro"))
                        params.setFocusMode("macro");
                    else if (allModes.contains("auto"))
                        params.setFocusMode("auto");
                } catch (Exception e) {
                    Logger.warn("Unable to set Auto Focus", e);
                }

                try {
                    // On cameras without flash this list is null, so contains throws and the catch
                    // leaves flash untouched with a warning.
                    List<String> allModes = params.getSupportedFlashModes();
                    // An enabled torch wins when it is supported; otherwise the stored flash mode
                    // is applied only if the camera lists it.
                    if (this.torchEnabled && allModes.contains("torch"))
                        params.setFlashMode("torch");
                    else if (allModes.contains(this.flashMode))
                        params.setFlashMode(this.flashMode);
                } catch (Exception e) {
                    Logger.warn("Unable to set flash mode: " + e.getMessage());
                }


                if (this.previewWidth != null && this.previewHeight != null) {
                    try {
                        params.setPreviewSize(this.previewWidth, this.previewHeight);
                        // The picture size gets the same values; computePreviewSize prefers sizes
                        // listed for both, but its fallback may be a preview-only size.
                        params.setPictureSize(this.previewWidth, this.previewHeight);
                    } catch (Exception e) {
                        Logger.warn("Unable to apply camera photo size", e);
                    }
                }

                this.camera.setParameters(params);

            } catch (Exception e) {
                Logger.error("Unable to setCameraParameters.", e);
            }
        }

        try {
            this.camera.setDisplayOrientation(this.getDisplayOrientation());
        } catch (Exception e) {
            Logger.warn("Unable to set display orientation: " + e);
        }

        this.setHolder(holder);
        this.setOneShotPreviewCallback(this.previewCallback);

        try {
            if (this.camera == null) this.openCamera(this.cameraIndex);
            this.camera.startPreview();
        } catch (Exception e) {
            Logger.warn("Unable to start camera preview!", e);
        }

    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize gives the suggested minimum for UNSPECIFIED, the minimum capped by the limit
        // for AT_MOST, and the spec size for EXACTLY; the camera size plays no part.
        final int height = resolveSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = resolveSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    private int getDisplayOrientation() {
        int result;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(this.cameraIndex, info);
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Front cameras are mirrored, so the sum is negated: sensor 270 with display rotation 90
        // gives (270+90)%360 = 0, then (360-0)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            // A back camera with sensor 90 and rotation 0 gives (90-0+360)%360 = 90; the added 360
            // keeps the result non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public final Camera openCamera(int choice) throws Exception {

        Camera camera = Camera.open(choice);
        // A null result becomes a checked exception; exceptions thrown by Camera.open itself
        // propagate to the caller.
        if (camera == null) throw new Exception("Camera not open");


        this.camera = camera;
        // The stored callback is attached to each newly opened camera, so setPreviewCallback takes
        // effect on the next open.
        camera.setPreviewCallback(this.previewCallback);

        final CameraPreviewView owner = this;
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public final void onError(int error, Camera camera) {
                // Any camera error releases the camera, so openCamera must run again before a
                // preview can restart.
                owner.releaseCamera();

                final CameraErrorListener listener = owner.errorListener;
            }
        });

        if (this.surfaceHolder != null) {
            camera.setPreviewDisplay(this.surfaceHolder);
        }

        this.cameraReleased = false;

        return camera;
    }

    public final void releaseCamera() {
        if (this.camera == null) return;
        Camera.PreviewCallback callback = null;
        this.camera.setPreviewCallback(callback);
        this.camera.release();
        this.camera = null;
        this.cameraReleased = true;
    }

    public final void setFlashMode(String m) {
        if (m == null) return;
        // Only auto, on and off are accepted; any other string leaves the current mode.
        if (m.equals("auto")) {
            this.flashMode = "auto";
        } else if (m.equals("on")) {
            this.flashMode = "on";
        } else if (m.equals("off")) {
            this.flashMode = "off";
        }
    }

    public final void setPreviewCallback(Camera.PreviewCallback cb) {
        this.previewCallback = cb;
    }

    public final void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        Camera camera = this.camera;
        // Without an open camera the call is ignored, and the callback is not stored either.
        if (camera == null || this.cameraReleased) return;
        this.previewCallback = cb;
        camera.setOneShotPreviewCallback(cb);
    }

    public final void setTorchMode(String m) {
        if (m == null) return;
        // Only "on" and "off" have an effect; any other value leaves the torch flag unchanged.
        if (m.equals("on")) this.torchEnabled = true;
        else if (m.equals("off")) this.torchEnabled = false;
    }

    public final void setCameraIndex(int index) {
        this.cameraIndex = index;
    }

    public final Camera.Size computePreviewSize(int width, int height) {
        if (this.camera == null) return null;

        if (width == 0 || height == 0) return null;

        try {

            Camera.Parameters params = this.camera.getParameters();
            List<Camera.Size> sizesPrev = params.getSupportedPreviewSizes();

            {
                // Look for a preview size that is also a supported picture size.
                Camera.Size realSize = null;
                if (sizesPrev != null) {
                    for (Camera.Size sP : sizesPrev) {
                        // The break assumes the supported list runs from largest to smallest: the
                        // scan stops at the first size smaller than the view in either dimension.
                        if (sP.width < width || sP.height < height) {
                            break;
                        }
                        List<Camera.Size> sizesPic = this.camera.getParameters().getSupportedPictureSizes();
                        for (Camera.Size sPic : sizesPic) {
                            // This break leaves only the picture-size loop, so later matches
                            // overwrite earlier ones and realSize ends as the last match before
                            // the scan stops.
                            if (sP.width == sPic.width && sP.height == sPic.height) {
                                realSize = sP;
                                break;
                            }
                        }
                    }
                    // None found? Fall back to the first supported preview size.
                    if (realSize == null) {
                        int i = 0;
                        // With an empty preview list this get throws, which the outer catch logs
                        // before returning null.
                        realSize = sizesPrev.get(i);
                    }
                }

                if (realSize == null) {
                    throw new IOException("Unable to get supported sizes from camera");
                }

                final int orientation = this.getDisplayOrientation();
               
                // For rotation 90 or 270 the height follows the width: camera 1920x1080 with view
                // width 1080 gives 1920*1080/1080 = 1920; otherwise the width follows the height,
                // so height 720 gives 1920*720/1080 = 1280.
                if (orientation == 90 || orientation == 270) {
                    height = (int) (realSize.width * (double)width / realSize.height);
                } else {
                    width = (int) (realSize.width * (double)height / realSize.height);
                }

                // The camera size is saved for surfaceChanged before the returned object is
                // overwritten with view dimensions, so callers get the view size, not the camera
                // size.
                this.previewWidth = realSize.width;
                this.previewHeight = realSize.height;
                realSize.width = width;
                realSize.height = height;

                return realSize;
            }

        } catch (Exception e) {
            Logger.warn("Unable to apply camera preview size", e);
        }
        return null;
    }

    final public void setHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (this.camera != null) {
            try {
                this.camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                Logger.log("Unable to bind camera to holder");
            }
        }
    }

    public interface CameraErrorListener {
    }
}
