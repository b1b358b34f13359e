/*
 * Binds feed post images and post text to views, and routes taps to the fullscreen image screen,
 * the player or a custom tab. showPostImage packs its arguments into an array that dispatch
 * unpacks by position. dispatch resets the ImageView, hides the container when there is nothing to
 * show, sets a dimension ratio and starts the load, and the load callback may refine that ratio
 * before installing a click listener that calls openPlayer or openFullscreenImage. linkifyText
 * rebuilds a TextView's text with detected links restyled plus per-link styling from LinkedText,
 * then attaches the shared ClickableLinkMovement. Several methods update the static counters
 * stateA/stateB as they run.
 */
package com.prirero.android.helpers;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.di.PictureInPictureActivities;
import com.prirero.android.fragments.feed.FullscreenImageFragment;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.LinkedText;
import com.prirero.android.ui.player.PlayerFragment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ImageLoader;
import app.Injection;
import common.ErrorReporter;
import o.ReflectionCache;
import o.ScrambleState;
import shared.CustomTabArguments;
import util.ViewExtensionsKt;

public final class FeedHelper {
    /**
     * Byte table read by unscrambleName, starting at index start+5 and moving forward one entry
     * per output byte.
     */
    private static final byte[] scrambleTable = {};
    private static final int scrambleKeyLength = 33;
    /**
     * Counters kept in 0..127 by the modulo steps in decryptString; spanCounterA is written from
     * spanCounterB and spanCounterB from spanCounterA.
     */
    private static int spanCounterA = 0;
    private static int spanCounterB = 1;
    /**
     * Counters kept in 0..127; each navigation and fade method updates them, and openPlayer uses
     * the parity of stateA+83 to choose its view-count flag.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Key values that decryptString masks with one shared 64-bit constant and XORs into every
     * output character.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;

    static {
        // Assigned once when the class initializes, so they are set before any static method can
        // call decryptString.
        keyLong = 8747327347119024345L;
        keyInt = -1207046579;
        keyChar = '\ue8d9';
    }

    // Decodes an obfuscated string into out[0]; the helper methods it needs are looked up by reflection and cached.
    private static void decryptString(char[] cipher, int shift, char[] keyB, char[] keyA, char xorKey, Object[] out) {
        // The whole body is wrapped so that any throwable from the reflective calls, checked or
        // not, leaves through rethrow without a throws clause.
        try {
            int zero = 2 % 2;
            ScrambleState state = new ScrambleState();
            int lenA = keyA.length;
            char[] k1 = new char[lenA];
            int lenB = keyB.length;
            char[] k2 = new char[lenB];
            // Works on copies, so the edits to k1[0] and k2[2] and the per-character writes below
            // never change the caller's arrays.
            System.arraycopy(keyA, 0, k1, 0, lenA);
            System.arraycopy(keyB, 0, k2, 0, lenB);
            k1[0] = (char) (k1[0] ^ xorKey);
            k2[2] = (char) (k2[2] + shift);
            int len2 = cipher.length;
            char[] result = new char[len2];
            // state.index is the loop cursor and the output position; the reflected helpers
            // receive state and can read it and write prevChar.
            state.index = 0;
            while (state.index < len2) {
                int nextCounter = spanCounterB + 97;
                spanCounterA = nextCounter % 128;
                int guard2 = nextCounter % 2;

                int first;
                int second;
                try {
                    Object[] args1 = {state};
                    // Each reflected Method is looked up once under a fixed integer key in
                    // ReflectionCache.methods and reused on later iterations and later calls.
                    Object method1 = ReflectionCache.methods.get(213154479);
                    if (method1 == null) {
                        // The arguments for ReflectionCache.loadClass are computed from platform
                        // calls when the lookup first runs.
                        int mask = 31 - ((byte) KeyEvent.getModifierMetaStateMask());
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float sample = AudioTrack.getMinVolume();
                        int keyCode = ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1);
                        int charWidth = (sample > 0.0f ? 1 : (sample == 0.0f ? 0 : -1)) + 50;
                        Class cls1 = (Class) ReflectionCache.loadClass(mask, (char) keyCode, charWidth);
                        method1 = cls1.getMethod("", Object.class);
                        ReflectionCache.methods.put(213154479, method1);
                    }
                    // The first helper's result is used as an index into k2, and the second
                    // helper's result as an index into k1 and k2.
                    first = (Integer) ((Method) method1).invoke(null, args1);
                    Object[] args2 = {state};
                    Object method2 = ReflectionCache.methods.get(1756921622);
                    if (method2 == null) {
                        int charCode = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
                        int length = 49924 - (KeyEvent.getMaxKeyCode() >> 16);
                        int width = Color.alpha(0) + 442;
                        Class cls2 = (Class) ReflectionCache.loadClass(charCode, (char) length, width);
                        byte scrambled = -1;
                        byte b2 = (byte) (scrambled + 1);
                        Object[] nameOut = new Object[1];
                        unscrambleName(scrambled, b2, (byte) (b2 + 3), nameOut);
                        method2 = cls2.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methods.put(1756921622, method2);
                    }
                    second = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable t) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // throwing its cause surfaces the helper's own exception instead of the
                    // wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // k1 is read cyclically by the position modulo 4, so positions 1 and 5 both read
                // k1[1]; k1 therefore needs at least four elements once the loop runs.
                int n12 = k1[state.index % 4] * 32718;
                char c1 = k2[first];
                try {
                    Object[] args13 = new Object[3];
                    args13[2] = Integer.valueOf((int) c1);
                    args13[1] = Integer.valueOf(n12);
                    args13[0] = state;
                    // The three-argument helper gets state plus two ints and its return value is
                    // ignored; it can act only through state, such as the prevChar read below.
                    Object invoked2 = ReflectionCache.methods.get(-241653513);
                    if (invoked2 == null) {
                        int gravity = Gravity.getAbsoluteGravity(0, 0) + 20;
                        int size = View.resolveSize(0, 0) + 58154;
                        int width2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1029;
                        Class cls3 = (Class) ReflectionCache.loadClass(gravity, (char) size, width2);
                        byte scrambled2 = -1;
                        byte b22 = (byte) (scrambled2 + 1);
                        Object[] nameOut2 = new Object[1];
                        unscrambleName(scrambled2, b22, (byte) b22, nameOut2);
                        invoked2 = cls3.getMethod((String) nameOut2[0], Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(-241653513, invoked2);
                    }
                    ((Method) invoked2).invoke(null, args13);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int n21 = k1[second] * 32718;
                char c2 = k2[first];
                char rem;
                try {
                    Object[] args22 = new Object[2];
                    args22[1] = Integer.valueOf((int) c2);
                    args22[0] = Integer.valueOf(n21);
                    Object invoked3 = ReflectionCache.methods.get(824004930);
                    if (invoked3 == null) {
                        int slop = (ViewConfiguration.getTouchSlop() >> 8) + 9;
                        float length2 = PointF.length(0.0f, 0.0f);
                        long realtime = SystemClock.elapsedRealtime();
                        char c22 = (char) (length2 > 0.0f ? 1 : (length2 == 0.0f ? 0 : -1));
                        int alpha = (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)) + 210;
                        Class cls22 = (Class) ReflectionCache.loadClass(slop, c22, alpha);
                        byte scrambled3 = -1;
                        byte b32 = (byte) scrambleTable[3];
                        Object[] nameOut3 = new Object[1];
                        unscrambleName(scrambled3, (byte) (scrambled3 + 1), b32, nameOut3);
                        invoked3 = cls22.getMethod((String) nameOut3[0], Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(824004930, invoked3);
                    }
                    // The two-int helper returns a char, which replaces k2[second] and so feeds
                    // the k2 reads on later positions.
                    rem = (Character) ((Method) invoked3).invoke(null, args22);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                k2[second] = rem;
                // k1[second] takes the prevChar left in state, so each position depends on the
                // helper calls made for it.
                k1[second] = state.prevChar;
                int curLen = state.index;
                char ec = cipher[state.index];
                // Each output char is k1[second] XOR the cipher char XOR the three static keys,
                // each masked with the same constant, then truncated to 16 bits.
                result[curLen] = (char) (int) (k1[second] ^ ec ^ (keyLong ^ 0x7964bfe07b16e8d9L)
                        ^ (int) (keyInt ^ 0x7964bfe07b16e8d9L)
                        ^ (char) (int) (keyChar ^ 0x7964bfe07b16e8d9L));
                // The loop ends when the cursor reaches the cipher length, so an empty cipher
                // skips the loop and yields an empty result.
                state.index++;
            }
            String res = new String(result);
            int nextCounter2 = spanCounterA + 61;
            spanCounterB = nextCounter2 % 128;
            if (nextCounter2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The result is returned through out[0]; callers read it from there.
            out[0] = res;
        } catch (Throwable undeclared) {
            // rethrow never returns, and the throw form lets this line end the method under the
            // language's checked-exception rules.
            throw rethrow(undeclared);
        }
    }

    public static void showPostImage(String imageUrl, View imageContainerView, ImageView imageView, boolean openPlayerOnClick, String segmentUrl, String label, double ratio) {
        // The low bits of the current time go in as the fourth argument; dispatch reads its inputs
        // only from the array.
        int scrambleKey = (int) System.currentTimeMillis();
        Object[] args = {imageUrl, imageContainerView, imageView, Boolean.valueOf(openPlayerOnClick), segmentUrl, label, Double.valueOf(ratio)};
        // The array order here (URL, container, view, flag, segment URL, label, ratio) must match
        // the positional casts at the top of dispatch.
        dispatch(args, 976299309, -976299309, scrambleKey);
    }

    /**
     * Unpacks showPostImage's array by position; ratio is read through Number, so any boxed
     * numeric type is accepted.
     */
    public static Object dispatch(Object[] args, int magic, int negatedMagic, int timestamp) {
        String imageUrl = (String) args[0];
        View container = (View) args[1];
        ImageView imageView = (ImageView) args[2];
        boolean openPlayerOnClick = ((Boolean) args[3]).booleanValue();
        String segmentUrl = (String) args[4];
        String label = (String) args[5];
        double ratio = ((Number) args[6]).doubleValue();
        int zero = 2 % 2;
        // Clears the previous drawable and click listener first, so a pending or failed load
        // leaves no image or tap action from an earlier call on this view.
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
        imageView.getResources();
        imageView.setContentDescription("image post");
        // With both URLs null or empty the container is set to GONE (8) and nothing loads;
        // otherwise it becomes VISIBLE (0).
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(segmentUrl)) {
            container.setVisibility(8);
            return null;
        }
        container.setVisibility(0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Posts with a segment URL get a fixed 16:9 box; others use the requested ratio clamped to
        // at least 1.0, so 0.5 becomes 1.0 and 1.8 stays 1.8.
        if (segmentUrl != null) {
            int next = stateB + 41;
            stateA = next % 128;
            int parity = next % 2;
            layoutParams.dimensionRatio = "16:9";
            int next2 = stateA + 1;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            layoutParams.dimensionRatio = String.format("", Double.valueOf(Math.max(1.0d, ratio)));
        }
        imageView.setLayoutParams(layoutParams);
        // The anonymous listener copies the parameters into final fields, so the callbacks use the
        // values of this call even when they run later.
        ImageLoader.loadImageWithListener(imageUrl, imageView, new ImageLoader.ImageLoadListener() {
            final String sourceImageUrl;
            final String videoSegmentUrl;
            final double requestedRatio;
            final String postLabel;
            final ImageView targetView;
            final boolean playOnClick;

            {
                this.sourceImageUrl = imageUrl;
                this.videoSegmentUrl = segmentUrl;
                this.requestedRatio = ratio;
                this.postLabel = label;
                this.targetView = imageView;
                this.playOnClick = openPlayerOnClick;
            }

            public final void onLoadingComplete(Drawable drawable) {
                // The ratio is refined only for image posts with a loaded drawable and a requested
                // ratio of exactly 1.0; a 300x600 portrait image gets "1:1", while a landscape or
                // square one gets a ratio built from its intrinsic width and height.
                if (this.videoSegmentUrl == null && drawable != null && 1.0d == this.requestedRatio) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.targetView.getLayoutParams();
                    params.dimensionRatio = drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth() ? "1:1" : String.format("", new Object[]{Integer.valueOf(drawable.getIntrinsicWidth()), Integer.valueOf(drawable.getIntrinsicHeight())});
                    this.targetView.setLayoutParams(params);
                }
                // The drawable is drawn into a bitmap at its intrinsic width and height before
                // being set on the view.
                this.targetView.setImageBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
                // The listener is attached only after a successful load, so after a failure the
                // view keeps the null listener set before loading and taps do nothing.
                this.targetView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Taps are ignored when no PrireRoActivity can be found for the view.
                        PrireRoActivity activity = ViewExtensionsKt.getActivity(v);
                        if (activity != null) {
                            if (playOnClick) {
                                // openPlayer gets the label as its second argument and the segment
                                // URL as its third.
                                FeedHelper.openPlayer(activity, postLabel, videoSegmentUrl);
                            } else {
                                FeedHelper.openFullscreenImage(v, sourceImageUrl);
                            }
                        }
                    }
                });
            }

            // Failures are passed to ErrorReporter only when an exception object is supplied; the
            // container stays visible without an image.
            public final void onLoadingFailed(Exception exc) {
                if (exc != null) {
                    ErrorReporter.report(exc);
                }
            }
        });
        return null;
    }

    public static void openFullscreenImage(View source, String imageUrl) {
        int zero = 2 % 2;
        int next = stateA + 3;
        stateB = next % 128;
        int parity = next % 2;
        // Navigates with the NavController found from the given view, passing the URL in
        // FullscreenImageFragment's argument bundle.
        Navigation.findNavController(source).navigate(R.id.to_fragment_fullscreen_image, FullscreenImageFragment.fullscreenArgs(imageUrl), null);
        int next2 = stateB + 87;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            int i2 = 55 / 0;
        }
    }

    public static void openPlayer(PrireRoActivity activity, String shareUrl, String name) {
        NavController nav;
        boolean incrementViewCount;
        int zero = 2 % 2;
        int next = stateA + 83;
        stateB = next % 128;
        // Both branches emit every PictureInPictureActivities value and take the activity's
        // NavController; they differ only in the view-count flag, which is true when stateA+83 is
        // odd (stateA 0 gives 83, so true).
        if (next % 2 == 0) {
            Injection.INSTANCE.getPictureInPictureEvents().emitAll(PictureInPictureActivities.values());
            nav = activity.getNavController();
            incrementViewCount = false;
        } else {
            Injection.INSTANCE.getPictureInPictureEvents().emitAll(PictureInPictureActivities.values());
            nav = activity.getNavController();
            incrementViewCount = true;
        }
        // playerArgs receives name first, then shareUrl, then the flag.
        nav.navigate(R.id.to_fragment_player, PlayerFragment.playerArgs(name, shareUrl, incrementViewCount), null);
        int next2 = stateA + 39;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
    }

    public static void linkifyText(TextView text, List<LinkedText> links, AppScriptInfo scriptInfo) throws IndexOutOfBoundsException {
        int zero = 2 % 2;
        String input = text.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder(input);
        // Mask 7 combines Linkify's web URL (1), email (2) and phone number (4) detection.
        Linkify.addLinks(spannable, 7);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            // Start and end are read before removeSpan, because a removed span no longer has a
            // position in the text.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            URLSpanNoUnderline underline = new URLSpanNoUnderline(span.getURL());
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so both spans also cover text inserted at
            // either edge; StyleSpan(1) is bold.
            spannable.setSpan(underline, start, end, 18);
            StyleSpan bold = new StyleSpan(1);
            spannable.setSpan(bold, start, end, 18);
        }
        // Per-link styling runs only when both the link list and the script info are present;
        // otherwise only the detected links are restyled.
        if (!(links == null || scriptInfo == null)) {
            int next = stateA + 125;
            stateB = next % 128;
            int parity = next % 2;
            int next2 = stateA + 79;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            for (LinkedText link : links) {
                // Each link gets its own clone, so the parameter put below stays out of scriptInfo
                // and out of the other links' copies.
                AppScriptInfo cloned = AppScriptInfo.clone(scriptInfo);
                Map<String, Object> localParams = cloned.getParams();
                char[] cipher = {};
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                int shift = fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1);
                char[] keyB = {};
                char[] keyA = {};
                float fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                char xorKey = (char) (fraction2 > 0.0f ? 1 : (fraction2 == 0.0f ? 0 : -1));
                Object[] decoded = new Object[1];
                // The parameter key is produced by decryptString and interned before the link's
                // metadata is stored under it.
                decryptString(cipher, shift, keyB, keyA, xorKey, decoded);
                localParams.put(((String) decoded[0]).intern(), link.getMetadata());
                // The link styles the shared spannable from its own start index, using its cloned
                // script info.
                link.applyStyle(spannable, link.getStartIndex(), cloned);
            }
        }
        // One movement instance is created lazily and shared by every TextView passed to
        // linkifyText.
        if (ClickableLinkMovement.instance == null) {
            ClickableLinkMovement.instance = new ClickableLinkMovement();
        }
        text.setMovementMethod(ClickableLinkMovement.instance);
        // setMovementMethod can make the TextView clickable and focusable, so these calls must
        // follow it to turn clicking and long-clicking back off.
        text.setClickable(false);
        text.setLongClickable(false);
        // BufferType.SPANNABLE keeps the text as a Spannable, which ClickableLinkMovement needs
        // for its span lookups and Selection calls.
        text.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public static void fadeIn(View v) {
        int zero = 2 % 2;
        int next = stateA + 109;
        stateB = next % 128;
        if (next % 2 == 0) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", new float[]{0.1f, 1.0f});
            anim.setDuration(400);
            anim.start();
            throw null;
        }
        // Fades alpha from 0.1, not 0, to 1.0 over 400 ms, so the view never flashes fully
        // invisible.
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", new float[]{0.1f, 1.0f});
        anim.setDuration(400);
        anim.start();
        int next2 = stateB + 57;
        stateA = next2 % 128;
        int parity = next2 % 2;
    }

    /**
     * A URLSpan that keeps the link colour without an underline and opens its URL in a custom tab
     * through navigation.
     */
    static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        public void updateDrawState(TextPaint ds) {
            // The superclass sets the link colour and underline first; the line after it then
            // turns the underline off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        public void onClick(View v) {
            // Navigates from the clicked view's NavController with the span's URL in
            // CustomTabArguments' bundle.
            Navigation.findNavController(v).navigate(R.id.to_custom_tab, CustomTabArguments.bundleForUrl(getURL()), null);
        }
    }

    // Passes taps on ClickableSpans to their onClick and highlights them while pressed, without free text selection.
    static final class ClickableLinkMovement extends BaseMovementMethod {
        /**
         * Shared instance, created in linkifyText; the constructor is private, so this is the only
         * way to obtain one.
         */
        static ClickableLinkMovement instance;

        private ClickableLinkMovement() {
        }

        public boolean canSelectArbitrarily() {
            return false;
        }

        /**
         * Clears any selection when attached, so no span starts out highlighted.
         */
        public void initialize(TextView widget, Spannable text) {
            Selection.removeSelection(text);
        }

        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean res = false;
            int action = event.getActionMasked();
            // Only ACTION_UP (1) and ACTION_DOWN (0) are handled; moves, cancels and other actions
            // return false.
            if (action == 1 || action == 0) {
                // Turns the touch point into layout coordinates by removing the total padding and
                // adding the current scroll.
                int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
                int y = ((int) event.getY()) - widget.getTotalPaddingTop();
                int x2 = x + widget.getScrollX();
                int y2 = y + widget.getScrollY();
                Layout layout = widget.getLayout();
                // Finds the line at y, then the character offset nearest x on that line, so a tap
                // past the end of a line maps to that line's last offset.
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y2), x2);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                // Only the first ClickableSpan at the offset is used; a down selects its range to
                // highlight it, and an up calls its onClick.
                if (link.length > 0) {
                    res = true;
                    if (action == 1) {
                        link[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                } else {
                    // A touch outside any span clears the highlight.
                    Selection.removeSelection(buffer);
                }
            }
            // true is returned only when a span was under the touch, so other touches fall through
            // to the view's normal handling.
            return res;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be thrown without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Builds a method name from scrambleTable into out[0].
    private static void unscrambleName(short start, short count, byte base, Object[] out) {
        byte[] table = scrambleTable;
        // The table is read from start+5 onward, because index is advanced before each read.
        int index = start + 4;
        int last = count * 2;
        // The first output byte is 115 minus base; each later byte adds the next table entry, so
        // count 1 gives three bytes v, v+table[start+5] and v+table[start+5]+table[start+6].
        int value = 115 - base;
        byte[] bytes = new byte[last + 1];
        int pos;
        // When the table is null the first byte is also raised by last; in both branches output
        // starts at position 0.
        if (table == null) {
            pos = 0;
            value = last + value;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same unsigned value, so the name has count*2+1 characters.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            pos++;
            value += table[index];
        }
    }
}
