/*
 * Sets up an offscreen EGL display, context and surface, creates one GL texture, and wraps that
 * texture in a SurfaceTexture whose new frames are latched on a Handler's thread.
 * getSurfaceTexture returns null until init has run. init picks a config, creates a context, makes
 * it current with either no surface or a pbuffer, and then generates the backing texture. Each
 * frame-available signal posts this object to the handler, and run then calls updateTexImage.
 * release cancels pending posts, frees the texture, tears down EGL and clears every handle.
 */
package app;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;

import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.Util;

public final class GlSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    // OpenGL ES 2, RGBA8888, no depth buffer, no config caveat, window surfaces.
    private static final int[] CONFIG_ATTRIBS = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
    private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private final Handler handler;
    private final SurfaceListener surfaceListener;
    private SurfaceTexture surfaceTexture;
    /**
     * Holds one slot because glGenTextures and glDeleteTextures work on an array plus an offset.
     * Slot 0 names the texture behind the SurfaceTexture.
     */
    private final int[] textureIds;

    public interface SurfaceListener {
    }

    private void onFrameUpdated() {
    }

    public GlSurfaceTexture(Handler handler2) {
        this(handler2, null);
    }

    public GlSurfaceTexture(Handler handler2, SurfaceListener surfaceListener2) {
        this.handler = handler2;
        this.surfaceListener = surfaceListener2;
        this.textureIds = new int[1];
    }

    /**
     * These steps must run in this order: the config comes from the display, the context needs
     * both, and the context must be current before glGenTextures can create the texture that the
     * SurfaceTexture is built on. The same secure value reaches context and surface creation, so
     * mode 1 pairs the longer context attribute list with no surface.
     */
    public final void init(int secure) throws GlUtil.GlException {
        this.eglDisplay = getEglDisplay();
        EGLConfig eglConfig = chooseEglConfig(this.eglDisplay);
        EGLContext createEglContext = createEglContext(this.eglDisplay, eglConfig, secure);
        this.eglContext = createEglContext;
        this.eglSurface = createEglSurface(this.eglDisplay, eglConfig, createEglContext, secure);
        generateTexture(this.textureIds);
        this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    public final void release() {
        // Pending posts are removed first so that a queued run cannot call updateTexImage on a
        // texture that is being released.
        this.handler.removeCallbacks(this);
        try {
            SurfaceTexture surfaceTexture2 = this.surfaceTexture;
            if (surfaceTexture2 != null) {
                surfaceTexture2.release();
                GLES20.glDeleteTextures(1, this.textureIds, 0);
            }
        } finally {
            // The finally block tears EGL down even if releasing the texture throws. Each step
            // checks its handle, so a release after a failed or skipped init undoes only what init
            // reached.
            EGLDisplay eGLDisplay = this.eglDisplay;
            if (eGLDisplay != null && !eGLDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                // The context is detached from this thread before its surface and the context
                // itself are destroyed.
                EGL14.eglMakeCurrent(this.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGLSurface eGLSurface = this.eglSurface;
            if (!(eGLSurface == null || eGLSurface.equals(EGL14.EGL_NO_SURFACE))) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }
            if (this.eglContext != null) {
                EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            }
            if (Util.SDK_INT >= 19) {
                EGL14.eglReleaseThread();
            }
            EGLDisplay eGLDisplay2 = this.eglDisplay;
            if (eGLDisplay2 != null && !eGLDisplay2.equals(EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglTerminate(this.eglDisplay);
            }
            // Once these fields are cleared, a second call skips everything except removeCallbacks
            // and eglReleaseThread.
            this.eglDisplay = null;
            this.eglContext = null;
            this.eglSurface = null;
            this.surfaceTexture = null;
        }
    }

    public final SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        // Frames can be signalled on another thread. Posting this object moves the texture update
        // onto the handler's thread.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        // updateTexImage needs the texture's context current on the calling thread, so this works
        // only when the handler runs on the thread that called init. A RuntimeException from it is
        // dropped, and later frames still post new runs.
        onFrameUpdated();
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        if (surfaceTexture2 != null) {
            try {
                surfaceTexture2.updateTexImage();
            } catch (RuntimeException unused) {
            }
        }
    }

    private static EGLDisplay getEglDisplay() throws GlUtil.GlException {
        EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
        GlUtil.checkGlException(eglGetDisplay != null, "eglGetDisplay failed");
        int[] iArr = new int[2];
        // eglInitialize writes the major and minor version into slots 0 and 1 of a single array.
        // Neither value is read afterwards.
        GlUtil.checkGlException(EGL14.eglInitialize(eglGetDisplay, iArr, 0, iArr, 1), "eglInitialize failed");
        return eglGetDisplay;
    }

    private static EGLConfig chooseEglConfig(EGLDisplay eglDisplay2) throws GlUtil.GlException {
        EGLConfig[] eGLConfigArr = new EGLConfig[1];
        int[] iArr = new int[1];
        // At most one matching config is requested. The check fails unless the call succeeds,
        // reports at least one match and fills the slot.
        boolean eglChooseConfig = EGL14.eglChooseConfig(eglDisplay2, CONFIG_ATTRIBS, 0, eGLConfigArr, 0, 1, iArr, 0);
        GlUtil.checkGlException(eglChooseConfig && iArr[0] > 0 && eGLConfigArr[0] != null, Util.formatInvariant("eglChooseConfig failed: success=%b, numConfigs[0]=%d, configs[0]=%s", Boolean.valueOf(eglChooseConfig), Integer.valueOf(iArr[0]), eGLConfigArr[0]));
        return eGLConfigArr[0];
    }

    private static EGLContext createEglContext(EGLDisplay eglDisplay2, EGLConfig eglConfig, int secure) throws GlUtil.GlException {
        int[] iArr;
        // Only mode 0 takes the short list. Any other value, including 2, uses the list with the
        // extra pair.
        if (secure == 0) {
            iArr = new int[]{12440, 2, 12344};
        } else {
            // Also requests protected content.
            iArr = new int[]{12440, 2, 12992, 1, 12344};
        }
        EGLContext eglCreateContext = EGL14.eglCreateContext(eglDisplay2, eglConfig, EGL14.EGL_NO_CONTEXT, iArr, 0);
        GlUtil.checkGlException(eglCreateContext != null, "eglCreateContext failed");
        return eglCreateContext;
    }

    private static EGLSurface createEglSurface(EGLDisplay eglDisplay2, EGLConfig eglConfig, EGLContext context, int secure) throws GlUtil.GlException {
        EGLSurface eGLSurface;
        // Mode 1 makes the context current without a surface; otherwise a 1x1 pbuffer is used,
        // protected in mode 2.
        if (secure == 1) {
            eGLSurface = EGL14.EGL_NO_SURFACE;
        } else {
            EGLSurface eglCreatePbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay2, eglConfig, secure == 2 ? new int[]{12375, 1, 12374, 1, 12992, 1, 12344} : new int[]{12375, 1, 12374, 1, 12344}, 0);
            GlUtil.checkGlException(eglCreatePbufferSurface != null, "eglCreatePbufferSurface failed");
            eGLSurface = eglCreatePbufferSurface;
        }
        // Making the context current binds it to the calling thread. That is what lets the
        // glGenTextures in init, and later GL calls on the same thread, work.
        GlUtil.checkGlException(EGL14.eglMakeCurrent(eglDisplay2, eGLSurface, eGLSurface, context), "eglMakeCurrent failed");
        return eGLSurface;
    }

    private static void generateTexture(int[] textureId) throws GlUtil.GlException {
        GLES20.glGenTextures(1, textureId, 0);
        // checkGlError turns any GL error pending after generation into a GlException.
        GlUtil.checkGlError();
    }
}
