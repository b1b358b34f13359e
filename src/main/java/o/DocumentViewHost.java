package o;

/** Takes the image state of the document it shows. */
public interface DocumentViewHost {
    void apply(ImageState imageState);

    /** Hands states to its host (the source), which is null while none listens. */
    class DocumentViewState {
        public final DocumentViewHost source;

        public DocumentViewState(DocumentViewHost source) {
            this.source = source;
        }
    }
}
