/*
 * Maps int indexes to LookupEntry values and answers a per-index boolean check; the shared EMPTY
 * instance returns null for every index and false for every check.
 */
package o;

public interface IndexedLookup {
    IndexedLookup EMPTY=new IndexedLookup() {
        @Override public LookupEntry get(int i) {
            return null;
        }

        @Override public boolean BuiltInFictitiousFunctionClassFactory(int i) {
            return false;
        }
    };

    LookupEntry get(int i);

    boolean BuiltInFictitiousFunctionClassFactory(int i);
}
