/*
 * Keeps the settings for an Android RemoteInput and offers static helpers that build one and move
 * results between RemoteInputs and Intents. buildRemoteInput copies the key, label, choices,
 * free-form flag and extras, then adds data types and the edit-choices mode only on API levels
 * that support them. putDataResult builds a new RemoteInput from the spec on each call.
 */
package o;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

// Holds the settings from which a platform RemoteInput is built.
public final class RemoteInputSpec {

    String resultKey;
    CharSequence label;
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Bundle extras;
    /**
     * When null, no data types are allowed on the built input.
     */
    Set<String> allowedDataTypes;
    int editChoicesBeforeSending;

    static class RemoteInputHelper {
        public static RemoteInput buildRemoteInput(RemoteInputSpec spec) {
            RemoteInput.Builder builderAddExtras = new RemoteInput.Builder(spec.resultKey).setLabel(spec.label).setChoices(spec.choices).setAllowFreeFormInput(spec.allowFreeFormInput).addExtras(spec.extras);
            // setAllowDataType exists only from API 26, so older devices skip data types.
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> dataTypes = spec.allowedDataTypes;
                if (dataTypes != null) {
                    for (String str : dataTypes) {
                        DataResultsHelper.setAllowDataType(builderAddExtras, str, true);
                    }
                }
            }
            // The edit-choices setting exists only from API 29; below that it is ignored.
            if (Build.VERSION.SDK_INT >= 29) {
                EditChoicesHelper.setEditChoicesBeforeSending(builderAddExtras, spec.editChoicesBeforeSending);
            }
            return builderAddExtras.build();
        }

        static Bundle getResults(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        /**
         * obj must be a RemoteInput array, or the cast throws ClassCastException.
         */
        static void putResults(Object obj, Intent intent, Bundle bundle) {
            RemoteInput.addResultsToIntent((RemoteInput[]) obj, intent, bundle);
        }
    }

    static class DataResultsHelper {
        static Map<String, Uri> getDataResults(Intent intent, String str) {
            return RemoteInput.getDataResultsFromIntent(intent, str);
        }

        /**
         * obj must be a platform RemoteInput; the same cast rule holds in
         * getEditChoicesBeforeSending.
         */
        static Set<String> getAllowedDataTypes(Object obj) {
            return ((RemoteInput) obj).getAllowedDataTypes();
        }

        static void putDataResult(RemoteInputSpec spec, Intent intent, Map<String, Uri> map) {
            // The spec is turned into a RemoteInput first, so its data types apply to the added
            // result.
            RemoteInput.addDataResultToIntent(RemoteInputHelper.buildRemoteInput(spec), intent, map);
        }

        static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String str, boolean z) {
            return builder.setAllowDataType(str, z);
        }
    }

    static class EditChoicesHelper {
        static int getEditChoicesBeforeSending(Object obj) {
            return ((RemoteInput) obj).getEditChoicesBeforeSending();
        }

        static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int i) {
            return builder.setEditChoicesBeforeSending(i);
        }
    }
}
