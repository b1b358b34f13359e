package o;

import com.pspdfkit.signatures.SigningFailedException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe action that starts a {@link SigningOperation} for its source and target.
 * <p>
 * The creation of the {@link SigningOperation} is wrapped in a try-catch block so that
 * any failure is reported through {@link ResultEmitter#onError(Throwable)} as a
 * {@link SigningFailedException}, unless the emitter is already disposed.
 * </p>
 */
public final class FieldSubscriber implements ObservableOnSubscribe {

  private SigningSource source;

  private SigningTarget target;

  public FieldSubscriber(final SigningSource source, final SigningTarget target) {
    this.source = source;
    this.target = target;
  }

  @Override
  public final void subscribe(final ObservableEmitter observer) {
    final SigningSource source = this.source;
    final SigningTarget target = this.target;

    // The created operation is not kept. Results reach the observer only through what the
    // constructor was given.
    try {
      new SigningOperation(source, target, observer);
    } catch (Exception e) {
      // A disposed emitter must not receive events, so the failure is dropped instead.
      if (!observer.isDisposed()) {
        observer.onError(new SigningFailedException(e));
      }
    }
  }
}
