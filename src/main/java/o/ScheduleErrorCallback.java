/*
 * Single-method callback that receives an Exception through onSchedule.
 */
package o;

public interface ScheduleErrorCallback {
    void onSchedule(Exception exception);
}
