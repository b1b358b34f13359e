/*
 * The listener holds one presenter and one placeholder from construction, and each tap hands that
 * same placeholder to showNavEvents.
 */
package o;

import android.view.View;

import com.prirero.android.models.NoDataPlaceholder;

/** The empty-list placeholder's button: it runs the placeholder's nav events. */
final class NoDataButtonListener implements View.OnClickListener {
    private final SessionsNavPresenter presenter;
    private final NoDataPlaceholder placeholder;

    NoDataButtonListener(SessionsNavPresenter presenter, NoDataPlaceholder placeholder) {
        this.presenter = presenter;
        this.placeholder = placeholder;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is not read, so every click sends the same placeholder.
        presenter.showNavEvents(placeholder);
    }
}
