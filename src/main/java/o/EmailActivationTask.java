/*
 * Runs a background activation request. It builds a JSON body from positional arguments plus the
 * language, branding and deep-link scheme, posts it to the current activation endpoint, and turns
 * the reply into a DsEmailActivationResponse or a BackEndException. A failed connection becomes
 * the connectivity-problem error. A failed reply is mapped first by the service's error_code in
 * its body and then by HTTP status. A successful reply whose body cannot be read yields an empty
 * response object instead of an error.
 */
package o;

import android.content.Context;

import com.prirero.android.activation.data.DsEmailActivationResponse;
import com.prirero.android.dto.ServiceErrorInfo;
import com.prirero.android.models.ActivationInfo;
import com.prirero.android.tasks.BackEndTask;
import com.prirero.android.utils.ObjectMapperFactory;
import common.AppConfig;
import common.JsonHttpRequest;
import shared.LocaleUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class EmailActivationTask extends BackEndTask {
    /**
     * Read once when the class loads and passed as the only element of the argument array for the
     * branding lookup.
     */
    private static Object observerSource = CallDispatcher.receiver();

    @Override
    public Object doInBackground(Object[] params) throws Exception {
        return activate(params);
    }

    /**
     * Expects email at index 0 and page at index 1, so fewer than two arguments throws
     * ArrayIndexOutOfBoundsException; first and last names at indices 2 and 3 are optional, and
     * null elements become empty strings.
     */
    private DsEmailActivationResponse activate(Object... parameters) throws Exception {
        Map<String, Object> data = new HashMap<>();

        String email = parameters[0] == null ? "" : parameters[0].toString();
        data.put("email", email);
        String page = parameters[1] == null ? "" : parameters[1].toString();
        if (parameters.length > 2) {
            String fname = parameters[2] == null ? "" : parameters[2].toString();
            // A missing or empty first or last name is left out of the body entirely, whereas
            // email and page are always sent, as empty strings if null.
            if (fname != null && !fname.isEmpty()) {
                data.put("fname", fname);
            }
        }
        if (parameters.length > 3) {
            String lname = parameters[3] == null ? "" : parameters[3].toString();
            if (lname != null && !lname.isEmpty()) {
                data.put("lname", lname);
            }
        }

        data.put("language", LocaleUtils.INSTANCE.getLanguage());
        // The last argument is derived at runtime from the length of a slice of a resource string.
        data.put("branding", (String) CallDispatcher.dispatch(new Object[]{observerSource}, 1068949339, -1068949333,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.prirero.android.R.string.pspdf__page_overlay).substring(2, 4).length() + 953979461));
        data.put("scheme", AppConfig.INSTANCE.getDeepLinkScheme());
        data.put("page", page);

        Response response;

        try {
            // Any IOException raised while serializing the map or posting it is rethrown as the
            // connectivity-problem error with the original as cause.
            response = new JsonHttpRequest(ActivationEndpoint.current()).postBytes(ObjectMapperFactory.getMapper().writeValueAsBytes(data));
        } catch (IOException e) {
            throw new BackEndException("instantiation.activation_connectivity_problem", e);
        }
        return checkResponse(response);
    }

    /**
     * Every path except a successful response ends in a thrown BackEndException, so this returns
     * only what parseResponse produces.
     */
    private static DsEmailActivationResponse checkResponse(Response response) throws BackEndException {
        if (response != null && response.isSuccessful()) {
            return parseResponse(response);
        }

        AppLog.error("Error from DS. Status code: " + response.code() + ", status : " + response.message());
        String responseBodyString = null;
        // If the body cannot be read, the error is logged and responseBodyString stays null for
        // the error parser.
        try {
            responseBodyString = response.body().string();
        } catch (IOException e) {
            AppLog.error("EmailActivationTask", "Unable to get response string", e);
        }

        ServiceErrorInfo error = ServiceErrorInfo.fromErrorResponse(responseBodyString);
        Number errorCode = error.getErrorCode();
        if (errorCode != null) {
            AppLog.error("Error from DS. 'error_code' = " + errorCode + ", text = " + error.getErrorText());
            // Codes 1702, 1707 and 2002 fall through to their own messages below; any other
            // non-null code becomes a generic assistance error carrying that same code, e.g. 1800
            // gives BackEndException(1800, activation_assistance).
            switch (errorCode.intValue()) {
                case 1702:
                case 1707:
                case 2002:
                    break;
                default:
                    throw new BackEndException(errorCode.intValue(), "instantiation.activation_assistance");
            }
        }
        // Service code 2002 is reported as 1134, the same code the HTTP 404 branch uses, so both
        // read as email not found.
        if (errorCode != null && errorCode.intValue() == 1702) {
            throw new BackEndException(1702, "account.email.token_failed");
        } else if (errorCode != null && errorCode.intValue() == 1707) {
            throw new BackEndException(1707, "account.email.unknown_email");
        } else if (errorCode != null && errorCode.intValue() == 2002) {
            throw new BackEndException(1134, "instantiation.email_not_found");
        }
        // Reached only when the body carried no error_code; e.g. a 502 gives 1133, while any
        // status not listed, such as 401, gives 1132.
        switch (response.code()) {
            case 400:
                throw new BackEndException(1135, "instantiation.email_not_found");
            case 404:
                throw new BackEndException(1134, "instantiation.email_not_found");
            case 500:
                throw new BackEndException(1131, "instantiation.activation_assistance");
            case 502:
                throw new BackEndException(1133, "instantiation.activation_assistance");
            case 504:
                throw new BackEndException(1130, "instantiation.activation_assistance");
            default:
                throw new BackEndException(1132, "instantiation.activation_assistance");
        }

    }

    /**
     * A successful status whose body cannot be read or mapped is logged and replaced by an empty
     * response with blank strings, false and no fields, rather than thrown.
     */
    private static DsEmailActivationResponse parseResponse(Response response) {
        try {
            return ObjectMapperFactory.getMapper().readValue(response.body().bytes(), DsEmailActivationResponse.class);
        } catch (IOException e) {
            AppLog.error(e);
        }
        return new DsEmailActivationResponse("", "", false, new HashMap<String, ActivationInfo.Field>());
    }
}
