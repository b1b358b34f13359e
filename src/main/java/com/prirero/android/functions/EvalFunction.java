/*
 * Runs the "js" parameter as JavaScript in a web view found in the activity, preferring the scan
 * container over the plain web view container.
 */
package com.prirero.android.functions;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.prirero.android.R;

import java.util.Map;

import common.Logger;

class EvalFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment fragment) {
        Map<String, Object> params = getParameters();
        String js = (String) params.get("js");
        try {
            ViewGroup v = (ViewGroup) fragment.getActivity().findViewById(R.id.scan_webview_container);
            if(v == null ) {
                v = (ViewGroup) fragment.getActivity().findViewById(R.id.web_view_container);
            }
            if (v != null) {
                // The container's first child must be a WebView; any other view throws
                // ClassCastException, which the catch logs.
                WebView webView = (WebView) v.getChildAt(0);
                // The javascript: prefix makes loadUrl evaluate the string in the current page
                // instead of navigating.
                webView.loadUrl("javascript:" + js);
            }
        } catch (Exception e) {
            Logger.exceptionWithMessage(e, "Impossible to execute eval function: ");
        }
    }
}
