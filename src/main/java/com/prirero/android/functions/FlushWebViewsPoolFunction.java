/*
 * Hands every pooled web view holder to the camera provider's handler as a message with what 0,
 * then empties the pool.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import o.CameraProvider;
import o.WebViewHolder;

public class FlushWebViewsPoolFunction extends PrireRoFunction {

    @Override
    public void execute(final Fragment fragment) {
        CameraProvider cameraProvider = CameraProvider.getInstance();
        Set<Map.Entry<Integer, WebViewHolder>> webViews = cameraProvider.webViews.entrySet();
        for (Map.Entry<Integer, WebViewHolder> entry : webViews) {
            WebViewHolder value = entry.getValue();
            cameraProvider.handler.obtainMessage(0, value)
                    .sendToTarget();
        }
        // Clearing the entry-set view empties cameraProvider.webViews itself; the messages were
        // already queued with their holders.
        webViews.clear();
    }
}
