/*
 * A Runnable that captures a render request, an engine, an output and a callback, and when run
 * hands the request's source and options, with the output and callback, to the engine's render.
 */
package o;

public final class RenderTask implements Runnable {
    public final RenderEngine.Request event;
    public final RenderEngine renderer;
    public final RenderOutput next;
    public final RenderCallback callback;

    @Override
    public final void run() {
        this.renderer.render(this.event.source, this.event.options, this.next, this.callback);
    }

    public RenderTask(RenderEngine.Request event, RenderEngine renderer, RenderOutput next, RenderCallback callback) {
        this.event = event;
        this.renderer = renderer;
        this.next = next;
        this.callback = callback;
    }
}
