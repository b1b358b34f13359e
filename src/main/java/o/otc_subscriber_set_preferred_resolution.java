package o;

/** Holds the entry type that app.EntryHostHolder's Host accepts and creates (mangled names; nothing tells more of it). */
public final class otc_subscriber_set_preferred_resolution {
    private otc_subscriber_set_preferred_resolution() {
    }

    /** An entry a Host creates from three ints and an object and then accepts. */
    public static class effectTypeIsVoIP {
    }
}
