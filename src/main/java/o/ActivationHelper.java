package o;

import android.content.Context;

import com.prirero.android.models.ActivationInfo;
import com.prirero.android.models.result.NetworkResult;
import com.prirero.android.utils.ObjectMapperFactory;

import common.MainApplication;
import common.ServiceLocator;
import shared.UrlResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Response;

/**
 * Helper class to load and retrieve activation code conf
 */
public final class ActivationHelper {
    /**
     * Tag used for AppLog entries written by this class.
     */
    private static final String TAG = ActivationHelper.class.getSimpleName();
    /**
     * Shared by every translate call. It is null until a configuration loads, and while null both
     * translate methods return an empty string.
     */
    private static Map<String, ?> i18n;
    /**
     * Read once when the class initializes, so MainApplication.instance must already be set before
     * this class is first used.
     */
    private static final MainApplication context = MainApplication.instance;
    private static final Translations translator = ServiceLocator.translator();

    /**
     * Loads the login configuration, falling back to the bundled one on failure.
     *
     * @return the loaded ActivationInfo
     * @throws IOException if the bundled configuration can't be read
     */
    public static ActivationInfo loadActivationInfo() throws IOException {
        try {
            String loginConfUrl = ServiceLocator.appConfig().getLoginConfUrl();
            // With no configured URL, the URL is taken from MainApplication.dispatch instead.
            if (loginConfUrl.isEmpty()) {
                loginConfUrl = (String) MainApplication.dispatch(new Object[]{context}, 1068949339,
                        -1068949333, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))
                                .getApplicationContext().getResources().getString(com.prirero.android.R.string.pspdf__page_overlay)
                                .substring(2, 4).length() + 953979461);
            }

            return loadActivationInfo(UrlResolver.resolve(loginConfUrl));
        } catch (Throwable t) {
            // Rethrown unchanged, so callers see the original exception type rather than a
            // wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads the login configuration from a specific URL
     *
     * @param url the URL to download the configuration from
     * @return the downloaded ActivationInfo, or the bundled one if the download fails
     * @throws IOException if the bundled configuration can't be read
     */
    private static ActivationInfo loadActivationInfo(final String url) throws IOException {
        final RemoteClient remoteClient = new RemoteClient(url);
        InputStream inputStream;
        ActivationInfo info = null;

        try (Response response = remoteClient.execute()) {
            inputStream = response.body().byteStream();
            info = ObjectMapperFactory.getObjectMapper().readValue(inputStream, ActivationInfo.class);
            inputStream.close();
            // Set before the pages check. If that check fails, the fallback load replaces it.
            i18n = info.i18n;

            // A response that parses but has no pages counts as a failure and triggers the
            // fallback.
            if (info.pages == null) {
                throw new Exception("no pages from the api");
            }
        } catch (Exception e) {
            AppLog.error(TAG, "Unable to load login config [1720]", e);
            ErrorReporter.report(1720,
                    "activation.login_conf_failed");

            // Any exception from the download or parsing ends up here. Only failures of the
            // fallback load itself propagate.
            info = loadFallbackActivationInfo();
        }

        return info;
    }

    /**
     * Loads the configuration bundled in the app assets. i18n is cleared first, so a failed read
     * leaves translations empty rather than stale.
     */
    public static ActivationInfo loadFallbackActivationInfo() throws IOException {
        final InputStream inputStream;
        ActivationInfo info = null;

        i18n = null;
        inputStream = context.getResources().getAssets().open("login_conf_fallback.json");
        info = ObjectMapperFactory.getObjectMapper().readValue(inputStream, ActivationInfo.class);
        inputStream.close();

        i18n = info.i18n;
        return info;
    }

    public static String translate(String key) {
        if (i18n == null) {
            return "";
        }

        return translator.translate(key, i18n);
    }

    /**
     * Fetch back the translated version of a string from the `i18n` node of the loaded configuration.
     *
     * @param key      the key of the translated string to be retrieved
     * @param default_ the default value for the requested key in case the key can't be found.
     * @return the translated string, the default value if there is no translation,
     * or an empty string if no configuration is loaded.
     */
    public static String translate(String key, String default_) {
        if (i18n == null) {
            return "";
        } else if (key != null && !key.isEmpty()) {
            // A lookup that returns the key itself, ignoring case, counts as untranslated, so the
            // default is used.
            return translator.lookup(key, i18n)
                    .equalsIgnoreCase(key)
                    ? translator.formatDefault(default_)
                    : translator.translate(key, i18n);
        } else {
            return translator.resolveDefault(default_);
        }
    }

    /**
     * Where the blocking public-app call runs (ActivationDataModel).
     */
    public CoroutineContext getIoContext() {
        return Dispatchers.getIO();
    }

    /**
     * Asks the public app's URL of the login configuration for the code to activate with (blocking).
     *
     * @param url the configuration's public app URL
     * @return the code, or the failure with the HTTP status when there was an answer
     */
    public NetworkResult<PublicAppCode> fetchPublicAppCode(String url) {
        Integer status = null;
        try (Response response = new RemoteClient(url).execute()) {
            status = response.code();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return new NetworkResult.Success<>(ObjectMapperFactory.getObjectMapper().readValue(response.body().byteStream(), PublicAppCode.class));
        } catch (Exception e) {
            return new NetworkResult.Error<>(e, status);
        }
    }

    /**
     * The answer of the public app's URL.
     */
    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    public static final class PublicAppCode {
        public String code;
    }

    // Rethrows checked exceptions of the reflective call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
