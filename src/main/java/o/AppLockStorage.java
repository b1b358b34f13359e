/*
 * Stores app-lock data in two ways. Lock properties are parsed from a bundled JSON asset on a
 * background task and cached in a static field. The user's password and fingerprint flag are kept
 * as one semicolon-joined string in encrypted preferences.
 */
package o;

import com.prirero.android.utils.ObjectMapperFactory;

import java.io.InputStream;

public final class AppLockStorage implements LockRepository {
	// The asset does not change while the app runs: once read, its properties are handed on at once,
	// so the lock screen shown after the lock's start-up load has them when it resumes.
	private static com.prirero.android.lock.data.LockProperties loaded;

	@Override
	public final void loadLockProperties(LockRepository.Callback<com.prirero.android.lock.data.LockProperties> listener)
	{
		// Once the properties are cached, the listener is called at once on the caller's thread
		// and no task is started.
		if (loaded != null) {
			listener.onResult(loaded);
			return;
		}
		final BackgroundTask task = new BackgroundTask() {
			private com.prirero.android.lock.data.LockProperties lockProperties;

			@Override
			public final void doInBackground() throws Exception {
				InputStream inputStream = common.MainApplication.appContext().getAssets().open("app_lock.json");
				lockProperties = ObjectMapperFactory.getObjectMapper().readValue(inputStream, com.prirero.android.lock.data.LockProperties.class);
			}

			@Override
			public final void onSuccess()
			{
				loaded = lockProperties;
				listener.onResult(lockProperties);
			}

			@Override
			public final void onError(Throwable serviceException)
			{
				// On failure nothing is cached and the listener is not called, so a later call
				// tries the load again.
				ErrorReporter.report(serviceException);
			}
		};
		task.execute(new Void[0]);
	}

	@Override
	public final UnlockRequest getUserData()
	{
		String s = app.Injection.getEncryptedPreferences("appLockPreferences").getString("appLockUserData", "");
		// The empty default means nothing has been saved yet, and the method returns null.
		if(!s.isEmpty()) {
			String[] separate = s.split(";");
			// The first field is the password and the second is the flag, so "1234;true" gives
			// password 1234 with fingerprint on.
			return new UnlockRequest(separate[0], Boolean.parseBoolean(separate[1]));
		} else {
			return null;
		}
	}

	@Override
	public final void saveUserData(UnlockRequest userData, LockRepository.Callback<UnlockRequest> callback)
	{
		// apply() writes to disk in the background, so onComplete runs before the write has
		// finished.
		app.Injection.getEncryptedPreferences("appLockPreferences").edit().putString("appLockUserData", userData.lockPassword + ";" + userData.useFingerprint).apply();
		callback.onComplete();
	}
}
