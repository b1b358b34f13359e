/*
 * Shows one media item full screen, choosing the view from the MediaUri in the launching intent.
 * onStart builds either a MediaWebView for web or YouTube content, or a MediaGalleryView filled
 * from a JSON manifest, and places it under the loading indicator. The views report back through
 * the MediaViewListener callbacks: ready content hides the progress bar, while failed content or
 * an unsupported type ends the activity.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pspdfkit.R;
import com.pspdfkit.internal.jq;
import com.pspdfkit.media.MediaUri;
import com.pspdfkit.utils.PdfLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public class MediaDialogActivity extends Activity implements MediaViewListener {

    /**
     * Read from the intent in onCreate; onStart uses it without a null check, so the launching
     * intent must carry it.
     */
    private MediaUri mediaUri;

    private RelativeLayout rootLayout;

    private ProgressBar loadingProgress;

    /**
     * Null until onStart builds a view, and again after onDestroy.
     */
    private View mediaView;

    /**
     * False when the intent lacks the extra, which makes YouTube items close the activity.
     */
    private boolean videoPlaybackEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pspdf__media_dialog);

        mediaUri = getIntent().getParcelableExtra("");
        videoPlaybackEnabled = getIntent().getBooleanExtra("PSPDFKit.VideoPlaybackEnabled", false);

        rootLayout = findViewById(R.id.pspdf__media_dialog_root);
        loadingProgress = findViewById(R.id.pspdf__loading_progress);
    }

    @Override
    protected void onDestroy() {
        // A WebView holds its own resources until destroy is called, so it is torn down before the
        // activity goes away.
        if (mediaView instanceof MediaWebView) {
            ((MediaWebView) mediaView).destroy();
        }
        mediaView = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The media view is built on the first start only; returning to the activity keeps it.
        if (mediaView != null) {
            return;
        }

        switch (mediaUri.native_onBookmarkMouseUpEvent) {
            case VIDEO_YOUTUBE:
                if (!videoPlaybackEnabled) {
                    finish();
                    return;
                }
            // With playback enabled, the YouTube case has no break and continues here, so both
            // kinds load through the same web view.
            case WEB:
                try {
                    MediaWebView webView = new MediaWebView(MediaDialogActivity.this);
                    final String url = mediaUri.findIgnoreUnknownProperties.startsWith("http://") || mediaUri.findIgnoreUnknownProperties.startsWith("https://")
                            ? mediaUri.findIgnoreUnknownProperties
                            : "http://" + mediaUri.findIgnoreUnknownProperties;
                    webView.loadUrl(url);
                    webView.setMediaViewListener(this);
                    mediaView = webView;
                } catch (Throwable t) {
                    // Any failure while creating or loading the web view, errors included, is
                    // logged and closes the activity instead of crashing it.
                    final String logMessage = "Can't initialize WebView for media display.";
                    PdfLog.w("PSPDFKit.ActionResolver", t, logMessage);
                    finish();
                    return;
                }
                break;
            case GALLERY:
                MediaGalleryView galleryView = new MediaGalleryView(this);
                galleryView.setMediaViewListener(this);
                final String mediaUrl = mediaUri.findIgnoreUnknownProperties;

                InputStream fis = null;
                try {
                    // Create input stream.
                    if (mediaUrl.startsWith("localhost/")) {
                        // Open file from assets.
                        fis = galleryView.context.getAssets().open(mediaUrl.replace("localhost/", ""));
                    } else if (mediaUrl.startsWith("file://")) {
                        // Open file from local storage.
                        Uri galleryUri = Uri.parse(mediaUrl);
                        String galleryUriPath = galleryUri.getPath();
                        if (galleryUriPath != null) {
                            File galleryAppData = new File(galleryUriPath);
                            fis = new FileInputStream(galleryAppData);
                        }
                    }

                    if (fis != null) {
                        // Read manifest and process.
                        String manifestString;
                        // Decoded as UTF-8; readLine strips line terminators, so the lines are
                        // joined with no separators.
                        BufferedReader br = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
                        java.lang.StringBuilder sb = new java.lang.StringBuilder();
                        String line = br.readLine();
                        while (line != null) {
                            sb.append(line);
                            line = br.readLine();
                        }
                        manifestString = sb.toString();
                        br.close();

                        galleryView.setAdapter(galleryView.new GalleryAdapter(MediaGalleryView.parseGalleryItems(manifestString)));
                        // With this activity as the listener, onContentReady hides the progress
                        // bar and onContentError finishes the activity.
                        if (galleryView.mediaViewListener != null) {
                            galleryView.mediaViewListener.onContentReady();
                        }
                    } else {
                        if (galleryView.mediaViewListener != null) {
                            galleryView.mediaViewListener.onContentError();
                        }
                    }
                } catch (IOException | JSONException e) {
                    if (galleryView.mediaViewListener != null) {
                        galleryView.mediaViewListener.onContentError();
                    }
                } finally {
                    jq.a(fis);
                }
                mediaView = galleryView;
                break;
            default:
                finish();
                return;
        }

        if (mediaView != null) {
            // Index 0 makes the view draw first, so the root's other children, such as the loading
            // indicator, stay on top.
            mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            rootLayout.addView(mediaView, 0);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onContentError() {
        finish();
    }

    @Override
    public void onContentReady() {
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
