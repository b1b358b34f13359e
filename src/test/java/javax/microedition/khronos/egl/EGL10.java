package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL 1.0 interface on the host, with the members the app calls: the
 * framework's one makes its no-context constant through the native GL binding when it loads, which
 * the host lacks. Its "none" values are null here.
 */
public interface EGL10 extends EGL {
    int EGL_NONE = 12344;
    int EGL_HEIGHT = 12374;
    int EGL_WIDTH = 12375;
    Object EGL_DEFAULT_DISPLAY = null;
    EGLContext EGL_NO_CONTEXT = null;
    EGLSurface EGL_NO_SURFACE = null;

    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList);

    EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList);

    boolean eglDestroyContext(EGLDisplay display, EGLContext context);

    boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

    boolean eglTerminate(EGLDisplay display);
}
