package com.prirero.android.homefeed

/**
 * Why the home feed has nothing to show: it lists one author's posts (Authored), or it is empty
 * and participants may write a post (PostingEnabled) or may not (PostingDisabled).
 */
enum class EmptyState {
    Authored,
    PostingEnabled,
    PostingDisabled
}
