package o

import android.graphics.Color
import android.graphics.drawable.Drawable
import common.TextDrawable

/** The round placeholders that stand for a person without a photo. */
object AvatarDrawables {
    private val background = Color.parseColor("#9E9E9E")

    /** A grey disc with the person's initials. */
    fun forInitials(initials: String): Drawable = TextDrawable.Builder().buildRound(initials, background)
}
