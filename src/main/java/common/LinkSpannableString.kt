/*
 * Finds web, phone and email links in a string. Linkify runs on a SpannableString subclass that
 * logs each span set on it and drops the entries of removed spans. The URLSpan entries left in
 * that log become LinkInfo values carrying the span's url and range.
 */
package common

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

// Records every span set on the text so the link spans added by Linkify can be read back.
class LinkSpannableString(text: CharSequence) :
    SpannableString(text) {
    inner class SpanEntry(
        val span: Any?,
        val start: Int,
        val end: Int,
    )

    /**
     * Entries keep the order of setSpan calls, and a span set twice is listed twice.
     */
    private val spanEntries =
        mutableListOf<SpanEntry>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        /**
         * Drops every entry equal to the removed span, so the log only holds spans still attached.
         */
        spanEntries.removeAll {
            it.span == what
        }
    }

    override fun setSpan(
        what: Any?,
        start: Int,
        end: Int,
        flags: Int,
    ) {
        super.setSpan(what, start, end, flags)
        spanEntries += SpanEntry(what, start, end)
    }

    companion object {
        fun findLinks(text: String): List<LinkInfo> {
            val spannable =
                LinkSpannableString(text)
            // From Q on, the overload taking a span factory is used, and each url found gets a
            // plain URLSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(
                    spannable,
                    Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES,
                ) { url: String ->
                    URLSpan(url)
                }
            } else {
                Linkify.addLinks(
                    spannable,
                    Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES,
                )
            }
            return spannable.spanEntries
                .filter {
                    it.span is URLSpan
                }.map {
                    // For a step-1 IntRange, last equals the span's end, and Spanned ends are
                    // exclusive: in "see a.com" the link gives start 4, end 9.
                    it.span as URLSpan to (it.start)..it.end
                }.map {
                    LinkInfo(
                        it.first.url,
                        it.second.first,
                        it.second.last,
                    )
                }
        }
    }
}
