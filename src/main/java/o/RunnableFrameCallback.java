/*
 * Adapts a Runnable to a Choreographer frame callback, running it on each frame and ignoring the
 * frame time.
 */
package o;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback
{
	public final Runnable runnable;

	@Override
	public final void doFrame(long nanos)
	{
		runnable.run();
	}

	public RunnableFrameCallback(Runnable runnable)
	{
		this.runnable = runnable;
	}

}
