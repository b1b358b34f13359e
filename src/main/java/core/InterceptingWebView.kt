/*
 * Wraps an Android WebView so that navigation, resource loading and file picking go through app
 * code. ViewClient sorts navigations by scheme and hands every other resource request, after its
 * URL is cleaned and rewritten, to ResourceResponseCoroutine, which builds the response. Once a
 * page finishes loading, injected script hooks XMLHttpRequest and reports each request's method,
 * headers and body through the Interceptor bridge into pendingRequests, and shouldInterceptRequest
 * later removes the entry whose URL matches. loadUrlWithHeaders must be used to load pages,
 * because it registers that bridge and applies HTTP auth first. The companion holds the file
 * chooser, camera capture and permission dialog helpers, plus the last capture target in
 * pendingUri.
 */
package core

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.os.Process
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import android.widget.Toast
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.PrireRoActivity
import com.prirero.android.utils.ObjectMapperFactory
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AlertDialog
import o.FileChooserPermissionHandler
import o.ResourceResponseCoroutine
import shared.ReflectionCache
import util.ViewUtils

/**
 * A WebView whose configs and callback are fixed at construction, with the context-only
 * constructor filling them from ComponentDefaults; setup in init runs once per instance, before
 * any page loads.
 */
class InterceptingWebView private constructor(
	context: Context,
	private val scrollConfig: ScrollConfig,
	private val sourceDescription: SourceDescription,
	private val implsConfig: ImplsConfig,
	private val releaseConfig: ReleaseConfig,
	val subscriberCallback: SubscriberCallback
) : WebView(context) {

	constructor(context: Context) : this(
		context,
		ComponentDefaults.scrollConfig(),
		ComponentDefaults.sourceDescription(),
		ComponentDefaults.implsConfig(),
		ComponentDefaults.releaseConfig.value,
		ComponentDefaults.subscriberCallback()
	)

	/**
	 * Filled from the JavaScript bridge thread by Interceptor and drained from the WebView's
	 * request thread in shouldInterceptRequest, so it must stay a concurrent map; keys are
	 * absolute request URLs.
	 */
	private val pendingRequests: MutableMap<String, PendingRequest> = ConcurrentHashMap()

	init {
		setupWebView()
	}

	private fun setupWebView() {
		webChromeClient = ChromeClient()
		webViewClient = ViewClient()

		overScrollMode = OVER_SCROLL_NEVER

		settings.cacheMode = WebSettings.LOAD_NO_CACHE

		App.getInstance()
		settings.userAgentString = App.userAgent()

		settings.javaScriptEnabled = true
		settings.textZoom = 100

		settings.useWideViewPort = true
		settings.loadWithOverviewMode = true

		settings.domStorageEnabled = true

		isFocusable = true
		isFocusableInTouchMode = true
		isHapticFeedbackEnabled = true

		isClickable = true

		val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
		val preferenceKey = arrayOfNulls<Any>(1)
		// The decoded string becomes the shared-preference key whose boolean, defaulting to false,
		// turns on remote debugging of web contents for every WebView in the process.
		decodeString(KeyEvent.keyCodeFromString("") + 1, charArrayOf(), preferenceKey)
		WebView.setWebContentsDebuggingEnabled(sharedPreferences.getBoolean((preferenceKey[0] as String).intern(), false))

		setOnTouchListener(FocusTouchListener())
	}

	var pageLoaded = false
		set(value) {
			if (value) {
				progressListener?.let { }
			}
			field = value
		}

	var willAppearJs: String? = null

	var didAppearJs: String? = null

	var onLoadJs: String? = null

	var active: Boolean = false

	interface UrlListener {
		fun shouldLoadUrl(url: Uri): Boolean

		fun onCustomSchemeUrl(url: String)
	}

	var onUrlRequestedListener: UrlListener? = null

	interface ProgressListener

	var progressListener: ProgressListener? = null

	fun pendingRequestsMap(): MutableMap<String, PendingRequest> {
		return pendingRequests
	}

	/**
	 * What an XMLHttpRequest was sent with: the URL it resolved to, its method, its headers parsed
	 * from JSON, and its raw body, which is null when the script sent none.
	 */
	inner class PendingRequest(val url: String, private val method: String?, val headers: Map<String, String>, val body: String?)

	override fun clearView() {
		super.loadUrl("about:blank")
		pageLoaded = false

		scrollX = 0
		scrollY = 0
	}

	inner class ViewClient : WebViewClient() {

		val view: InterceptingWebView get() = this@InterceptingWebView

		/**
		 * Runs after every finished page load: the XHR hooks are injected first, so that requests
		 * made by the page scripts that follow are already recorded, and then the page's script
		 * slots are evaluated.
		 */
		override fun onPageFinished(view: WebView, url: String) {
			super.onPageFinished(view, url)

			injectXhrHooks()

			pageLoaded = true
			runPageScripts()
			subscriberCallback
		}

		/**
		 * Returning true stops the WebView from loading the URL itself; false lets it go ahead.
		 */
		override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
			val url = request.url
			val stringUrl = url.toString()

			// A mailto link becomes an ACTION_SEND intent filled from the parsed address, subject,
			// cc and body; if parsing or starting the activity throws, false leaves the link to
			// the WebView.
			if (stringUrl.startsWith("mailto:")) {
				try {
					val mMailTo = MailTo.parse(stringUrl)
					val i = Intent(Intent.ACTION_SEND)
					val addresses = arrayOf(mMailTo.to)
					i.type = "text/plain"
					i.putExtra(Intent.EXTRA_EMAIL, addresses)
					i.putExtra(Intent.EXTRA_SUBJECT, mMailTo.subject)
					i.putExtra(Intent.EXTRA_CC, mMailTo.cc)
					i.putExtra(Intent.EXTRA_TEXT, mMailTo.body)
					context.startActivity(i)
					return true
				} catch (e: Exception) {
					Logger.logWarning(e, "Unable to parse mailto url! :: $stringUrl")
				}

				return false
			}

			if (stringUrl.startsWith("") || stringUrl.startsWith("sms:")) {
				val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl))
				context.startActivity(viewIntent)
				return true
			}

			if (stringUrl.startsWith("prirero")) {
				(view as InterceptingWebView).onUrlRequestedListener?.onCustomSchemeUrl(stringUrl)
				return true
			}

			try {
				val listener = (view as InterceptingWebView).onUrlRequestedListener
				return listener != null && !listener.shouldLoadUrl(url)

			} catch (e: Exception) {
				Logger.logError(e, "Unable to execute listener!")
			}

			return false
		}


		/**
		 * Called on a WebView worker thread rather than the UI thread; returning null leaves the
		 * request to the WebView's own network loading.
		 */
		override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
			val url = request.url
			var stringUrl = url.toString()

			val listener = (view as InterceptingWebView).onUrlRequestedListener
			if (listener != null && !listener.shouldLoadUrl(url)) {
				return null
			}

			try {
				var pendingRequest: PendingRequest? = null
				try {
					subscriberCallback
					// The lookup uses the URL before its fragment is stripped, since keys stored
					// by interceptSend keep the fragment that the open hook appends.
					pendingRequest = pendingRequestsMap().remove(stringUrl)
					// For example "a/b.js?#x" is first cut to "a/b.js?", and the trailing '?' is
					// then dropped, giving "a/b.js".
					if (stringUrl.contains("#"))
						stringUrl = stringUrl.split("#".toRegex()).toTypedArray()[0]
					if (stringUrl.substring(stringUrl.length - 1) == "?")
						stringUrl = stringUrl.substring(0, stringUrl.length - 1)
					val decodedUrl = URLDecoder.decode(stringUrl, "UTF-8")
					// Order matters: node paths are rewritten on the decoded URL first, extra '?'
					// marks then become '&', and the auth parameters are removed last from the
					// finished query.
					val resolvedUrl = stripAuthParams(fixQueryString(rewriteDbNodeUrl(decodedUrl)))
					val extension = MimeTypeMap.getFileExtensionFromUrl(resolvedUrl)
					val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

					// Blocks this worker thread until the coroutine yields a response; any
					// exception falls through to the log below and a null return.
					return runBlocking {
						ResourceResponseCoroutine(
							mimeType,
							decodedUrl,
							resolvedUrl,
							request,
							this@InterceptingWebView,
							pendingRequest,
							this@ViewClient
						)
					}

				} catch (e: Exception) {

					Logger.logError(e, "Unable to process url: $stringUrl")
				}

			} finally {
				subscriberCallback
			}

			return null
		}

		/**
		 * Resources with the custom scheme prefix are handed to the listener and never passed on
		 * to the default handling.
		 */
		override fun onLoadResource(view: WebView, url: String) {
			if (url.startsWith("prirero")) {
				(view as InterceptingWebView).onUrlRequestedListener?.onCustomSchemeUrl(url)
				return
			}

			super.onLoadResource(view, url)
		}

		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

		}

	}

	inner class ChromeClient : WebChromeClient() {

		/**
		 * Every JavaScript prompt is confirmed at once without showing a dialog, so the page's
		 * prompt() call returns without user input.
		 */
		override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
			result.confirm()
			return true
		}

		override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
			Logger.logFormat("[console message]: %s", consoleMessage.message())
			return true
		}

		/**
		 * Returning true takes ownership of filePathCallback; the permission handler receives it
		 * so that the chooser can answer it once storage access is settled.
		 */
		override fun onShowFileChooser(
			webView: WebView?,
			filePathCallback: ValueCallback<Array<Uri>>?,
			fileChooserParams: WebChromeClient.FileChooserParams?
		): Boolean {
			val activity = ViewUtils.getActivity(this@InterceptingWebView)
			if (activity != null) {
				activity.runWithStoragePermission(FileChooserPermissionHandler(filePathCallback, this@InterceptingWebView, activity, fileChooserParams))
			}
			return true
		}
	}

	// Drops the auth_key and private_key query parameters unless the release config keeps them.
	private fun stripAuthParams(p: String): String = if (releaseConfig.keepsAuthParams()) {
		p
	} else runCatching {
		// Inside the builder's run block, queryParameterNames and getQueryParameter resolve to the
		// parsed Uri, so the kept parameters are copied from the original query into the cleared
		// one; a name that occurs several times keeps only its first value.
		val build = Uri.parse(p).run {
			buildUpon().clearQuery().run {
				queryParameterNames.filterNot {
					listOf("auth_key", "private_key").contains(it)
				}.forEach {
					appendQueryParameter(it, getQueryParameter(it))
				}
				build().toString()
			}
		}
		build
	}.getOrNull() ?: p

	/**
	 * Results are handed to ScriptResultCallback, tied to this view.
	 */
	fun evaluate(p0: String) {
		evaluateJavascript(p0, ScriptResultCallback(this))
	}

	fun loadUrlWithHeaders(url: String, headers: Map<String, String>?) {

		applyHttpAuth(url)
		// A JavaScript interface becomes visible to pages loaded after it is added, so it is
		// registered before the load that the XHR hooks rely on.
		addJavascriptInterface(Interceptor(), "interceptor")
		headers?.let {
			loadUrl(stripAuthParams(url), headers)
		} ?: loadUrl(stripAuthParams(url))

	}

	/**
	 * The three slots run in the order shown, and a null slot is skipped.
	 */
	fun runPageScripts() {
		willAppearJs?.let { evaluate(it) }
		onLoadJs?.let { evaluate(it) }
		didAppearJs?.let { evaluate(it) }
	}

	/**
	 * Turns user info in the URL into stored HTTP auth credentials for the host and default port,
	 * under the realm "server".
	 */
	private fun applyHttpAuth(urlString: String) {
		val url: URL
		val authArray: Array<String>
		var port = ""
		try {
			url = URL(urlString)
			// A URL without user info throws here, and the method returns without storing
			// anything.
			authArray = url.userInfo.split(":".toRegex()).toTypedArray()
			if (url.protocol == "http") {
				port = ":80"
			} else if (url.protocol == "https") {
				port = ":443"
			}
		} catch (e: Exception) {
			Logger.log("Unable to apply auth params")
			return
		}
		try {
			setHttpAuthUsernamePassword(url.host + port, "server", authArray[0], authArray[1])
		} catch (e: Exception) {
			Logger.log("Unable to apply auth params")
		}
	}

	// Hooks XMLHttpRequest so that request headers and bodies are reported to the interceptor.
	private fun injectXhrHooks() {
		// The open hook appends a '#spotmefix' fragment plus a random number to each URL, so two
		// requests to the same address get different pendingRequests keys.
		loadUrl("javascript:" +
				"if(!XMLHttpRequest.prototype.reallyOpen) {" +
				"XMLHttpRequest.prototype.reallyOpen=XMLHttpRequest.prototype.open;" +
				"XMLHttpRequest.prototype.open=function(method,url,async,user,password){" +
				"this._url = url + '#spotmefix' + Math.random(); this._headers={}; this._method = method; this.reallyOpen(method,this._url,async,user,password);" +
				"}" +
				"}")

		// Headers are also kept in this._headers, which open reset to an empty object, so each
		// request reports only its own headers.
		loadUrl("javascript:" +
				"if(!XMLHttpRequest.prototype.reallySetRequestHeader) {" +
				"XMLHttpRequest.prototype.reallySetRequestHeader=XMLHttpRequest.prototype.setRequestHeader;" +
				"XMLHttpRequest.prototype.setRequestHeader=function(key, value){" +
				"this._headers[key]=value; this.reallySetRequestHeader(key, value);" +
				"}" +
				"}")

		// The bridge is called before the real send, so the pending entry normally exists by the
		// time the WebView asks for the resource.
		loadUrl("javascript:" +
				"if(!XMLHttpRequest.prototype.reallySend) {" +
				"XMLHttpRequest.prototype.reallySend=XMLHttpRequest.prototype.send;" +
				"XMLHttpRequest.prototype.send=function(body){" +
				"window.interceptor.interceptSend(location.href, this._url, this._method, JSON.stringify(this._headers), body);" +
				"this.reallySend(body);" +
				"}" +
				"}")
	}

	/**
	 * Exposed to page scripts as window.interceptor; its method runs on the WebView's JavaScript
	 * bridge thread, not the UI thread.
	 */
	protected inner class Interceptor {

		@JavascriptInterface
		@Throws(URISyntaxException::class, IOException::class)
		fun interceptSend(baseUrl: String?, requestUrl: String?, method: String?, headers: String?, body: String?) {
			try {
				val pendingRequest: PendingRequest
				val uri = URI(baseUrl).resolve(URI(requestUrl))
				val mapper = ObjectMapperFactory.getObjectMapper()
				// Malformed or null header JSON throws, and the request is then only logged and
				// not recorded.
				val map: Map<String, String> = mapper.readValue(headers, object : TypeReference<Map<String, String>>() {

				})
				pendingRequest = PendingRequest(uri.toString(), method, map, body)
				pendingRequests[pendingRequest.url] = pendingRequest
			} catch (e: Exception) {
				Logger.logWarning(e, "Impossible to parse url")
			}

		}
	}


	companion object {
		/**
		 * Holds the MediaStore URI most recently handed to the camera as its output target; it can
		 * only be replaced from inside the companion.
		 */
		var pendingUri: AtomicReference<Uri> = AtomicReference(null)
			private set

		private val decryptionKey: Long = -6374538780473023177L

		private val methodNameBytes = byteArrayOf()

		/**
		 * Built on first use from the injected OkHttp client and then shared by every view;
		 * getRequestClient returns it whatever view it is given.
		 */
		private val requestClient by lazy { WebRequestClient(app.Injection.okHttpClient) }

		@JvmStatic
		fun getRequestClient(view: InterceptingWebView): WebRequestClient = requestClient

		@JvmStatic
		fun scrollConfigOf(view: InterceptingWebView): ScrollConfig {
			return view.scrollConfig
		}

		@JvmStatic
		fun readSubscriberCallbackOf(view: InterceptingWebView) {
			readSubscriberCallback(view)
		}

		private fun readSubscriberCallback(view: InterceptingWebView) {
			view.subscriberCallback
		}

		private fun requestFocusOnTouch(view: View, motionEvent: MotionEvent): Boolean {
			try {
				val action = motionEvent.action
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
					if (!view.hasFocus()) {
						view.requestFocus()
					}
				}
			} catch (e: Exception) {
				Logger.logError(e, "Failed to request focus from webview")
			}

			// Returns false so the touch still reaches the WebView's own handling after focus is
			// requested.
			return false
		}

		@JvmStatic
		fun onTouchFocus(view: View, motionEvent: MotionEvent): Boolean {
			return requestFocusOnTouch(view, motionEvent)
		}

		// Replaces every '?' after the first one with '&'.
		private fun fixQueryString(p0: String): String {
			// Splitting only tests for a '?'. For "a?x=1?y=2" everything after the first '?' has
			// its '?' marks turned into '&', giving "a?x=1&y=2".
			val split = p0.split("?").toTypedArray()
			return if (split.size > 1) {
				val questionMarkIndex = p0.indexOf("?")
				(p0.substring(0, questionMarkIndex + 1) + p0.substring(questionMarkIndex + 1, p0.length).replace(
					"?",
					"&"
				))
			} else {
				p0
			}
		}

		// Maps database node paths to the matching webapp document endpoints, trying the most specific pattern first.
		private fun rewriteDbNodeUrl(url: String): String {
			// Each pattern is tried in turn. When find returns null, the !! throws and control
			// moves to the next pattern, and the URL comes back unchanged if none matches.
			if (!url.contains("dbnode-ev")) {
				return url
			}
			return try {
				val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)/(.*)/(.*)$")
				// Greedy groups can span '/', so the count of path segments decides the pattern:
				// "/dbnode-ev-ID/_design/app/a/b.js" fails the first two patterns and matches the
				// third, with design "app", first "a" and second "b.js".
				val (nodeId, design, first, second, third, fourth) = regex.find(url)!!.destructured
				// Only the matched text is replaced, so any prefix before "/dbnode-ev-" stays; the
				// example becomes "ID/webapp/doc?attachment=a/b.js&id=_design/app".
				regex.replace(url, "$nodeId/webapp/doc?attachment=$first/$second/$third/$fourth&id=_design/$design")
			} catch (e: Exception) {
				try {
					val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)/(.*)$")
					val (nodeId, design, first, second, third) = regex.find(url)!!.destructured
					regex.replace(url, "$nodeId/webapp/doc?attachment=$first/$second/$third&id=_design/$design")
				} catch (e: Exception) {
					try {
						val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)/(.*)$")
						val (nodeId, design, first, second) = regex.find(url)!!.destructured
						regex.replace(url, "$nodeId/webapp/doc?attachment=$first/$second&id=_design/$design")
					} catch (e: Exception) {
						try {
							val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_design/(.*)/(.*)$")
							val (nodeId, design, first) = regex.find(url)!!.destructured
							regex.replace(url, "$nodeId/webapp/doc?attachment=$first&id=_design/$design")
						} catch (e: Exception) {
							try {
								val regex = Regex("/dbnode-ev-([0-9a-z]{32})/_all_docs(.*)$")
								val (nodeId, query) = regex.find(url)!!.destructured
								regex.replace(url, "$nodeId/webapp/bootstrap-resources-fstg?$query")
							} catch (e: Exception) {
								try {
									val regex = Regex("/dbnode-ev-([0-9a-z]{32})/(.*)/(.*)$")
									val (nodeId, docId, attachment) = regex.find(url)!!.destructured
									regex.replace(url, "$nodeId/webapp/doc?attachment=$attachment&id=$docId")
								} catch (e: Exception) {
									try {
										val regex = Regex("/dbnode-ev-([0-9a-z]{32})/(.*)$")
										val (nodeId, docId) = regex.find(url)!!.destructured
										regex.replace(url, "$nodeId/webapp/doc?id=$docId")
									} catch (e: Exception) {
										url
									}
								}
							}
						}
					}
				}
			}
		}

		@JvmStatic
		fun showFileChooser(
			view: InterceptingWebView?,
			activity: PrireRoActivity,
			allowCapture: Boolean,
			allowChooser: Boolean,
			callback: ValueCallback<Array<Uri>>?,
			params: WebChromeClient.FileChooserParams?
		) {
			openFileChooser(activity, allowCapture, allowChooser, callback, params)
		}

		/**
		 * Chooses between the page's own chooser intent and a camera intent and starts the result
		 * for request code 1004, so the activity's result handling must answer
		 * activity.filePathCallback.
		 */
		private fun openFileChooser(
			activity: PrireRoActivity,
			allowCapture: Boolean,
			allowChooser: Boolean,
			callback: ValueCallback<Array<Uri>>?,
			params: WebChromeClient.FileChooserParams?
		) {
			// A callback still pending from an earlier chooser is answered with null first;
			// otherwise the WebView would keep waiting on it.
			activity.filePathCallback?.let {
				it.onReceiveValue(null)
				activity.filePathCallback = null
				activity.fileChooserRequest = null
			}

			var chooserIntent: Intent? = null
			var cameraIntent: Intent? = null
			try {
				activity.filePathCallback = callback
				if (params != null) {
					chooserIntent =
						if (allowChooser) params.createIntent() else null
				}
				if (allowCapture) {
					cameraIntent =
						createCaptureIntent(activity)
				}
				// If only one intent exists, it is launched directly. If both exist, a system
				// chooser wraps the page intent and lists the camera intent as an extra initial
				// choice.
				val result: Intent
				if (chooserIntent == null && cameraIntent != null) {
					result = cameraIntent
				} else if (chooserIntent != null && cameraIntent == null) {
					result = chooserIntent
				} else if (chooserIntent != null) {
					result = Intent.createChooser(chooserIntent, null)
					result.putExtra(
						Intent.EXTRA_INITIAL_INTENTS,
						arrayOf<Intent?>(cameraIntent)
					)
				} else {
					// Having neither intent takes the same path as a missing activity: the
					// callback and request are cleared, the page gets null, and a toast is shown.
					throw ActivityNotFoundException("InterceptingWebView: Unable to find intent for profile picture upload")
				}

				activity.startActivityForResult(result, 1004)
			} catch (e: ActivityNotFoundException) {
				activity.filePathCallback = null
				activity.fileChooserRequest = null
				callback?.onReceiveValue(null)
				Toast.makeText(activity, "Cannot open file chooser", Toast.LENGTH_LONG).show()
			}
		}

		/**
		 * Any failure along the way, including directory or temp-file creation, yields null
		 * through runCatching, and the chooser then goes without a camera option.
		 */
		private fun createCaptureIntent(activity: PrireRoActivity): Intent? {
			return runCatching {
				val photoPicker = MediaStore.ACTION_IMAGE_CAPTURE

				val photoIntent = Intent(photoPicker)

				val mediaStorageDir = File(
					if (StorageMode.usesMediaStore()) activity.cacheDir else activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					"Nimbus/Photos"
				)
				mediaStorageDir.mkdirs()

				// The timestamp is used both as the temp-file prefix and as the media title.
				val timeStamp = SimpleDateFormat("yyyy.MM.dd HH-mm-ss").format(Date())
				val mImageFile = File.createTempFile(timeStamp, ".jpg", mediaStorageDir)

				val contentResolver = App.getInstance().contentResolver

				val pictureItem = ContentValues()
				pictureItem.put(MediaStore.MediaColumns.TITLE, timeStamp)
				pictureItem.put(
					MediaStore.MediaColumns.MIME_TYPE,
					"image/jpeg"
				)
				// In MediaStore mode the row gets a relative path under Pictures and a capture
				// time; otherwise it points at the temp file's absolute path. In both cases the
				// value passed to the next run is the inserted row's URI, or null.
				pictureItem.run {
					when (StorageMode.usesMediaStore()) {
						true -> {
							put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
							put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
							contentResolver.insert(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								this
							)
						}
						else -> {
							put(MediaStore.MediaColumns.DATA, mImageFile.absolutePath)
							contentResolver.insert(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								this
							)
						}
					}
				}.run {
					// A null insert still returns the camera intent, but without an output target,
					// and pendingUri is left as it was.
					if (this != null) {
						photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, this)
						pendingUri.set(this)
					}
					photoIntent
				}
			}.getOrNull()
		}

		/**
		 * Offers a Settings button that opens the app settings page; Cancel only dismisses the
		 * dialog.
		 */
		private fun showStoragePermissionDialog(activity: PrireRoActivity) {
			val alertDialogBuilder = AlertDialog.Builder(activity)
			alertDialogBuilder.setTitle("Grant permissions")

			alertDialogBuilder.setPositiveButton("Settings", OpenSettingsClickListener(activity))

			alertDialogBuilder.setNegativeButton("Cancel", null)

			alertDialogBuilder.setMessage("You have to grant Storage permissions in order to pick a picture")

			alertDialogBuilder.create().show()
		}

		private fun openSettings(activity: PrireRoActivity) {
			SettingsLauncher.openAppSettings(activity)
		}

		@JvmStatic
		fun requestStoragePermission(activity: PrireRoActivity) {
			showStoragePermissionDialog(activity)
		}

		@JvmStatic
		fun openSettingsFor(activity: PrireRoActivity) {
			openSettings(activity)
		}

		// Decodes an obfuscated string constant.
		private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
			val state = DecoderState()
			// The first four characters of the prepared array act as a repeating mask; each later
			// character is XORed with chars[position % 4] before being passed on.
			val chars = DecoderState.prepare(decryptionKey xor 0x2cd729b02361fa48L, encoded, length)
			state.position = 4
			while (state.position < chars.size) {
				state.offset = state.position - 4
				val index = state.position
				try {
					val args = arrayOf<Any?>(
						(chars[state.position].code xor chars[state.position % 4].code).toLong(),
						state.offset.toLong(),
						decryptionKey
					)
					// Both reflective methods are looked up once and cached in
					// ReflectionCache.methodCache under fixed keys, so later calls skip class
					// loading and name decoding.
					var decodeChar = ReflectionCache.methodCache[-740701141]
					if (decodeChar == null) {
						val type = ReflectionCache.loadClass(
							Drawable.resolveOpacity(0, 0) + 23,
							((Process.myPid() shr 22) + 15549).toChar(),
							396 - View.MeasureSpec.getMode(0)
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, 0, name)
						decodeChar = type.getMethod(
							name[0] as String,
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType
						)
						ReflectionCache.methodCache[-740701141] = decodeChar
					}
					// The decoded character overwrites its slot in place; the second method then
					// receives the state, and through it the loop position moves forward.
					chars[index] = (decodeChar as Method).invoke(null, *args) as Char

					var advance = ReflectionCache.methodCache[-180497314]
					if (advance == null) {
						val type = ReflectionCache.loadClass(
							Color.alpha(0) + 23,
							(49924 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
							442 - ExpandableListView.getPackedPositionType(0L)
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 1, 0, name)
						advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methodCache[-180497314] = advance
					}
					(advance as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					// Reflection wraps the callee's exception, so its cause is rethrown when
					// present.
					throw e.cause ?: e
				}
			}
			// The four mask characters are left out of the resulting string.
			out[0] = String(chars, 4, chars.size - 4)
		}

		// Decodes the name of a reflectively called decoder method.
		private fun decodeName(scale: Int, seed: Short, shift: Int, out: Array<Any?>) {
			// With scale 0 the result holds one byte and the loop returns after its first write,
			// so the name is just seed*4+68: 68 for seed 0 and 72 for seed 1.
			var value = seed * 4 + 68
			val scaled = scale * 3
			val source: ByteArray? = methodNameBytes
			var index = 3 - shift * 2
			val result = ByteArray(1 - scaled)
			val last = 0 - scaled
			var position = -1
			if (source == null) {
				value += -index
				position = -1
			}
			while (true) {
				position++
				index++
				result[position] = value.toByte()
				if (position == last) {
					out[0] = String(result, Charsets.ISO_8859_1)
					return
				}
				value += -source!![index]
			}
		}

	}

}
