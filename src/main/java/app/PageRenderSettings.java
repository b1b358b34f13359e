package app;

/** How the pages of a document are rendered: their rotation and whether rendering follows it. */
public final class PageRenderSettings {
    public final int pageRotation;
    public final boolean rotationAware;

    public PageRenderSettings(int pageRotation, boolean rotationAware) {
        this.pageRotation = pageRotation;
        this.rotationAware = rotationAware;
    }
}
