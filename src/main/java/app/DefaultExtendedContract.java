package app;

/** The default ExtendedContract (ExtendedContract.INSTANCE). */
public class DefaultExtendedContract implements ExtendedContract {
}
