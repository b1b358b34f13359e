/*
 * Renderer that draws its content into the given drawing scope.
 */
package o;

public interface LocalNotificationDocument extends Modifier2.Renderer {
    void draw(DrawingScope drawScope);
}
