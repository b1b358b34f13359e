package o;

/** A sheet that is shown, hidden, expanded, collapsed and settles, and tells its listener. */
public interface SheetController {
    interface Listener {
        void onExpanded();

        void onShow(SheetController sheet);

        void onHide(SheetController sheet);

        void onSettled();

        void onCollapsed();
    }
}
