package internal;

/** Where forwarded arguments come from. */
public class ForwardSource {
    public Object arguments;
}
