package o;

/**
 * Visitor node with an optional name; the no-argument constructor leaves name null.
 */
public class MatcherMatchResultgroups1 extends accessgetAdapterCollectionp {
    private String name;

    public MatcherMatchResultgroups1() {
    }

    public MatcherMatchResultgroups1(String str) {
        this.name = str;
    }

    @Override // o.accessgetAdapterCollectionp
    public final void BuiltInFictitiousFunctionClassFactory(abExternalSyntheticLambda0 visitor) {
        // Double dispatch: hands this node to the visitor's ProtoBufTypeBuilder overload.
        visitor.ProtoBufTypeBuilder(this);
    }
}
