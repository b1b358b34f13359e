package o;

/** A host that dispatches its screen events, such as the screen losing focus (onScreenBlur). */
public abstract class Host {
    public Object onScreenBlur;

    public abstract void dispatch(Object event);
}
