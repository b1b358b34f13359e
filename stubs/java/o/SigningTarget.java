// Stand-in for the PDF SDK, which no registry serves; where a signed document goes (the signature
// form field and the output). The stand-in has no signer, so it holds nothing.
package o;

public class SigningTarget {
}
