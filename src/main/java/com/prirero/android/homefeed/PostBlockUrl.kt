/*
 * Returns, on each call, the resolved form of whatever url the state holds at that moment.
 */
package com.prirero.android.homefeed

import o.PostBlockState
import o.UrlResolver

class PostBlockUrl(private val state: PostBlockState) : () -> Any {
    override fun invoke(): Any {
        return UrlResolver.resolveUrl(state.url)
    }
}
