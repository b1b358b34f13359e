package internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** A flag that a consumer raises once it was given its value. */
public class FlagHolder {
    public final AtomicBoolean flag = new AtomicBoolean();
}
