/*
 * Holds per-livestream UI and playback settings as observable setting states, and converts them to
 * and from a flat list of serializable values. The constructor takes one plain value per setting
 * and wraps it in a SettingState, except the dismissed-warnings list, which goes into a StateList.
 * The companion's save reads the current values back out. load casts each list entry by index and
 * passes it to the constructor, so the order in save and the order in load must stay identical.
 */
package app

import com.prirero.android.ui.livestream.state.QnASorting
import java.io.Serializable

/**
 * Every parameter has a default, so LivestreamSettings() builds fresh settings. Most flags start
 * false, the two strings start empty and the sorting starts as TimeAscending, while
 * isBottomNavMenu, muteHintsAreHidden, showJumpToLiveHintInBackstage and unsortedQuestionTypeQa
 * start true. load supplies all 24 arguments by name.
 */
class LivestreamSettings(
    bothParticipants: Boolean = false,
    recentNewParticipants: Boolean = false,
    exitEntryPopupHidden: Boolean = false,
    exitMessage: String = "",
    exitMessageTemplate: String = "",
    stumpWelcomeShown: Boolean = false,
    showReactionsEntryPopup: Boolean = false,
    pencilSwipeUpPopupShown: Boolean = false,
    isBottomNavMenu: Boolean = true,
    signedIn: Boolean = false,
    signedInFromPublicQARound: Boolean = false,
    signedInFromOrQARound: Boolean = false,
    signedInFromAnonymousPollRound: Boolean = false,
    signedInFromIdentifiedPollRound: Boolean = false,
    changedNonAnonymousRegistrationAfterSignIn: Boolean = false,
    showNotificationSwitchWarning: Boolean = false,
    dismissedGspWarnings: ArrayList<String> = arrayListOf(),
    rtcStatisticsEnabled: Boolean = false,
    contentFragmentMediaCueSettingsOn: Boolean = false,
    muteHintsAreHidden: Boolean = true,
    showJumpToLiveHintInBackstage: Boolean = true,
    giveFeedbackWarningShown: Boolean = false,
    sortedQuestionTypeQa: QnASorting = QnASorting.TimeAscending,
    unsortedQuestionTypeQa: Boolean = true
) {

    /**
     * Each property is seeded from the constructor parameter in the same position, not from one
     * with a matching name; for example, didAttendButLeft starts from bothParticipants and is
     * saved at index 0.
     */
    val didAttendButLeft: SettingState<Boolean> = SettingFactory.create(bothParticipants)
    val stageContentTabHadNewItemAlready: SettingState<Boolean> = SettingFactory.create(recentNewParticipants)
    val askQuestionEntryPopupHidden: SettingState<Boolean> = SettingFactory.create(exitEntryPopupHidden)
    /**
     * The two String settings sit at indexes 3 and 4 of the saved list, and load casts them with
     * as String, so an entry there that is not a String throws.
     */
    val lastSuccessfullyEnteredQuestion: SettingState<String> = SettingFactory.create(exitMessage)
    val lastEnteredUnsuccessfullyQuestion: SettingState<String> = SettingFactory.create(exitMessageTemplate)
    val shouldVideoTrackBeAlreadyPublished: SettingState<Boolean> = SettingFactory.create(stumpWelcomeShown)
    val showQuestionUsernameHint: SettingState<Boolean> = SettingFactory.create(showReactionsEntryPopup)
    val showQuestionUsernameTemplate: SettingState<Boolean> = SettingFactory.create(pencilSwipeUpPopupShown)
    val showAfterLoginCreateStumpRoom: SettingState<Boolean> = SettingFactory.create(isBottomNavMenu)
    val showRoomIsEnRouteBanner: SettingState<Boolean> = SettingFactory.create(signedIn)
    val extraRegistrationInfoRequired: SettingState<Boolean> = SettingFactory.create(signedInFromPublicQARound)
    val extraRegistrationInfoRequiredForQuestions: SettingState<Boolean> = SettingFactory.create(signedInFromOrQARound)
    val eventPresentationSpeakerAlreadyShown: SettingState<Boolean> = SettingFactory.create(signedInFromAnonymousPollRound)
    val eventUpNextSpeakerAlreadyShown: SettingState<Boolean> = SettingFactory.create(signedInFromIdentifiedPollRound)
    val playOnlyAudio: SettingState<Boolean> = SettingFactory.create(changedNonAnonymousRegistrationAfterSignIn)
    val playOnlyVideo: SettingState<Boolean> = SettingFactory.create(showNotificationSwitchWarning)
    /**
     * The StateList starts empty and is filled from a toList() copy of the argument, so the
     * ArrayList passed in is not the object held here. save copies it back into a new ArrayList at
     * index 16, which load casts to ArrayList<String>.
     */
    val showWarningsDismissedSet: StateList<String> = StateList<String>()
        .apply { addAll(dismissedGspWarnings.toList()) }
    val controlsAreShown: SettingState<Boolean> = SettingFactory.create(rtcStatisticsEnabled)
    val videoIsPortrait: SettingState<Boolean> = SettingFactory.create(contentFragmentMediaCueSettingsOn)
    /**
     * speakerIsMuted and microphoneIsMuted start true by default because their source parameters,
     * muteHintsAreHidden and showJumpToLiveHintInBackstage, default to true.
     */
    val speakerIsMuted: SettingState<Boolean> = SettingFactory.create(muteHintsAreHidden)
    val microphoneIsMuted: SettingState<Boolean> = SettingFactory.create(showJumpToLiveHintInBackstage)
    val gspPrivacyWarningsShownAlready: SettingState<Boolean> = SettingFactory.create(giveFeedbackWarningShown)
    /**
     * The only enum-like setting: a QnASorting stored at index 22 and defaulting to TimeAscending.
     * It goes into the List<Serializable> directly, so QnASorting is itself Serializable.
     */
    val questionSortingOrderDrawerShown: SettingState<QnASorting> = SettingFactory.create(sortedQuestionTypeQa)
    /**
     * Holds a Boolean, saved last at index 23 and defaulting to true through
     * unsortedQuestionTypeQa.
     */
    val pollPlatformToastShownCount: SettingState<Boolean> = SettingFactory.create(unsortedQuestionTypeQa)

    /**
     * Index order is the contract between save and load. Inserting, removing or reordering a
     * property means changing both lambdas. Lists written in the old order would then give load a
     * value of the wrong type at a shifted index, and its cast would fail. Only each setting's
     * current value is stored, not the SettingState wrapper.
     */
    companion object {
        // Saves the settings as a list of 24 values in constructor order and restores them from such a list.
        val storage: StateStorage<LivestreamSettings, *> =
            StorageFactory.create(
                save = { f: SettingsWriter, settings: LivestreamSettings ->
                    listOf<Serializable>(
                        settings.didAttendButLeft.value,
                        settings.stageContentTabHadNewItemAlready.value,
                        settings.askQuestionEntryPopupHidden.value,
                        settings.lastSuccessfullyEnteredQuestion.value,
                        settings.lastEnteredUnsuccessfullyQuestion.value,
                        settings.shouldVideoTrackBeAlreadyPublished.value,
                        settings.showQuestionUsernameHint.value,
                        settings.showQuestionUsernameTemplate.value,
                        settings.showAfterLoginCreateStumpRoom.value,
                        settings.showRoomIsEnRouteBanner.value,
                        settings.extraRegistrationInfoRequired.value,
                        settings.extraRegistrationInfoRequiredForQuestions.value,
                        settings.eventPresentationSpeakerAlreadyShown.value,
                        settings.eventUpNextSpeakerAlreadyShown.value,
                        settings.playOnlyAudio.value,
                        settings.playOnlyVideo.value,
                        ArrayList(settings.showWarningsDismissedSet),
                        settings.controlsAreShown.value,
                        settings.videoIsPortrait.value,
                        settings.speakerIsMuted.value,
                        settings.microphoneIsMuted.value,
                        settings.gspPrivacyWarningsShownAlready.value,
                        settings.questionSortingOrderDrawerShown.value,
                        settings.pollPlatformToastShownCount.value
                    )
                },
                load = { f: List<Serializable> ->
                    LivestreamSettings(
                        bothParticipants = f[0] as Boolean,
                        recentNewParticipants = f[1] as Boolean,
                        exitEntryPopupHidden = f[2] as Boolean,
                        exitMessage = f[3] as String,
                        exitMessageTemplate = f[4] as String,
                        stumpWelcomeShown = f[5] as Boolean,
                        showReactionsEntryPopup = f[6] as Boolean,
                        pencilSwipeUpPopupShown = f[7] as Boolean,
                        isBottomNavMenu = f[8] as Boolean,
                        signedIn = f[9] as Boolean,
                        signedInFromPublicQARound = f[10] as Boolean,
                        signedInFromOrQARound = f[11] as Boolean,
                        signedInFromAnonymousPollRound = f[12] as Boolean,
                        signedInFromIdentifiedPollRound = f[13] as Boolean,
                        changedNonAnonymousRegistrationAfterSignIn = f[14] as Boolean,
                        showNotificationSwitchWarning = f[15] as Boolean,
                        dismissedGspWarnings = f[16] as ArrayList<String>,
                        rtcStatisticsEnabled = f[17] as Boolean,
                        contentFragmentMediaCueSettingsOn = f[18] as Boolean,
                        muteHintsAreHidden = f[19] as Boolean,
                        showJumpToLiveHintInBackstage = f[20] as Boolean,
                        giveFeedbackWarningShown = f[21] as Boolean,
                        sortedQuestionTypeQa = f[22] as QnASorting,
                        unsortedQuestionTypeQa = f[23] as Boolean
                    )
                }
            )
    }
}
