/*
 * Turns an action URI into an executable command: the nested enum maps the URI's scheme and
 * authority to a handler subclass, create instantiates it reflectively and attaches the URI, and
 * the subclass's execute then reads its arguments through getParameters. Arguments come either
 * from the URI's structured params map or from URL-encoded JSON in its query string, and are
 * converted with a Jackson mapper. The static addParams helpers insert extra entries into a params
 * map before such a URI is built. A URI that cannot be resolved or instantiated yields an
 * EmptyFunction rather than null.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;

import common.Logger;
import o.ModalBottomSheetValue;

public abstract class PrireRoFunction {

  protected static final String TAG = "PrireRoFunction";

  protected ModalBottomSheetValue mUri;

  public PrireRoFunction() {
  }

  public abstract void execute(Fragment f);

  /**
   * Needs a no-argument constructor on the handler class, because the URI is only attached through
   * setUri after construction. Any exception along the way is logged, and an EmptyFunction is
   * returned instead, so callers never get null.
   */
  public static PrireRoFunction create(ModalBottomSheetValue uri) {
    try {
      PrireRoFunction function = PrireRoFunction.PrireRoFunctionType.fromUri(uri).handlerClass.newInstance();
      function.setUri(uri);
      return function;
    } catch (Exception ex) {
      Logger.logWarning(TAG, "Unable to instantiate class from the uri: " + uri);
    }

    return new EmptyFunction();
  }


  public static Map<String, Object> addParam(Map<String, Object> params,
                                             Pair<String, Object> param) {
    return addParams(params, Collections.singletonList(param));
  }

  /**
   * Mutates and returns the same map, creating any missing nested maps. A null map, or a null or
   * empty list, returns params unchanged. Example: with method "RunScript" and the pair ("a", 1),
   * the result gets params.params.a = 1; for any other method it gets params.a = 1. An existing
   * nested "params" value must be a HashMap, or the cast throws.
   */
  public static Map<String, Object> addParams(Map<String, Object> params,
                                              List<Pair<String, Object>> extraParams) {
    if (params == null || extraParams == null || extraParams.isEmpty()) {
      return params;
    }
    // runscript functions take their arguments nested under params.params
    boolean isRunScript = false;
    // The method value must be a String for this cast, and it is compared case-insensitively.
    if (params.get("method") != null && ((String) params.get("method")).equalsIgnoreCase("runscript")) {
      isRunScript = true;
      if (params.get("params") == null)
        params.put("params", new HashMap<String, Object>());
      if (((HashMap)params.get("params")).get("params") == null)
        ((HashMap)params.get("params")).put("params", new HashMap<String, Object>());
    } else {
      if (params.get("params") == null)
        params.put("params", new HashMap<String, Object>());

    }
    for (Pair<String, Object> pair : extraParams) {
      if (isRunScript)
        ((HashMap)((HashMap)params.get("params")).get("params")).put(pair.first, pair.second);
      else
        ((HashMap)params.get("params")).put(pair.first, pair.second);
    }

    return params;
  }

  /**
   * Structured mParams take precedence and go through convertValue; only when they are absent is
   * the query string decoded and parsed as JSON. Returns null when there is no URI or neither
   * source exists. On a parse failure it logs a warning and returns a fresh instance made by the
   * no-arg constructor, or null if that cannot be built.
   */
  public <T> T getParameters(Class<T> clazz) {
    if (mUri == null) {
      return null;
    }
    if (mUri.mParams == null && mUri.mQueryParams == null) {
      return null;
    }
    try {
      ObjectMapper o = ObjectMapperFactory.create();
      if (mUri.mParams != null) {
        return o.convertValue(mUri.mParams, clazz);
      } else {
        // escape stray '%' signs so that URLDecoder does not fail on them
        String decodedEncodedParams = URLDecoder.decode(mUri.mQueryParams.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        return o.readValue(decodedEncodedParams, clazz);
      }
    } catch (Exception e) {
      String warnText = "Failed to parse: " + mUri.mQueryParams + e.getMessage();
      showWarningLog(warnText);
      try {
        return clazz.newInstance();
      } catch (InstantiationException | IllegalAccessException e1) {
        return null;
      }
    }
  }

  /**
   * Returns the URI's own params map rather than a converted one when it exists, so changes made
   * by callers are seen by later reads. Otherwise it falls back to parsing into a Map, which can
   * be null.
   */
  public Map<String, Object> getParameters() {
    if (mUri == null || mUri.mParams == null) {
      return getParameters(Map.class);
    } else {
      return mUri.mParams;
    }
  }

  public ModalBottomSheetValue getUri() {
    return mUri;
  }

  protected void setUri(ModalBottomSheetValue uri) {
    mUri = uri;
  }

  /**
   * True only when the URI is flagged mBeforeStart and the function is neither an OpenNav nor an
   * Alert.
   */
  public boolean isBeforeStartFunctionWithoutUi() {
    return !(this instanceof OpenNavFunction || this instanceof AlertFunction)
        && mUri != null && mUri.mBeforeStart;
  }

  @Override
  public String toString() {
    return "PrireRoFunction{" +
        "mUri=" + mUri +
        '}';
  }

  public enum PrireRoFunctionType implements Serializable {
    Alert("alert", AlertFunction.class),
    CloseFullScreen("closefullscreennav", CloseFullScreenNavFunction.class),
    CloseLastNav("closeLastNav", CloseLastNavFunction.class),
    Eval("eval", EvalFunction.class),
    FlushReplications("flushreplications", FlushReplicationsFunction.class),
    FlushWebViewsPool("flushwebviewspool", FlushWebViewsPoolFunction.class),
    HttpReq("httpreq", HttpReqFunction.class),
    NativeCall("nativecall", NativeCallFunction.class),
    OpenNav("opennav", OpenNavFunction.class),
    PresentNav("presentnav", PresentNavFunction.class),
    OpenEventsList("openeventslist", OpenEventsListFunction.class),
    OpenAppSettingsFunction("openappsettings", OpenAppSettingsFunction.class),
    OpenExternalUri("openexternaluri", OpenExternalUriFunction.class),
    PlaySound("playsound", PlaySoundFunction.class),
    SaveAttach("saveattach", SaveAttachFunction.class),
    ShowNav("shownav", ShowNavFunction.class),
    SystemFunction("", SystemFunction.class),
    Vibrate("vibrate", VibrateFunction.class),
    AddToCalendarFunction("nativecalendar", AddToCalendarFunction.class),
    AddContactFunction("nativeaddressbook", AddContactFunction.class),
    RunScriptFunction("runscript", RunScriptFunction.class),
    OpenDocumentFunction("opendocument", OpenDocumentFunction.class),
    ShowSessionAttendanceFunction("showsessionattendance", ShowSessionAttendanceFunction.class),
    ShowUniversalCaptureFunction("showUniversalCapture", ShowUniversalCaptureFunction.class),
    SignalFunction("signalhandler", SignalFunction.class),
    StepsFunction("steps", StepsFunction.class),
    PostInAppNotificationFunction("postnotification", PostInAppNotificationFunction.class),
    ResetNavigation("resetnavigation", ResetNavigationFunction.class),
    ShowLegalRequirements("showlegalrequirements", ShowLegalRequirementsFunction.class),
    ShareExternal("shareexternal", ShareExternalFunction.class),
    Logout("logout", LogoutFunction.class),
    PictureInPicture("startPictureInPicturePreview",
      PictureInPictureFunction.class),
    ActivateEvent("activateevent", ActivateEventFunction.class),
    ShowLoadingIndicator("showloadingindicator", ShowLoadingIndicatorFunction.class),
    BlockUser("blockuser", BlockUserFunction.class),
    HideUniversalCapture("hideuniversalcapture", HideUniversalCaptureFunction.class),
    ShowInAppMessage("showinappmessage", ShowInAppMessageFunction.class),
    UnknownFunction("", EmptyFunction.class);

    final String stringValue;
    final Class<? extends PrireRoFunction> handlerClass;

    PrireRoFunctionType(String stringType, Class<? extends PrireRoFunction> theClass) {
      stringValue = stringType;
      handlerClass = theClass;
    }

    protected static PrireRoFunctionType fromUri(ModalBottomSheetValue uri) {
      if (uri == null || uri.mScheme == null)
        return UnknownFunction;
      if (!uri.mScheme.equalsIgnoreCase("prirero")) {
        return SystemFunction;
      }
      String actionString = uri.mAuthority;
      // Because SystemFunction is declared before UnknownFunction and both use "", a "prirero" URI
      // with an empty authority resolves to SystemFunction. A null authority matches nothing and
      // falls through to UnknownFunction.
      for (PrireRoFunctionType type : PrireRoFunctionType.values()) {
        if (type.stringValue.equalsIgnoreCase(actionString)) {
          return type;
        }
      }
      return UnknownFunction;
    }

    final public String getStringValue() {
      return stringValue;
    }
  }

  public void showWarningLog(String message) {
    Logger.warn(message);
  }
}
