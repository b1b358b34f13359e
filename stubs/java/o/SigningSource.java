// Stand-in for the PDF SDK, which no registry serves; what a document is signed with (the signer and
// its signature appearance). The stand-in has no signer, so it holds nothing.
package o;

public class SigningSource {
}
