/*
 * Base for single-message loggers; forClass picks an Android or java.util.logging adapter by VM
 * name, keyed on the simple class name.
 */
package o;

public abstract class LogAdapter {
    public abstract void log(String message);

    public static LogAdapter forClass(Class cls) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new AndroidLogAdapter(cls.getSimpleName());
        }
        return new JavaLogAdapter(cls.getSimpleName());
    }
}
