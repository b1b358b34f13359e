/*
 * When run, sets the owner's target view to visibility 8, which Android defines as View.GONE.
 */
package o;

public final class HideViewRunnable implements Runnable {
   private ViewHost owner;

   @Override
   public final void run() {
      this.owner.targetView.setVisibility(8);
   }

   public HideViewRunnable(ViewHost owner) {
      this.owner = owner;
   }
}
