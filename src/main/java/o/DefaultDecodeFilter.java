package o;

/** Lets every input through. */
public final class DefaultDecodeFilter implements DecodeFilter {
    @Override
    public boolean accepts(DecodeInput input) {
        return true;
    }
}
