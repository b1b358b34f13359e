// Stand-in for the PDF SDK, which no registry serves; told when an annotation changed.
package o;

public abstract class AnnotationChangeListener {
    public abstract void onAnnotationChanged();

    public static void notifyChanged(AnnotationChangeListener listener) {
        if (listener != null) {
            listener.onAnnotationChanged();
        }
    }
}
