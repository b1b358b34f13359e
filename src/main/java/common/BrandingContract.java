package common;

/** The set-branding dialog and the presenter that checks and saves the branding code entered in it. */
public interface BrandingContract {

    interface View {
        void setTitle(String title);

        void setSubtitle(String subtitle);

        void showToastMessage(String message);

        void closeView();

        void showInputText();

        void hideInputText();

        void showProgressBar();

        void hideProgressBar();

        void disableButtons();

        void enableButtons();

        /** Told about the branding the dialog set. */
        interface Listener {
        }
    }

    interface Presenter {
        void onViewCreated();

        void onConfirm(String value, View.Listener listener);

        void onCancel();
    }
}
