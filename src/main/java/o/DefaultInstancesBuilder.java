/*
 * The builder for DefaultInstances. Both constructors start from its shared default instance, and
 * the byte argument is ignored.
 */
package o;


public final class DefaultInstancesBuilder extends zbue implements zbvy {
    private DefaultInstancesBuilder() {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }

    DefaultInstancesBuilder(byte unused) {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }
}
