/*
 * Ties the loading fragment to its layout's views. The constructor looks up the title, the cancel
 * button and two progress bars under the given root. Each show and hide method changes the
 * visibility of one bar only, so a caller that switches from one bar to the other has to hide the
 * first itself. Cancelling goes through the fragment, which is kept so that it can be asked to
 * stop and to close.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirero.android.R;
import com.prirero.android.fragments.LoadingFragment;
import com.prirero.android.models.navdoc.NavDoc;

/** Drives the loading screen's views: which progress indicator shows, its title and its cancel button. */
public final class LoadingPresenter {
    public final LoadingFragment fragment;
    public final Views views;

    public LoadingPresenter(LoadingFragment fragment, NavDoc navDoc, ViewGroup root) {
        this.fragment = fragment;
        this.views = new Views(root);
    }

    public void showDeterminateProgress() {
        views.determinateProgress.setVisibility(View.VISIBLE);
    }

    public void hideDeterminateProgress() {
        // GONE takes the bar out of the layout, so it also gives up its space, where INVISIBLE
        // would keep it.
        views.determinateProgress.setVisibility(View.GONE);
    }

    public void showIndeterminateProgress() {
        views.indeterminateProgress.setVisibility(View.VISIBLE);
    }

    public void hideIndeterminateProgress() {
        views.indeterminateProgress.setVisibility(View.GONE);
    }

    /** Cancelling asks the fragment to stop the download it shows, then closes it. */
    public void cancel() {
        // The download is asked to stop while the fragment is still in place, and only then does
        // the fragment remove itself.
        fragment.requestDownloadingCancellation();
        fragment.removeSelf();
    }

    /** The views of fragment_loading. */
    public static final class Views {
        public final TextView titleText;
        public final Button cancelButton;
        final ProgressBar determinateProgress;
        final ProgressBar indeterminateProgress;

        /**
         * Every id has to be found under root. If one is missing, its field stays null and the
         * later show, hide or text call on it throws.
         */
        Views(ViewGroup root) {
            titleText = root.findViewById(R.id.loading_title);
            cancelButton = root.findViewById(R.id.cancel_button);
            determinateProgress = root.findViewById(R.id.definite_circle_bar);
            indeterminateProgress = root.findViewById(R.id.loading_progressBar);
        }
    }
}
