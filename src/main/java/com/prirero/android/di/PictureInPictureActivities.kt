package com.prirero.android.di

/**
 * The activities that can run in picture-in-picture. Emitting one through
 * core.PictureInPictureEvents asks that activity to end (see o.VideoCallFlow, o.LiveSessionFlow).
 */
enum class PictureInPictureActivities {
    VideoCall,
    LiveSession,
}
