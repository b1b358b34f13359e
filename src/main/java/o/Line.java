package o;

/** The decode filter set by the tracer's configuration; it keeps the setting and lets inputs through. */
public final class Line implements DecodeFilter {
    public final String setting;

    public Line(String setting) {
        this.setting = setting;
    }

    @Override
    public boolean accepts(DecodeInput input) {
        return true;
    }
}
