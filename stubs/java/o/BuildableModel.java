// Stand-in for the PDF SDK, which no registry serves; a settings model made by its builder.
package o;

public interface BuildableModel {
    /** Builds the model. */
    interface Builder<B extends Builder<B>> {
        BuildableModel build();
    }
}
