package com.prirero.android

import java.util.Locale

/**
 * The kind of screen a nav doc opens: its navtype names ([value], also accepted without the
 * "_nav" suffix), the nav graph action that reaches it and the fragment class shown there.
 * The order is relied on (OpenNavFunction switches on LIST, WEB_VIEW and DOCUMENT by ordinal).
 */
enum class NavDirectionsType(val value: String, val actionId: Int, val destinationClassName: String) {
    LOADING("loading_nav", R.id.to_fragment_loading, "com.prirero.android.fragments.LoadingFragment"),
    BLOCKS_LIST("blocks_nav", R.id.to_fragment_blocks_list, "com.prirero.android.fragments.BlocksListNavFragment"),
    HOME_FEED("feed_nav", R.id.to_fragment_home_feed, "com.prirero.android.homefeed.HomeFeedComposeFragment"),
    ENUM("enum_nav", R.id.to_fragment_enum, "com.prirero.android.fragments.EnumNavFragment"),
    SPOTMAN_MENU("spotman_nav", R.id.to_fragment_spotman_menu, "com.prirero.android.spotmanmenu.SpotManMenuComposeFragment"),
    BOTTOM_NAVIGATION("bottombar_nav", R.id.to_fragment_bottom_navigation, "com.prirero.android.bottombar.BottomNavigationNavFragment"),
    CAROUSEL("carousel_nav", R.id.to_fragment_carousel, "com.prirero.android.fragments.CarouselNavFragment"),
    LIST("list_nav", R.id.to_fragment_list, "com.prirero.android.fragments.ListNavFragment"),
    PAGINATED_LIST("paginated_list_nav", R.id.to_fragment_paginated_list, "com.prirero.android.fragments.paginatedlist.PaginatedListNavFrg"),
    SESSIONS("sessions_nav", R.id.to_fragment_sessions, "com.prirero.android.fragments.SessionsNavFragment"),
    AGENDA("agenda_nav", R.id.to_fragment_agenda, "com.prirero.android.fragments.agenda.AgendaNavFragment"),
    CONVERSATIONS("conversations_nav", R.id.to_fragment_conversations, "com.prirero.android.fragments.conversation.ConversationNavFragment"),
    CONVERSATION_DETAILS("conversation_details_nav", R.id.to_fragment_conversation_detail, "com.prirero.android.fragments.conversation.ConversationDetailsNavFragment"),
    NEW_MESSAGE("new_message_nav", R.id.to_fragment_new_message, "com.prirero.android.fragments.conversation.NewMessageNavFragment"),
    MEDIA("media_nav", R.id.to_fragment_media, "com.prirero.android.fragments.MediaNavFragment"),
    SCANNER("scanner_nav", R.id.to_fragment_scanner, "com.prirero.android.modules.qrscanner.ScannerNavFragment"),
    WEB_VIEW("webview_nav", R.id.to_fragment_webview, "common.WebViewFragment"),
    LIVE_STREAM("livestream_nav", R.id.to_fragment_live_stream, "com.prirero.android.ui.livestream.LiveStreamComposeFragment"),
    DOCUMENT("document_nav", R.id.to_fragment_document, "com.prirero.android.fragments.DocumentNavFragment"),
    NOTES("notes_nav", R.id.to_fragment_notes, "com.prirero.android.notes.NoteNavUi"),
    MEETING("meeting_nav", R.id.to_fragment_meeting, "com.prirero.android.modules.meeting.NewMeetingNavUi"),
    NATIVE_SESSION_SCANNER("native_session_scanner", R.id.to_fragment_native_session_scanner, "com.prirero.android.attendancescanner.ui.container.SessionCheckInFragment"),
    UNIVERSAL_CAPTURE("universal_capture", R.id.to_fragment_universal_capture, "com.prirero.android.universalcapture.ui.container.UniversalCaptureFragment");

    /** The fragment class shown there (a class not in the build throws ClassNotFoundException). */
    val fragmentClass: Class<*>
        get() = Class.forName(destinationClassName)

    companion object {
        /**
         * The type named by a doc's navtype; a navtype no type knows opens as a web view.
         * [id] is the doc's id, for the log.
         */
        @JvmStatic
        fun create(id: String?, navtype: String?): NavDirectionsType {
            val name = navtype?.trim()?.lowercase(Locale.ROOT)?.removeSuffix("_nav")
            return entries.firstOrNull { it.value.removeSuffix("_nav") == name }
                ?: WEB_VIEW.also { common.Logger.logWarning("NavDirectionsType", "Unknown navtype $navtype of $id", null) }
        }
    }
}
