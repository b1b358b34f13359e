package o;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

final class GuardLock implements Closeable {
  private Guard guard;

  GuardLock(Guard guard2) {
    this.guard = guard2;
    // Claims the guard for the current thread; it must not be held already.
    Preconditions.checkState(Guard.owner(guard2).getAndSet(Thread.currentThread()) == null);
  }

  @Override
  public final void close() {
    // Ownership is cleared before release so the guard can be claimed again. The calling thread is
    // not checked.
    Guard.owner(this.guard).set(null);
    this.guard.release();
  }
}
