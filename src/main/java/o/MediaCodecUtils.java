package o;

/**
 * Implementers must also supply the members of RumActionScopeCompanion.
 */
public interface MediaCodecUtils extends RumActionScopeCompanion {
    /**
     * Gets encoder.
     *
     * @return the encoder
     */
    Encoder getEncoder();
    ei BuiltInFictitiousFunctionClassFactory();

    i9 ProtoBufTypeBuilder();

    /**
     * Gets scale.
     *
     * @return the scale
     */
    float getScale();

    lb findIgnoreUnknownProperties();

    /**
     * Gets name.
     *
     * @return the name
     */
    String getName();
}
