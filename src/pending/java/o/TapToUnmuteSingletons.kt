/*
 * Builds one lambda when the object is initialized, and tapToUnmuteContent hands out that same
 * instance. The lambda draws the ic_live_unmute drawable and then a label translated from the key
 * player.controls.tap_to_unmute.
 */
package o

object TapToUnmuteSingletons {

    // Unmute icon followed by the translated "tap to unmute" label
    private var content: (isSetterVisible, ab, Int) -> Unit = de_2(1690573103, false).apply {
        native_onBookmarkMouseUpEvent(fun(scope: isSetterVisible, composer: ab, changed: Int) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.printStackTrace()) {
                composer.hasFeature()
                return
            }
            val modifier = enterFormEditingMode.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3,
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f))
            native_getReferences.findIgnoreUnknownProperties(s4.findIgnoreUnknownProperties(com.prirero.wipo.R.drawable.ic_live_unmute,
                composer, 0), "", modifier, 0L, composer, 440, 8)
            // The translator is fetched through TranslatorLocals each time this body runs.
            a7.findIgnoreUnknownProperties(composer.effectTypeIsVoIP(TranslatorLocals.getLocalTranslator())
                .translate("player.controls.tap_to_unmute"), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        })
    } as (isSetterVisible, ab, Int) -> Unit

    @JvmStatic
    fun tapToUnmuteContent(): (isSetterVisible, ab, Int) -> Unit {
        return content
    }
}
