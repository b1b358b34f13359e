/*
 * Static helpers that choose an Activity platform call by Build.VERSION.SDK_INT and fall back to
 * an older call, or do nothing, on lower levels. The nested ApiNNImpl classes hold the direct
 * calls for each level, while the version checks stay in the public methods. A permission request
 * first passes through an optional static interceptor. The notification permission is then dropped
 * when PermissionSupport reports it unsupported, and below level 23 results are reported by
 * checking PackageManager. SharedElementCallbackWrapper adapts a SharedElementListener to the
 * platform SharedElementCallback and captures bitmap snapshots of shared views.
 */
package common;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityCompatHelper extends ContextCompatHelper {

	/**
	 * Static and shared across all activities; if it is non-null and interceptPermissionRequest
	 * returns true, requestPermissionsCompat returns before any validation or request.
	 */
	private static PermissionRequestInterceptor permissionInterceptor;

	/**
	 * Below level 23, requestPermissionsCompat reports results only to activities that implement
	 * this, with grant values taken from PackageManager.checkPermission.
	 */
	public interface OnRequestPermissionsResultCallback {
		void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	}


	/**
	 * An activity implementing this has its request code checked before the level 23+ permission
	 * request is made.
	 */
	public interface RequestCodeValidator {
		void validateRequestPermissionsRequestCode(int requestCode);
	}

	public interface PermissionRequestInterceptor {


		boolean interceptPermissionRequest(Activity activity, String[] permissions, int requestCode);
	}

	static class Api16Impl {
		static void startActivityForResultWithOptions(
				Activity activity, Intent intent, int requestCode, Bundle options) {
			activity.startActivityForResult(intent, requestCode, options);
		}

		static void startIntentSenderForResultWithOptions(
				Activity activity,
				IntentSender intent,
				int requestCode,
				Intent fillInIntent,
				int flagsMask,
				int flagsValues,
				int extraFlags,
				Bundle options)
				throws IntentSender.SendIntentException {
			activity.startIntentSenderForResult(
					intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		}

		static void finishAffinity(Activity activity) {
			activity.finishAffinity();
		}
	}

	static class Api21Impl {
		static void finishAfterTransition(Activity activity) {
			activity.finishAfterTransition();
		}

		static void setEnterSharedElementCallback(
				Activity activity, SharedElementCallback callback) {
			activity.setEnterSharedElementCallback(callback);
		}

		static void setExitSharedElementCallback(Activity activity, SharedElementCallback callback) {
			activity.setExitSharedElementCallback(callback);
		}

		static void postponeEnterTransition(Activity activity) {
			activity.postponeEnterTransition();
		}

		static void startPostponedEnterTransition(Activity activity) {
			activity.startPostponedEnterTransition();
		}
	}

	static class Api23Impl {
		static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
			activity.requestPermissions(permissions, requestCode);
		}

		static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
			return activity.shouldShowRequestPermissionRationale(permission);
		}

		/**
		 * Casts its Object argument to OnSharedElementsReadyListener, so passing any other type
		 * throws ClassCastException.
		 */
		static void callOnSharedElementsReady(Object listener) {
			((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
		}
	}

	static class Api28Impl {
		/**
		 * Unchecked cast: the caller's T decides the view type, so a wrong type fails with
		 * ClassCastException at the call site.
		 */
		static <T> T requireViewById(Activity activity, int id) {
			return (T) activity.requireViewById(id);
		}
	}

	protected ActivityCompatHelper() {
	}

	public static void startActivityForResultCompat(
			Activity activity, Intent intent, int requestCode, Bundle options) {
		// Below level 16 the options Bundle is dropped, because the older overload has no options
		// parameter; the same holds for the intent sender method below.
		if (Build.VERSION.SDK_INT >= 16) {
			ActivityCompatHelper.Api16Impl.startActivityForResultWithOptions(activity, intent, requestCode, options);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	public static void startIntentSenderForResultCompat(
			Activity activity,
			IntentSender intent,
			int requestCode,
			Intent fillInIntent,
			int flagsMask,
			int flagsValues,
			int extraFlags,
			Bundle options)
			throws IntentSender.SendIntentException {
		if (Build.VERSION.SDK_INT >= 16) {
			ActivityCompatHelper.Api16Impl.startIntentSenderForResultWithOptions(
					activity, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			activity.startIntentSenderForResult(
					intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}

	public static void finishAffinityCompat(Activity activity) {
		if (Build.VERSION.SDK_INT >= 16) {
			ActivityCompatHelper.Api16Impl.finishAffinity(activity);
		} else {
			// Below level 16 only this activity finishes, rather than the activities beneath it
			// that share its affinity.
			activity.finish();
		}
	}

	public static void finishAfterTransitionCompat(Activity activity) {
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompatHelper.Api21Impl.finishAfterTransition(activity);
		} else {
			// Below level 21 the activity finishes without running an exit transition.
			activity.finish();
		}
	}

	@SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
	public static <T extends View> T requireViewByIdCompat(Activity activity, int viewId) {
		if (Build.VERSION.SDK_INT >= 28) {
			return ActivityCompatHelper.Api28Impl.requireViewById(activity, viewId);
		}
		// Matches requireViewById: an ID with no matching view throws IllegalArgumentException
		// instead of returning null.
		T view = (T) activity.findViewById(viewId);
		if (view == null) {
			throw new IllegalArgumentException("ID does not reference a View inside this Activity");
		}
		return view;
	}

	public static void setEnterSharedElementCallbackCompat(
			Activity activity, SharedElementListener listener) {
		// Does nothing below level 21; a null listener clears the callback by passing null to the
		// platform.
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompatHelper.Api21Impl.setEnterSharedElementCallback(
					activity,
					listener != null ? new ActivityCompatHelper.SharedElementCallbackWrapper(listener) : null);
		}
	}

	public static void setExitSharedElementCallbackCompat(
			Activity activity, SharedElementListener listener) {
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompatHelper.Api21Impl.setExitSharedElementCallback(
					activity,
					listener != null ? new ActivityCompatHelper.SharedElementCallbackWrapper(listener) : null);
		}
	}

	public static void postponeEnterTransitionCompat(Activity activity) {
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompatHelper.Api21Impl.postponeEnterTransition(activity);
		}
	}

	public static void startPostponedEnterTransitionCompat(Activity activity) {
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompatHelper.Api21Impl.startPostponedEnterTransition(activity);
		}
	}

	public static void requestPermissionsCompat(Activity activity, String[] requestedPermissions, int requestCode) {

		if (permissionInterceptor != null && permissionInterceptor.interceptPermissionRequest(activity, requestedPermissions, requestCode)) {
			return;
		}
		// Holds indexes rather than names, so a permission listed twice is skipped at each of its
		// positions.
		Set<Integer> ignoredPermissions = new HashSet<>();
		for (int i = 0; i < requestedPermissions.length; i++) {
			// Null and empty entries are both caught, and any such entry fails the whole request.
			if (TextUtils.isEmpty(requestedPermissions[i])) {
				throw new IllegalArgumentException(
						"Permission request for permissions "
								+ Arrays.toString(requestedPermissions)
								+ " must not contain null or empty values");
			}
			// POST_NOTIFICATIONS is dropped whenever
			// PermissionSupport.supportsNotificationPermission() returns false.
			if (!PermissionSupport.supportsNotificationPermission() && TextUtils.equals(requestedPermissions[i], "android.permission.POST_NOTIFICATIONS")) {
				ignoredPermissions.add(i);
			}
		}
		String[] filteredRequestedPermissions;
		// Example: [CAMERA, POST_NOTIFICATIONS] with notification support off gives ignored {1}
		// and filteredCount 1.
		int filteredCount = requestedPermissions.length - ignoredPermissions.size();
		if (ignoredPermissions.size() > 0) {
			// If some permissions are ignored, create a new array for the remaining ones.
			filteredRequestedPermissions = new String[filteredCount];
		} else {
			// No entries were dropped, so the caller's array is passed on unchanged.
			filteredRequestedPermissions = requestedPermissions;
		}
		if (ignoredPermissions.size() > 0) {
			// If we need to ignore some of the permissions, fill the filtered array.
			if (ignoredPermissions.size() == requestedPermissions.length) { // Check if the request is only for ignored permissions:
				// - abort the permission request as there is nothing to be requested.
				return;
			}
			// Copies the kept entries in order; filteredIndex advances only when an entry is
			// copied, so the example yields [CAMERA].
			for (int sourceIndex = 0, filteredIndex = 0; sourceIndex < requestedPermissions.length; sourceIndex++) {
				if (!ignoredPermissions.contains(sourceIndex)) {
					filteredRequestedPermissions[filteredIndex++] = requestedPermissions[sourceIndex];
				}
			}
		}

		// From level 23 the system handles the request and delivers results through the activity;
		// below 23 permissions are granted at install time, so results can be read right away.
		if (Build.VERSION.SDK_INT >= 23) {
			if (activity instanceof RequestCodeValidator) {
				((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
			}
			ActivityCompatHelper.Api23Impl.requestPermissions(activity, filteredRequestedPermissions, requestCode);
		} else if (activity instanceof ActivityCompatHelper.OnRequestPermissionsResultCallback) {
			final String[] finalRequestedPermissions = filteredRequestedPermissions;
			// Results arrive on the main thread after this method returns, and an activity that
			// does not implement the callback gets no result.
			new Handler(Looper.getMainLooper())
					.post(
							new Runnable() {
								@Override
								public void run() {
									int[] grantResults = new int[finalRequestedPermissions.length];
									PackageManager packageManager = activity.getPackageManager();
									String packageName = activity.getPackageName();

									final int permissionCount = finalRequestedPermissions.length;
									for (int i = 0; i < permissionCount; i++) {
										// checkPermission gives PERMISSION_GRANTED or
										// PERMISSION_DENIED for each name, in the same order as
										// the array.
										grantResults[i] = packageManager.checkPermission(finalRequestedPermissions[i], packageName);
									}
									((ActivityCompatHelper.OnRequestPermissionsResultCallback) activity)
											.onRequestPermissionsResult(requestCode, finalRequestedPermissions, grantResults);
								}
							});
		}
	}

	public static boolean shouldShowRequestPermissionRationaleCompat(
			Activity activity, String permission) {
		// An unsupported notification permission never shows a rationale, in line with its removal
		// in requestPermissionsCompat.
		if (!PermissionSupport.supportsNotificationPermission() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= 23) {
			return ActivityCompatHelper.Api23Impl.shouldShowRequestPermissionRationale(activity, permission);
		}
		// Below level 23 there are no runtime requests, so no rationale is ever needed.
		return false;
	}

	public static void recreateCompat(Activity activity) {
		// From level 28 recreate is called directly; older levels defer it to the activity's main
		// looper.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			activity.recreate();
		} else {
			new Handler(activity.getMainLooper())
					.post(
							() -> {
								// A finishing activity is left alone, and when
								// RecreateHelper.recreate returns true the plain recreate below is
								// skipped.
								if (activity.isFinishing() || RecreateHelper.recreate(activity)) {
									return;
								}
								activity.recreate();
							});
		}
	}

	/**
	 * Forwards only snapshot capture, snapshot view creation and the elements-arrived signal; the
	 * start, end, reject and map callbacks are empty.
	 */
	static class SharedElementCallbackWrapper extends SharedElementCallback {

		private final SharedElementListener field;

		SharedElementCallbackWrapper(SharedElementListener callback) {
			this.field = callback;
		}

		@Override
		public void onSharedElementStart(
				List<String> sharedElementNames,
				List<View> sharedElements,
				List<View> sharedElementSnapshots) {
		}

		@Override
		public void onSharedElementEnd(
				List<String> sharedElementNames,
				List<View> sharedElements,
				List<View> sharedElementSnapshots) {
		}

		@Override
		public void onRejectSharedElements(List<View> rejectedSharedElements) {
		}

		@Override
		public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
		}

		@Override
		public Parcelable onCaptureSharedElementSnapshot(
				View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
			SharedElementListener listener = field;
			if (sharedElement instanceof ImageView) {
				ImageView imageView = (ImageView) sharedElement;
				Drawable drawable = imageView.getDrawable();
				Drawable background = imageView.getBackground();
				// Takes the fast path only when the ImageView has a drawable and no background;
				// otherwise, or if createDrawableBitmap returns null, the view is drawn below.
				if (drawable != null && background == null) {
					Bitmap bitmap = SharedElementListener.createDrawableBitmap(drawable);
					if (bitmap != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("sharedElement:snapshot:bitmap", bitmap);
						bundle.putString("sharedElement:snapshot:imageScaleType", imageView.getScaleType().toString());
						// The image matrix is stored only for ScaleType.MATRIX, as the nine floats
						// from Matrix.getValues.
						if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
							Matrix imageMatrix = imageView.getImageMatrix();
							float[] values = new float[9];
							imageMatrix.getValues(values);
							bundle.putFloatArray("sharedElement:snapshot:imageMatrix", values);
						}
						return bundle;
					}
				}
			}
			// Otherwise draw the view into a bitmap, scaled down when its bounds are large.
			int bitmapWidth = Math.round(screenBounds.width());
			int bitmapHeight = Math.round(screenBounds.height());
			Bitmap bitmap = null;
			// Zero or negative bounds skip drawing and return null.
			if (bitmapWidth > 0 && bitmapHeight > 0) {
				// Caps the area at 1,048,576 pixels: bounds of 2048 by 1024 give scale 0.5 and a
				// 1024 by 512 bitmap, while smaller bounds keep scale 1.
				float scale = Math.min(1.0F, 1048576.0F / (bitmapWidth * bitmapHeight));
				int scaledWidth = (int) (bitmapWidth * scale);
				int scaledHeight = (int) (bitmapHeight * scale);
				// The matrix lives on the listener and is reused across captures; set overwrites
				// it each time, so no earlier transform carries over.
				if (listener.snapshotMatrix == null) {
					listener.snapshotMatrix = new Matrix();
				}
				listener.snapshotMatrix.set(viewToGlobalMatrix);
				// Translates before scaling, so the top-left of the screen bounds lands at the
				// bitmap origin before the image is shrunk.
				listener.snapshotMatrix.postTranslate(-screenBounds.left, -screenBounds.top);
				listener.snapshotMatrix.postScale(scale, scale);
				bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.concat(listener.snapshotMatrix);
				sharedElement.draw(canvas);
			}
			return bitmap;
		}

		@Override
		public View onCreateSnapshotView(Context context, Parcelable snapshot) {
			return SharedElementListener.createSnapshotView(context, snapshot);
		}

		@Override
		public void onSharedElementsArrived(
				List<String> sharedElementNames,
				List<View> sharedElements,
				SharedElementCallback.OnSharedElementsReadyListener listener) {
			// The platform listener is passed to notifyElementsReady wrapped in a lambda, and the
			// transition continues only when that lambda's onSharedElementsReady call runs.
			SharedElementListener.notifyElementsReady(
					() -> ActivityCompatHelper.Api23Impl.callOnSharedElementsReady(listener));
		}
	}
}
