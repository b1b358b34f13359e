package app;

public interface ExtendedContract extends Contract {
    /**
     * One shared default implementation used through the interface.
     */
    ExtendedContract INSTANCE = new DefaultExtendedContract();
}
