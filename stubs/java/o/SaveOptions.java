// Stand-in for the PDF SDK, which no registry serves; how a document is saved (password,
// incremental or not).
package o;

public class SaveOptions {
    public String password;
    public boolean incremental;
}
