/*
 * Holds a source position whose text form is fileName:line, such as Foo.java:42; the stored type
 * takes no part in toString.
 */
package app;

public final class DefaultCodeLocation implements CodeLocation {
    private Class withinType;
    private String fileName;
    private int line;

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuffer().append(this.fileName).append(":").append(this.line).toString();
    }

    public DefaultCodeLocation(Class withinType, String fileName, int line) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
    }
}
