package com.prirero.android.domain.model.livestream

/** What the live stream's repository knows of the stream: the same record as livestream.LiveStreamState, which the repository keeps. */
typealias LiveStreamRepositoryObject = livestream.LiveStreamState
