package internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose properties are mutable. */
@Retention(RetentionPolicy.CLASS)
public @interface KMutableProperty {
}
