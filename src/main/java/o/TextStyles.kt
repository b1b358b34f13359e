@file:JvmName("TextStyles")
package o

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Java cannot call Kotlin's default-argument constructors (they are synthetic) nor name value-class
 * parameters: these build a TextStyle / material Typography with the given slots and every other
 * slot at its default, as those constructors do.
 */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

fun typography(body1: TextStyle): Typography = Typography(body1 = body1)
