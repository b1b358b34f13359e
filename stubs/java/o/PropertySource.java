// Stand-in for the PDF SDK, which no registry serves; a part of an annotation configuration
// (o.LockProperties); nothing calls a member of it.
package o;

public interface PropertySource {
}
