package o;

public interface abExternalSyntheticLambda0 {
    void effectTypeIsVoIP(MediaConstraints node);

    void ProtoBufTypeBuilder(MatcherMatchResultgroups1 node);
}
