package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** The listeners of a RenderTarget, each with the executor it is told on. */
public class RenderTargetSet extends ConcurrentHashMap<RenderTarget.Listener, Executor> {
}
