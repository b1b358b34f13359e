/*
 * Drives a scan screen made of a camera preview, a crosshair overlay, an optional embedded web
 * view and an optional QR code panel. The screen is configured from the nav document's data
 * source. bindScanView reads that data source once to hide the crosshair, build, size and place
 * the web view, and start loading the QR code. Other methods then toggle those views as the screen
 * changes. OpenCameraTask swaps in a fresh preview view, opens the camera, sizes the preview to
 * the container and reveals it with a circular animation. All of these share the view references
 * held in ScanViews, so bindScanView must run before the web view methods have anything to act on.
 */
package app;

import android.animation.Animator;
import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirero.android.fragments.ActivateScanFragment;
import com.prirero.android.fragments.AlertDialogFragment;
import com.prirero.android.fragments.ScanNavFragment;
import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.navdoc.WebViewNavDoc;
import com.prirero.android.utils.RenderValues;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.Localizer;
import common.Logger;
import common.TemplateRenderer;
import common.TrHelper;
import o.BackgroundTask;
import o.CameraPreviewView;
import o.CameraProvider;
import o.NavDocWebView;
import util.ViewUtils;

public final class ScanCompanion extends NavBarController<WebViewNavDoc, ScanNavFragment> {
    /**
     * Static, so one provider obtained at class load is shared by every instance; it is used only
     * to build the web view.
     */
    private static CameraProvider cameraProvider = CameraProvider.getInstance();
    /**
     * Set only from the data source's "hide_crosshair" flag in bindScanView. A missing or
     * unconvertible value leaves it false.
     */
    public boolean crosshairHidden;
    protected Context context;
    protected ScanViews views;

    public ScanCompanion(ScanNavFragment fragment, WebViewNavDoc doc, View view) {
        super(fragment, doc, view);
        this.views = new ScanViews(view);
        this.context = getFragment().getActivity();
    }

    @Override
    public final void applyTheme() {
        // The base class still runs; this override only adds a warning log.
        super.applyTheme();
        Logger.warn(TAG, "Trying to use theming, but expected no theming for : " + getClass().getSimpleName());
    }

    @Override
    public final void refresh() {
        super.refresh();
    }

    /**
     * The activation fragment gets only a translated caption. Every other fragment gets crosshair,
     * web view and QR setup, in that order, each driven by the current data source.
     */
    public final void bindScanView() {
        if (getFragment() instanceof ActivateScanFragment) {
            this.views.scanText.setText(Localizer.translate("instantiation.scan.text"));
        } else {
            DataSource dataSource = navDoc.getDataSource();
            if (!(dataSource == null || dataSource.getCamera() == null)) {
                Boolean b = CouchTyper.toBoolean(dataSource.getCamera().get("hide_crosshair"));
                // CouchTyper may return null for a value it cannot read as a boolean, which is
                // treated as "show the crosshair". A false value never re-shows a crosshair
                // already hidden.
                this.crosshairHidden = b != null ? b.booleanValue() : false;
                if (this.crosshairHidden) {
                    this.views.crosshairs.setVisibility(8);
                }
            }
            if (!(getFragment() instanceof ActivateScanFragment)) {
                dataSource = navDoc.getDataSource();
                // Labelled so that a failed web view creation can jump straight to the QR setup
                // below. The container is then left as the layout declared it.
                webViewSetup:
                if (dataSource == null || !dataSource.hasWebview()) {
                    this.views.webviewContainer.setVisibility(8);
                } else {
                    String webviewSource = dataSource.getWebviewSource();
                    RenderValues renderValues = new RenderValues();
                    // The source and every header key and value are rendered against the same
                    // RenderValues instance.
                    webviewSource = TemplateRenderer.render(webviewSource, renderValues);
                    Map<String, Object> webviewHeaders = dataSource.getWebviewHeaders();
                    Map<String, String> headers;
                    if (webviewHeaders != null) {
                        headers = new HashMap<>(webviewHeaders.size());
                        for (Map.Entry<String, Object> entry : webviewHeaders.entrySet()) {
                            // Values pass through String.valueOf, so a null value becomes the text
                            // "null". Two keys that render to the same text collapse into one
                            // entry, and the later one in iteration order wins.
                            headers.put(TemplateRenderer.render(entry.getKey(), renderValues), TemplateRenderer.render(String.valueOf(entry.getValue()), renderValues));
                        }
                    } else {
                        headers = null;
                    }
                    try {
                        // The container id is handed to the provider, which builds the web view
                        // for the current activity and honours the document's no-cache flag.
                        this.views.webView = cameraProvider.createWebView(getFragment().getActivity(), webviewSource, headers, navDoc.isNoCache(), com.prirero.wipo.R.id.scan_webview_container);
                    } catch (RuntimeException e) {
                        // Without a web view the rest of its setup is skipped
                        break webViewSetup;
                    }
                    // A phone-specific height takes precedence over the general one. Only a "pt"
                    // or "%" suffix is understood; any other form leaves the layout height
                    // untouched.
                    String webviewHeight = dataSource.getWebviewHeightPhone();
                    if (webviewHeight == null) {
                        webviewHeight = dataSource.getWebviewHeight();
                    }
                    if (webviewHeight != null) {
                        webviewHeight = webviewHeight.trim();
                        if (webviewHeight.endsWith("pt")) {
                            // For example "12pt" is cut to "12", parsed to 12.0 and converted to
                            // pixels. A number that cannot be parsed changes nothing.
                            Number points = CouchTyper.toFloat(webviewHeight.substring(0, webviewHeight.length() - 2));
                            if (points != null) {
                                ViewGroup.LayoutParams layoutParams = this.views.webviewContainer.getLayoutParams();
                                layoutParams.height = (int) ScreenUtils.ptToPx(points.floatValue());
                                this.views.webviewContainer.setLayoutParams(layoutParams);
                            }
                        } else if (webviewHeight.endsWith("%")) {
                            Float percent = CouchTyper.toFloat(webviewHeight.substring(0, webviewHeight.length() - 1));
                            if (percent != null) {
                                // The height is a share of the container's height once that is known
                                ViewUtils.onHeightMeasured(this.views.container, height -> {
                                    // For example "50%" with a measured container height of 1000
                                    // gives 1000 * 0.5 = 500 px. The fraction is computed before
                                    // the multiplication and the result is truncated.
                                    int percentHeight = (int) (height * (percent.floatValue() / 100.0F));
                                    ViewGroup.LayoutParams layoutParams1 = this.views.webviewContainer.getLayoutParams();
                                    layoutParams1.height = percentHeight;
                                    this.views.webviewContainer.setLayoutParams(layoutParams1);
                                });
                            }
                        }
                    }
                    String webviewPosition = dataSource.getWebviewPosition();
                    // The match is case-insensitive. Removing and re-adding makes the container
                    // the last child, and the top-alignment rule is swapped for a bottom-alignment
                    // rule.
                    if (webviewPosition != null && webviewPosition.equalsIgnoreCase("bottom")) {
                        ((ViewGroup) this.views.rootView).removeView(this.views.webviewContainer);
                        ((ViewGroup) this.views.rootView).addView(this.views.webviewContainer);
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.views.webviewContainer.getLayoutParams();
                        // Rule 10 is ALIGN_PARENT_TOP and rule 12 is ALIGN_PARENT_BOTTOM in
                        // RelativeLayout.
                        layoutParams2.removeRule(10);
                        layoutParams2.addRule(12);
                        this.views.webviewContainer.setLayoutParams(layoutParams2);
                    }
                    Object obj = navDoc.getDataSource().getWebview().get("scroll_enabled");
                    // Scrolling stays enabled only when "scroll_enabled" converts to TRUE. An
                    // absent or false value removes the scroll bars and installs the touch
                    // blocker.
                    if (!(obj != null && Boolean.TRUE.equals(CouchTyper.toBoolean(obj)))) {
                        this.views.webView.setVerticalScrollBarEnabled(false);
                        this.views.webView.setHorizontalScrollBarEnabled(false);
                        this.views.webView.setOnTouchListener(new ScrollBlockingTouchListener());
                    }
                    // The view is attached only after its size, position and scroll settings are
                    // applied, and then made visible (0 is VISIBLE).
                    this.views.webviewContainer.addView(this.views.webView);
                    this.views.webviewContainer.setVisibility(0);
                }
                DataSource dataSource2 = navDoc.getDataSource();
                // With no QR code configured, the panel is hidden and the method ends without
                // starting the load task.
                if (dataSource2 == null || !dataSource2.hasQRCode()) {
                    this.views.qrContainer.setVisibility(8);
                    return;
                }
                // Tap handlers for enlarging and dismissing the QR code are added only on phones,
                // though the code is loaded on every device.
                if (ScreenUtils.isPhone(getFragment().getActivity())) {
                    this.views.qrCodeImage.setOnClickListener(new QrCodeClickListener(this));
                    this.views.qrCodeScreenImage.setOnClickListener(new QrCodeScreenClickListener(this));
                }
                // The task receives the data source already read here rather than re-reading it
                // from the document.
                new QrCodeTask(this, dataSource2).execute(new Void[0]);
            }
        }
    }

    @Override
    public final NavBarController.ViewHolder getViewHolder() {
        return this.views;
    }

    /**
     * Re-enables JavaScript and installs the document's lifecycle scripts. If the page has already
     * loaded, the appear scripts run at once.
     */
    public final void resumeWebView() {
        if (this.views.webView != null) {
            this.views.webView.getSettings().setJavaScriptEnabled(true);
            String onLoadJs = navDoc.getOnLoadJs();
            String willAppearJs = navDoc.getWillAppearJs();
            String didAppearJs = navDoc.getDidAppearJs();
            this.views.webView.setOnLoadJs(onLoadJs);
            this.views.webView.setWillAppearJs(willAppearJs);
            this.views.webView.setDidAppearJs(didAppearJs);
            if (this.views.webView.isPageLoaded()) {
                this.views.webView.runAppearJs();
            }
        }
    }

    /**
     * Mirror of resumeWebView: JavaScript is switched off, then the will-disappear script runs and
     * then the did-disappear one, each only when the document defines it.
     */
    public final void pauseWebView() {
        if (this.views.webView != null) {
            this.views.webView.getSettings().setJavaScriptEnabled(false);
            String willDisappearJs = navDoc.getWillDisappearJs();
            String didDisappearJs = navDoc.getDidDisappearJs();
            if (willDisappearJs != null) {
                this.views.webView.runJs(willDisappearJs);
            }
            if (didDisappearJs != null) {
                this.views.webView.runJs(didDisappearJs);
            }
        }
    }

    public final void hideCrosshair() {
        this.views.crosshairs.setVisibility(8);
    }

    public final void showCrosshair() {
        this.views.crosshairs.setVisibility(0);
    }

    /**
     * The colour text is parsed with a green fallback and the duration with 5 as CouchTyper's
     * fallback. After repainting, a message is queued for the crosshair's resetHandler.
     */
    public final void animateCrosshair(String str, Object obj) {
        // Falls back to opaque green
        int color = getColorParser().parseColor(str, 0xFF00FF00);
        long seconds = CouchTyper.toLong(obj, 5L);
        CrosshairView crosshairs = this.views.crosshairs;
        crosshairs.paint.setColor(color);
        crosshairs.invalidate();
        // For example obj = 3 schedules message 0 after TimeUnit converts 3 s to 3000 ms; an
        // unreadable obj schedules it after 5000 ms.
        crosshairs.resetHandler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(seconds));
    }

    /**
     * Title and message come from translate(), while the button label comes from the injected
     * TrHelper. The dialog is shown on the parent fragment manager under the tag "nocamera".
     */
    public final void showNoCameraDialog() {
        TrHelper strings = Injection.provideTrHelper();
        String title = translate("camera.required");
        String message = translate("camera.scan_requires_camera");
        String ok = strings.get("general.ok");
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setTitle(title);
        alertDialogFragment.setMessage(message);
        alertDialogFragment.setSingleButton(ok);
        alertDialogFragment.show(getFragment().getParentFragmentManager(), "nocamera");
    }

    /**
     * Safe to call before any preview exists; the null check makes it a no-op then.
     */
    public final void releaseCamera() {
        if (this.views.cameraPreview != null) {
            this.views.cameraPreview.releaseCamera();
        }
    }

    public final NavDocWebView getWebView() {
        return this.views.webView;
    }

    /**
     * Registers a one-shot callback, so each delivery needs another call to this method for the
     * next frame.
     */
    public final void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        if (this.views.cameraPreview != null) {
            this.views.cameraPreview.setOneShotPreviewCallback(previewCallback);
        }
    }

    public final void setCameraContainerVisible(boolean z) {
        this.views.cameraContainer.setVisibility(z ? 0 : 8);
    }

    public final void setWebViewListener(NavDocWebView.WebViewUrlListener listener) {
        if (this.views.webView != null) {
            this.views.webView.setOnUrlRequestedListener(listener);
        }
    }

    public final void activateWebView() {
        if (this.views.webView != null) {
            this.views.webView.setActive(true);
        }
    }

    public final void deactivateWebView() {
        if (this.views.webView != null) {
            this.views.webView.setActive(false);
        }
    }

    /**
     * Brings the camera back and hides the full-screen QR panel, undoing toggleQrCode's panel
     * display.
     */
    final void showCameraContainer() {
        this.views.cameraContainer.setVisibility(0);
        this.views.qrContainerScreen.setVisibility(8);
    }

    /**
     * Flips the camera container between GONE (8) and VISIBLE (0). For example a visible camera
     * becomes GONE while the full-screen QR panel is shown; calling again brings the camera back
     * and leaves the panel visible.
     */
    final void toggleQrCode() {
        boolean z = this.views.cameraContainer.getVisibility() != 8;
        this.views.cameraContainer.setVisibility(z ? 8 : 0);
        this.views.qrContainerScreen.setVisibility(0);
    }

    // True for ACTION_MOVE events
    static boolean isMoveEvent(MotionEvent event) {
        return event.getAction() == 2;
    }

    // Shrinks the view with a circular reveal towards its centre
    static void hidePreviewAnimated(ScanCompanion companion, View view) {
        if (view != null) {
            HidePreviewListener listener = new HidePreviewListener(companion, view);
            // createCircularReveal throws IllegalStateException when the view cannot animate, for
            // instance if it is detached. That case is logged and the view is left as it was.
            try {
                Animator animator = ViewAnimationUtils.createCircularReveal(view,
                        (view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2,
                        Math.max(view.getWidth(), view.getHeight()), 0.0F);
                // The hide takes 600 ms and the reveal 400 ms. The listener receives the animation
                // end for this companion and view.
                animator.setDuration(600L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(listener);
                animator.start();
            } catch (IllegalStateException e) {
                Logger.error(TAG, "Unable to start animation", e);
            }
        }
    }

    // Grows the view from its centre, or just shows it when it is not attached yet
    static void revealPreviewAnimated(ScanCompanion companion, View view) {
        if (view != null) {
            try {
                int centerX = (view.getLeft() + view.getRight()) / 2;
                int centerY = (view.getTop() + view.getBottom()) / 2;
                int radius = Math.max(view.getWidth(), view.getHeight());
                RevealPreviewListener listener = new RevealPreviewListener(companion, view);
                // A detached view cannot run a circular reveal, so it is simply made visible and
                // the listener is never attached.
                if (view.isAttachedToWindow()) {
                    Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0F, radius);
                    animator.setDuration(400L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addListener(listener);
                    animator.start();
                    return;
                }
                view.setVisibility(0);
            } catch (IllegalStateException e) {
                Logger.error(TAG, "Unable to start animation", e);
            }
        }
    }

    /**
     * Must start with onPreExecute, which puts a brand-new preview view in place. doInBackground
     * then opens the camera on that view, and onSuccess attaches and reveals it.
     */
    public final class OpenCameraTask extends BackgroundTask {
        /**
         * Left null when the size cannot be computed, which onSuccess reports to the user with a
         * toast.
         */
        private Camera.Size previewSize;
        private ScanCompanion outer;

        private OpenCameraTask() {
            this.outer = ScanCompanion.this;
        }

        /**
         * The byte argument is ignored and only selects this public constructor.
         */
        public OpenCameraTask(byte b) {
            this();
        }

        @Override
        public final void onPreExecute() {
            // An existing preview is animated away and its camera released before it is replaced,
            // so two views never hold the camera at once.
            if (this.outer.views.cameraPreview != null) {
                ScanCompanion.hidePreviewAnimated(this.outer, this.outer.views.cameraPreview);
                this.outer.releaseCamera();
            }
            this.outer.showLoading();
            if (this.outer.views.cameraContainer != null) {
                this.outer.views.cameraContainer.removeView(this.outer.views.cameraPreview);
                // The new view starts with MATCH_PARENT (-1) in both directions. onSuccess later
                // replaces this with the computed preview size.
                this.outer.views.cameraPreview = new CameraPreviewView(this.outer.context, null);
                this.outer.views.cameraPreview.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
            }
        }

        @Override
        public final void doInBackground() throws Exception {
            CameraPreviewView cameraPreview = this.outer.views.cameraPreview;
            // Opens the camera at the index the new view carries. The preview size is then fitted
            // to the container's measured width and height, so the container must already have
            // been laid out.
            cameraPreview.openCamera(cameraPreview.cameraIndex);
            this.previewSize = this.outer.views.cameraPreview.computePreviewSize(this.outer.views.cameraContainer.getMeasuredWidth(), this.outer.views.cameraContainer.getMeasuredHeight());
            // Message 1 asks the preview host to reschedule preview handling now that a camera is
            // open.
            this.outer.getPreviewHost().getReschedulePreviewHandler().sendEmptyMessage(1);
        }

        @Override
        public final void onSuccess() {
            // A null activity means the fragment has been detached, so nothing is attached or
            // shown.
            if (this.outer.getFragment().getActivity() != null) {
                if (this.previewSize == null) {
                    Toast.makeText(this.outer.context, "Impossible to open the camera, please try again!", 0).show();
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.previewSize.width, this.previewSize.height);
                this.outer.views.cameraPreview.setLayoutParams(layoutParams);
                // Kept INVISIBLE (4) so it occupies its final size and can be measured. This lets
                // the circular reveal start from a laid-out view.
                this.outer.views.cameraPreview.setVisibility(4);
                if (this.outer.views.cameraPreview.getParent() != null) {
                    ((ViewGroup) this.outer.views.cameraPreview.getParent()).removeView(this.outer.views.cameraPreview);
                }
                // Any previous parent is removed first, because a view can have only one parent.
                // Index 0 puts the preview under the container's other children, such as the
                // crosshair.
                this.outer.views.cameraContainer.addView(this.outer.views.cameraPreview, 0);
                // The 100 ms delay gives the newly added view a layout pass before the loading bar
                // is hidden and the reveal starts.
                this.outer.views.cameraPreview.postDelayed(() -> {
                    if (this.outer.getViewHolder().loadingProgressBar != null) {
                        this.outer.getViewHolder().loadingProgressBar.setVisibility(8);
                    }
                    ScanCompanion.revealPreviewAnimated(this.outer, this.outer.views.cameraPreview);
                }, 100L);
            }
        }
    }

    /**
     * Holds the scan layout's views. Only cameraPreview and webView are mutable, because
     * OpenCameraTask replaces the former and bindScanView creates the latter.
     */
    public static final class ScanViews extends NavBarController.ViewHolder {
        public final ViewGroup cameraContainer;
        public CameraPreviewView cameraPreview;
        public final ViewGroup container;
        public final CrosshairView crosshairs;
        public final ImageView qrCodeImage;
        public final ImageView qrCodeScreenImage;
        public final ViewGroup qrContainer;
        public final ViewGroup qrContainerScreen;
        public final View rootView;
        public final TextView scanText;
        public final ViewGroup webviewContainer;
        public NavDocWebView webView;

        public ScanViews(View view) {
            super(view);
            this.container = (ViewGroup) view.findViewById(com.pspdfkit.R.id.container);
            this.cameraContainer = (ViewGroup) view.findViewById(com.prirero.wipo.R.id.camera_container);
            this.crosshairs = (CrosshairView) view.findViewById(com.prirero.wipo.R.id.camera_crosshairs);
            this.rootView = view;
            this.qrCodeImage = (ImageView) view.findViewById(com.prirero.wipo.R.id.image_qr_code);
            this.qrCodeScreenImage = (ImageView) view.findViewById(com.prirero.wipo.R.id.image_qr_code_screen);
            this.qrContainer = (ViewGroup) view.findViewById(com.prirero.wipo.R.id.qr_container);
            this.qrContainerScreen = (ViewGroup) view.findViewById(com.prirero.wipo.R.id.qr_container_screen);
            this.webviewContainer = (ViewGroup) view.findViewById(com.prirero.wipo.R.id.scan_webview_container);
            this.scanText = (TextView) view.findViewById(com.prirero.wipo.R.id.scan_text);
        }
    }
}
