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
    androidx.compose.ui.Alignment BuiltInFictitiousFunctionClassFactory();

    androidx.compose.ui.graphics.ColorFilter ProtoBufTypeBuilder();

    /**
     * Gets scale.
     *
     * @return the scale
     */
    float getScale();

    androidx.compose.ui.layout.ContentScale findIgnoreUnknownProperties();

    /**
     * Gets name.
     *
     * @return the name
     */
    String getName();
}
