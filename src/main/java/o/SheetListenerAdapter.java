/*
 * Gives empty bodies for five SheetController.Listener callbacks, so subclasses override only the
 * ones they need.
 */
package o;

public class SheetListenerAdapter implements SheetController.Listener {
   @Override
   public void onExpanded() {  }

   @Override
   public void onShow(SheetController sheet) {  }

   @Override
   public void onHide(SheetController sheet) {  }

   @Override
   public void onSettled() {  }

   @Override
   public void onCollapsed() {  }
}
