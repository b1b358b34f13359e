package o;

/** The PDF screen's toolbar: its button clicks, and what the screen's presenter does for the user. */
public interface ToolbarActions {

    /** The first commit's toolbar listener, under the name the screen implements. */
    interface Callbacks extends ToolbarCallbacks.Listener {
    }

    interface UserActionsListener {
        void initialize();

        void onResume();

        void onPause();

        void closeDocument();

        boolean onBackPressed();

        void toggleSearch();

        void toggleGrid();

        void showCreationMode();

        void onShare();
    }
}
