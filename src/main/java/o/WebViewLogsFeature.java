/*
 * Binds the self type of BaseOptions to this class and adds nothing else.
 */
package o;

public final class WebViewLogsFeature<TranscodeType> extends BaseOptions<WebViewLogsFeature<TranscodeType>, TranscodeType> {
}
