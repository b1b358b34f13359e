/*
 * Shows one sponsor image per run in the loading view's sponsors image, cycling through the
 * theme's sponsors.images list. Each run advances the index and measures the display as if in
 * portrait. It sizes the image to 80% of the short side at a 16:10 ratio and places it against the
 * bottom of the long side. It takes the drawable cached under the wrapped index, then posts the
 * view update to the main looper, so run itself need not be on the UI thread.
 */
package o;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.helpers.CouchTyper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.NotImplementedException;

import common.ErrorLogger;

public final class SponsorsImageRunnable implements Runnable {
    private JsonNode navNode;
    private int index;
    private ActivationLoadingView fragmentView;
    private Map<Integer, BitmapDrawable> drawables;
    public SponsorsImageRunnable(ActivationLoadingView fragmentView, JsonNode navNode) {
        this.fragmentView = fragmentView;
        this.navNode = navNode;
        drawables = new HashMap<>();
        index = -1;
    }
    @Override
    public void run() {
        // Reads the shared instance; the value itself is not used
        SharedState sharedState = SharedState.INSTANCE;
        // Starting from -1 makes the first run use entry 0. Later runs wrap through the list by
        // modulo.
        index++;
        Display display = fragmentView.getFragment().getActivity().getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        int width;
        int height;
        display.getSize(displaySize);

        width = displaySize.x;
        height = displaySize.y;

        String sponsorsImagesMarginTopString = navNode.path("sponsors").path("margin_top").asText();
        if ((sponsorsImagesMarginTopString != null) && !sponsorsImagesMarginTopString.isEmpty()) {
            // The parsed value is not used
            CouchTyper.toInt(sponsorsImagesMarginTopString);
        }
        // Swapping makes width the shorter side, so a landscape display gives the same size as a
        // portrait one.
        if (width > height) {
            int biggest = width;
            width = height;
            height = biggest;
        }

        // Example for a 1080x1920 display: largeWidth is 864, largeHeight is round(864*10/16) =
        // 540, and topMargin is 1920-540 = 1380.
        final int largeWidth = (int)Math.round((double)width * 0.8);
        final int largeHeight = Math.round((float)largeWidth * 10.0F / 16.0F);
        final int topMargin = (int)Math.round((double)height - largeHeight);


        JsonNode simulations = navNode.path("sponsors").path("images");
        // Jackson's path returns a missing node of size 0 rather than null, so the size check is
        // what skips runs when there are no images.
        if ((simulations != null) && (simulations.size() != 0)) {
            simulations.path(index % simulations.size());

            BitmapDrawable bitmapDrawable;
            try {
                // A null entry throws inside the try block, and the catch logs it and ends this
                // run.
                JsonNode jsonNode = simulations.get(index % simulations.size());
                if (jsonNode == null){
                    throw new NotImplementedException("We need to understand and fix this logic.");
                } else {
                    // The map is keyed by the same wrapped index. A missing key gives null, and
                    // the check below then leaves the view unchanged.
                    bitmapDrawable = this.drawables.get(index % simulations.size());
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                return;
            }

            if (bitmapDrawable == null) {
                return;
            }
            bitmapDrawable.setDither(true);

            final BitmapDrawable localBitmapDrawable = bitmapDrawable;

            // Layout and image changes must happen on the UI thread, so they are posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = largeWidth;
                        layoutParams.height = largeHeight;
                        layoutParams.setMargins(0, topMargin, 0, 0);

                        // The computed top margin places the image vertically, and this rule
                        // centres it horizontally.
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                        fragmentView.holder.sponsors.setLayoutParams(layoutParams);
                        fragmentView.holder.sponsors.setImageDrawable(localBitmapDrawable);
                        fragmentView.holder.sponsors.setVisibility(View.VISIBLE);
                    }
                }
            );
        }
    }
}
