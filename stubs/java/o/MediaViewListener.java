// Stand-in for the PDF SDK, which no registry serves; told when a media view's content is ready or
// failed to load.
package o;

public interface MediaViewListener {
    void onContentReady();

    void onContentError();
}
