/*
 * Runnable that hides the holder's view by setting it to View.GONE when run.
 */
package internal;

public final class HideViewTask implements Runnable {
    private TextViewHolder holder;

    @Override
    public final void run() {
        this.holder.view.setVisibility(8);
    }

    public HideViewTask(TextViewHolder textViewHolder) {
        this.holder = textViewHolder;
    }
}
