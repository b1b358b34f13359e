// Stand-in for the PDF SDK, which no registry serves; where a page is rendered to.
package o;

public interface RenderOutput {
}
