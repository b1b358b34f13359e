// Stand-in for the PDF SDK, which no registry serves; its schedulers: background work runs on Rx's
// io scheduler whatever the priority.
package com.pspdfkit.internal;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class t {
  /** The scheduler for background work of the given priority. */
  public Scheduler b(int priority) {
    return Schedulers.io();
  }
}
