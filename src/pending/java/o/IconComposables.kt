/*
 * Holds two singleton function objects, one wrapping AddIconLambda and one wrapping
 * IconSlotLambda, each built once from de_2 with a fixed key when the object initializes. The
 * getters return those same instances on every call.
 */
package o

object IconComposables {
    @Suppress("UNCHECKED_CAST")
    private val addIconLambda: Function2<ab, Int, Unit> = de_2(-1138175359, false)
            .also { it.native_onBookmarkMouseUpEvent(AddIconLambda) } as Function2<ab, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val iconSlotLambda: Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit> =
            de_2(967071890, false)
                    .also { it.native_onBookmarkMouseUpEvent(IconSlotLambda) } as Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit>

    @JvmStatic
    fun getIconSlot(): Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit> {
        return iconSlotLambda
    }

    @JvmStatic
    fun getAddIcon(): Function2<ab, Int, Unit> {
        return addIconLambda
    }
}
