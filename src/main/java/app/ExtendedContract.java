/*
 * Interface that joins Contract and BaseContract and exposes one shared DefaultExtendedContract
 * instance.
 */
package app;

public interface ExtendedContract extends Contract, BaseContract {
    ExtendedContract INSTANCE = new DefaultExtendedContract();
}
