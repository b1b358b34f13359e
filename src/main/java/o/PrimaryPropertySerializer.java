/*
 * Holds seven collaborator references, copied once from a mutable Builder into final public
 * fields. Once built, the object's fields cannot be reassigned.
 */
package o;

public final class PrimaryPropertySerializer {
    public final UserDataProvider userDataProvider;
    public final ExtensionWriter extensionWriter;
    public final RefreshRateProvider refreshRateProvider;
    public final PageLoader pageLoader;
    public final AffixFormatter affixFormatter;
    public final TextureCallback textureCallback;
    public final StateCollector stateCollector;

    /**
     * The byte argument is ignored. It only selects this package-visible overload, which delegates
     * to the private constructor.
     */
    PrimaryPropertySerializer(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Copies each builder field by reference. Later assignments on the builder do not affect this
     * instance, but the referenced objects themselves stay shared.
     */
    private PrimaryPropertySerializer(Builder builder) {
        this.userDataProvider = builder.userDataProvider;
        this.extensionWriter = builder.extensionWriter;
        this.refreshRateProvider = builder.refreshRateProvider;
        this.pageLoader = builder.pageLoader;
        this.affixFormatter = builder.affixFormatter;
        this.textureCallback = builder.textureCallback;
        this.stateCollector = builder.stateCollector;
    }

    /**
     * Fields are filled in directly by same-package code. Only extensionWriter is public, and a
     * field left unset stays null in the built object.
     */
    public static final class Builder {
        AffixFormatter affixFormatter;
        UserDataProvider userDataProvider;
        PageLoader pageLoader;
        public ExtensionWriter extensionWriter;
        StateCollector stateCollector;
        TextureCallback textureCallback;
        RefreshRateProvider refreshRateProvider;

        Builder() {
        }
    }
}
