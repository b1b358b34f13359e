// Stand-in for the PDF SDK, which no registry serves; the main thread, which runs the tasks posted to
// it, and its schedulers: background work runs on Rx's io scheduler whatever the priority.
package com.pspdfkit.internal;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class t implements mp {
  private final Handler handler = new Handler(Looper.getMainLooper());

  /** Runs a task on the main thread: now when called there, else posted. */
  public void b(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      handler.post(runnable);
    }
  }

  /** The scheduler for background work of the given priority. */
  public Scheduler b(int priority) {
    return Schedulers.io();
  }

  /** The scheduler for rendering work of the given priority. */
  public Scheduler a(int priority) {
    return Schedulers.io();
  }
}
