package o;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadResourceRecycler {
  private boolean running;
  private final Handler handler;

  MainThreadResourceRecycler() {
    this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  }

  // Recycles right away unless a recycle is already running or deferral is requested;
  // otherwise the resource is recycled later on the main thread.
  final void dispatch(Resource<?> resource, boolean calledByHelper) {
    // The lock is held while resource.recycle() runs.
    synchronized (this) {
      if (!this.running && !calledByHelper) {
        this.running = true;
        resource.recycle();
        this.running = false;
      } else {
        this.handler.obtainMessage(1, resource).sendToTarget();
      }
    }
  }

  static final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
      // Only message code 1 is handled; any other code is passed on.
      if (msg.what == 1) {
        ((Resource)msg.obj).recycle();
        return true;
      } else {
        return false;
      }
    }
  }
}
