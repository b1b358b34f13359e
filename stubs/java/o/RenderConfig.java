// Stand-in for the PDF SDK, which no registry serves; how a page is rendered (nothing is rendered here,
// so it holds no settings).
package o;

public class RenderConfig {
}
