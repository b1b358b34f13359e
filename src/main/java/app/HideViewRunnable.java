/*
 * Runnable that makes the view held by a ViewContainer invisible when run; an invisible view still
 * keeps its layout space.
 */
package app;

public final class HideViewRunnable implements Runnable {
    private ViewContainer holder;

    @Override
    public final void run() {
        // 4 is View.INVISIBLE
        this.holder.view.setVisibility(4);
    }

    public HideViewRunnable(ViewContainer holder) {
        this.holder = holder;
    }
}
