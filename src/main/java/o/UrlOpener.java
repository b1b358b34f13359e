/*
 * Opens text as a link in another activity. A scheme-less string is given https, the VIEW intent
 * carries this app's package name as the browser application id, and a missing handler is silently
 * ignored.
 */
package o;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public final class UrlOpener implements LinkOpener
{
    @Override
    public final void onViewTextChanged(final View view, final String s) {
        Uri build = Uri.parse(s);
        if (TextUtils.isEmpty(build.getScheme())) {
            build = build.buildUpon().scheme("https").build();
        }
        final Context context = view.getContext();
        final Intent intent = new Intent("android.intent.action.VIEW", build);
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {}
    }
}
