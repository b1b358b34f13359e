/*
 * Abstract base whose subclasses write a string into a TextView; it nests a marker Tag interface
 * and a Binding that attaches an Actor and returns its parent binder.
 */
package o;

import android.widget.TextView;

public abstract class TextBinder {

    public interface Tag {}

    public interface Binding {
        Binding attach(Actor actor);
        TextBinder getParent();
    }

    public abstract void bindText(TextView textView, String text);

}
