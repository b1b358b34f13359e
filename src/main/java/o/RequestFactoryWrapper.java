/*
 * Wraps a Request.Factory so that each request the inner factory creates is returned inside a
 * WrappedRequest that carries the same ExtraOptions.
 */
package o;

public final class RequestFactoryWrapper implements Request.Factory {
	
	private final Request.Factory factory;
	
	private final ExtraOptions options;

	public RequestFactoryWrapper(Request.Factory factory, ExtraOptions options) {
		this.factory = factory;
		this.options = options;
	}

	@Override
	public final Request create(Request.Params params) {
		Request request = this.factory.create(params);
		return new WrappedRequest(request, this.options);
	}
	
}
