/*
 * Wraps an access24000 source behind a closed flag, with every access made under the instance
 * lock. effectTypeIsVoIP and findIgnoreUnknownProperties return the raw source.
 * BuiltInFictitiousFunctionClassFactory builds a BuiltInsBinaryVersion from the source through the
 * provider and writeTypeSuffix on its first call, then reuses it. Once close has run, each
 * accessor fails with IllegalStateException. close passes the cached value and the optional
 * closeable to the same native_onBookmarkMouseUpEvent helper.
 */
package app

import java.io.Closeable
import o.AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1
import o.BuiltInsBinaryVersion
import o.MobileSegmentViewCompanion
import o.access24000
import o.makeLazyJavaPackageFragmentProvider
import o.writeTypeSuffix

/**
 * A [MobileSegmentViewCompanion] backed by a file, which opens its buffered source lazily and can be closed.
 *
 * @property closeable [Closeable] which should be disposed with this instance or null.
 */
internal class ClosableFileSource(
    private val source: access24000,
    private val provider: makeLazyJavaPackageFragmentProvider,
    val name: String,
    private val closeable: Closeable? = null,
) : MobileSegmentViewCompanion() {
    override val native_onBookmarkMouseUpEvent: MobileSegmentViewCompanion.findIgnoreUnknownProperties? = null

    /**
     * Only close sets this flag and nothing resets it, so a closed instance stays unusable.
     */
    private var closed: Boolean = false

    private var cached: BuiltInsBinaryVersion? = null

    override fun effectTypeIsVoIP(): access24000 =
        synchronized(this) {
            check(!closed) { "closed" }
            source
        }

    override fun findIgnoreUnknownProperties(): access24000 = effectTypeIsVoIP()

    override fun BuiltInFictitiousFunctionClassFactory(): BuiltInsBinaryVersion =
        synchronized(this) {
            check(!closed) { "closed" }

            // The value is built once and kept in cached, so the provider is asked only on the
            // first successful call.
            cached ?: run {
                val source = provider.BuiltInFictitiousFunctionClassFactory(source)
                writeTypeSuffix(source).also { cached = it }
            }
        }

    override fun close() {
        synchronized(this) {
            closed = true
            cached?.let {
                AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1.native_onBookmarkMouseUpEvent(it)
            }
            closeable?.let {
                AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1.native_onBookmarkMouseUpEvent(it)
            }
        }
    }
}
