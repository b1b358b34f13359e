package o;

/** A node that hands itself to a visitor. */
public abstract class accessgetAdapterCollectionp {
    public abstract void BuiltInFictitiousFunctionClassFactory(abExternalSyntheticLambda0 visitor);
}
