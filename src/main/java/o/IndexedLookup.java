package o;

public interface IndexedLookup {
    IndexedLookup findIgnoreUnknownProperties=new IndexedLookup() {
        @Override public LookupEntry effectTypeIsVoIP(int i) {
            return null;
        }

        @Override public boolean BuiltInFictitiousFunctionClassFactory(int i) {
            return false;
        }
    };

    LookupEntry effectTypeIsVoIP(int i);

    boolean BuiltInFictitiousFunctionClassFactory(int i);
}
