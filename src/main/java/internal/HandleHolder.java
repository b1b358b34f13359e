/*
 * Contract for an object tracking a long handle, plus a callback that receives the changed holder.
 */
package internal;

public interface HandleHolder {
    void setHandle(long handle);

    long createHandle();

    boolean isClosed();

    boolean hasHandle(long handle);

    long nativeHandle();

    public interface Callback<T extends HandleHolder> {
        void onChanged(T holder);
    }
}
