package o;

/** Runnable that passes the values of its input to the handler together with the sink and callback. */
public final class DispatchTask implements Runnable {

  public final TaskHandler.Input input;
  public final TaskHandler handler;
  public final Sink nextSink;
  public final CompletionCallback callback;

  public DispatchTask(
      final TaskHandler.Input input,
      final TaskHandler handler,
      final Sink nextSink,
      final CompletionCallback callback) {
    this.input = input;
    this.handler = handler;
    this.nextSink = nextSink;
    this.callback = callback;
  }

  @Override
  public final void run() {
      // Payload and context are read from input when run() executes, not at construction, so the
      // values current at that time are passed.
      handler.handle(
              input.payload,
              input.context,
              nextSink,
              callback);
  }
}
