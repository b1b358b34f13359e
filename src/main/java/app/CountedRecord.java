/*
 * Extends DataRecord with accessors for an integer count and a long time value.
 */
package app;

public interface CountedRecord extends DataRecord {
    int getCount();

    long getTime();
}
