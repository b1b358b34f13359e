package o;

import android.view.View;

/** The loading screen's cancel button: cancels through the screen's presenter. */
public final class CancelClickListener implements View.OnClickListener {
    private final LoadingPresenter presenter;

    public CancelClickListener(LoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.cancel();
    }
}
