/*
 * Holds an int count whose reads and writes are guarded by a private lock, so each caller sees the
 * most recently set value.
 */
package o;

class CountHolder {
    private final Object lock = new Object();
    private final ClockHost owner;
    private int count;

    CountHolder(ClockHost owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    public int getCount() {
        int i;
        synchronized (this.lock) {
            i = this.count;
        }
        return i;
    }

    void setCount(int i) {
        synchronized (this.lock) {
            this.count = i;
        }
    }
}
