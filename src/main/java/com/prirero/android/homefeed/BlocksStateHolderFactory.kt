/*
 * Supplies a new BlocksListStateHolder, built from the fragment's navDoc, on each call.
 */
package com.prirero.android.homefeed

internal class BlocksStateHolderFactory(private val fragment: HomeFeedComposeFragment) : () -> HomeFeedComposeFragment.BlocksListStateHolder {
    override fun invoke() = HomeFeedComposeFragment.BlocksListStateHolder(fragment.navDoc)
}
