package o;

/** The PDF screen's toolbar: its button clicks, and what the screen's presenter does for the user. */
public interface ToolbarActions {

    interface Callbacks {
        void onSearchClicked();

        void onGridClicked();

        void onEditClicked();

        void onQnAClicked();

        void onShareClicked();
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
