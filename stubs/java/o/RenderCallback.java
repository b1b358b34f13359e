// Stand-in for the PDF SDK, which no registry serves; told when a render finished.
package o;

public interface RenderCallback {
    void onRendered(RenderOutput output);
}
