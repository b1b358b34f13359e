/*
 * Shows either a non-cancelable loading dialog with a spinning progress indicator or a cancelable
 * message dialog with an OK button, and keeps the latest one in the public dialog field.
 * showMessageDialog first dismisses the stored dialog if it is still showing, so calling
 * showLoadingDialog and then showMessageDialog swaps the spinner for the message.
 * showLoadingDialog does not dismiss a previous dialog before overwriting the field.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class AlertDialogHelper {
    /**
     * Last dialog created by either show method; null until one of them has run.
     */
    public AlertDialog dialog;

    static void access$4900(final DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    public final void showLoadingDialog(final Context context, final int text) {
        // Inflates against a throwaway LinearLayout with attachToRoot false, so layout params
        // resolve without adding the view to any parent.
        final View view = (ViewGroup)LayoutInflater.from(context).inflate(com.pspdfkit.R.layout.pspdf__document_editor_alert_dialog, new LinearLayout(context), false);
        final ImageView imageView = (ImageView)view.findViewById(com.pspdfkit.R.id.pspdf__alert_dialog_img);
        ((TextView)view.findViewById(com.pspdfkit.R.id.pspdf__alert_dialog_label)).setText(text);
        final CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        // -1 is the ARGB int for opaque white.
        drawable.setBackgroundColor(-1);
        drawable.setAlpha(255);
        final int[] array = new int[1];
        final TypedValue typedValue = new TypedValue();
        // Tints the progress indicator with the theme's primary color.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        array[0] = typedValue.data;
        drawable.setColorSchemeColors(array);
        imageView.setImageDrawable(drawable);
        drawable.start();
        // Not cancelable, so back presses and outside touches leave the spinner up until code such
        // as showMessageDialog dismisses it.
        final AlertDialog create = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        create.show();
        this.dialog = create;
    }

    public final void showMessageDialog(final Context context, final int text) {
        final AlertDialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        // Cancelable, unlike the loading dialog, so the user can close the message without the
        // button.
        final AlertDialog create = new AlertDialog.Builder(context).setMessage(text)
                .setPositiveButton(com.pspdfkit.internal.ye.a(context, com.pspdfkit.R.string.pspdf__ok, null), new DismissOnClickListener())
                .setCancelable(true).create();
        create.show();
        this.dialog = create;
    }
}
