/*
 * Helper that, through the composer, builds a converter keyed on value, keeps it in the composer's
 * slot across calls, and passes it with value and spec to couldDeserialize.effectTypeIsVoIP,
 * returning the resulting state.
 */
package o;

public final class RememberHelper {
    private static final setBeforeStart<fork> DEFAULT_SPEC = new setBeforeStart<>(1.0f, 1500.0f, null);

    public static final State2<fork> rememberState(long value, JavaTypeEnhancementStateCompanionDEFAULT1<fork> spec, ab composer, int flags, int defaults) {
        composer.native_onBookmarkMouseUpEvent(-1942442407);
        // When bit 2 of defaults is set, the passed spec is ignored in favor of DEFAULT_SPEC.
        if ((defaults & 2) != 0) {
            spec = DEFAULT_SPEC;
        }
        // The key derived from value decides whether the stored converter is rebuilt.
        ColorTransform key = fork.effectTypeIsVoIP(value);
        composer.native_onBookmarkMouseUpEvent(1157296644);
        boolean changed = composer.BuiltInFictitiousFunctionClassFactory(key);
        Object remembered = composer.SubSequence();
        // Reuse the remembered value unless the key changed or nothing is stored yet
        if (!changed) {
            ab.effectTypeIsVoIP companion = ab.effectTypeIsVoIP_3;
            if (remembered == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                remembered = (TwoWayVectorConverter) createFormatterForStyleIndex.ProtoBufTypeBuilder(fork.BuiltInFictitiousFunctionClassFactory_3).invoke(fork.effectTypeIsVoIP(value));
                composer.ProtoBufTypeBuilder(remembered);
            }
        } else {
            remembered = (TwoWayVectorConverter) createFormatterForStyleIndex.ProtoBufTypeBuilder(fork.BuiltInFictitiousFunctionClassFactory_3).invoke(fork.effectTypeIsVoIP(value));
            composer.ProtoBufTypeBuilder(remembered);
        }
        composer.toViewConnectivity();
        // Flag bits are repacked: flags 258 gives 258 & 14 = 2 and (258 << 6) & 57344 = 16384, so
        // 2 | 576 | 16384 = 16962.
        State2<fork> state = couldDeserialize.effectTypeIsVoIP(fork.findIgnoreUnknownProperties(value), (TwoWayVectorConverter) remembered, spec, null, null, composer, (flags & 14) | 576 | ((flags << 6) & 57344), 8);
        composer.toViewConnectivity();
        return state;
    }
}
