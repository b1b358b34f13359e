/*
 * Package-private contract for applying a set of options to a target.
 */
package app;

interface OptionsApplier {
    void apply(ApplyTarget target, ApplyOptions options);
}
