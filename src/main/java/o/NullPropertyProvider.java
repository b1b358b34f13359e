package o;

/**
 * {@link ScopeProvider} that returns the shared no-op {@link ScopeProvider.Scope#NO_OP}
 * for every request and {@link ScopeKeys#DEFAULT} as its key.
 */
final class NullPropertyProvider implements ScopeProvider {

	@Override
	public final ScopeHandle openScope(ScopeKey key, boolean forProperty) {
		// All scope methods ignore their arguments and return the same shared NO_OP instance, so
		// no per-key state exists.
		return ScopeProvider.Scope.NO_OP;
	}

	@Override
	public final ScopeHandle enterScope(ScopeKey key) {
		return ScopeProvider.Scope.NO_OP;
	}

	@Override
	public final ScopeHandle currentScope() {
		return ScopeProvider.Scope.NO_OP;
	}

	@Override
	public final ScopeKey defaultKey() {
		return ScopeKeys.DEFAULT;
	}

	/**
	 * No operation implementation of {@link ScopeProvider.Scope}.
	 */
	static final class NoOpCloseable implements ScopeProvider.Scope {

		/**
		 * Does nothing, so calling it repeatedly is harmless.
		 */
		@Override
		public final void close() {
			// no-op
		}
	}
}
