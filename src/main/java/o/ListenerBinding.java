/*
 * Lets a ListenerSet deliver one stored update: invoke casts each registered listener to
 * UpdateObserver and passes it that update, so any other listener type throws ClassCastException.
 */
package o;

import androidx.media3.common.util.ListenerSet;

public final class ListenerBinding
implements ListenerSet.Event
{
	public final UpdateObserver.Update listener;
	public final BindingContinuation continuation;

	@Override
	public final void invoke(Object o)
	{
		UpdateObserver.Update update = listener;
		((UpdateObserver)o).onUpdate(update);
	}

	public ListenerBinding(UpdateObserver.Update listener, BindingContinuation continuation)
	{
		this.listener = listener;
		this.continuation = continuation;
	}

}
