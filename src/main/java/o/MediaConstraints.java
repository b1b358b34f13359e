package o;

public class MediaConstraints extends accessgetAdapterCollectionp {
    @Override // o.accessgetAdapterCollectionp
    public final void BuiltInFictitiousFunctionClassFactory(abExternalSyntheticLambda0 visitor) {
        // Double dispatch: hands this node to the visitor's effectTypeIsVoIP overload.
        visitor.effectTypeIsVoIP(this);
    }
}
