/*
 * Keeps a centered-subtitle listener and a tag sizing spec, and receives CenteredSubtitle events
 * through onEvent.
 */
package o;

public final class CenteredSubtitleBinder implements EventSource.Listener<CenteredSubtitle> {

	public final CenteredSubtitle.Listener centeredListener;
	public final TagSizing.Spec tagSize;



	public CenteredSubtitleBinder(CenteredSubtitle.Listener centeredListener, TagSizing.Spec tagSize) {
		this.centeredListener = centeredListener;
		this.tagSize = tagSize;
	}

	/**
	 * The event is dropped here, and neither stored field is read.
	 */
	@Override
	public final void onEvent(CenteredSubtitle centered) {
	}
}
