/*
 * Abstract provider of an Executor and a Handler; its factory returns an ActionModeCallback built
 * from both.
 */
package o;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ActionModeCallbackBase {
   public abstract Executor getExecutor();

   public abstract Handler getHandler();

   public static ActionModeCallbackBase create(Executor executor, Handler handler) {
      return new ActionModeCallback(executor, handler);
   }
}
