/*
 * Lets implementers supply a list of BlockBinding objects through one getter.
 */
package o;

public interface BindingProvider
{
	java.util.List<BlockBinding> getBindings();
}
