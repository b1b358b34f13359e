package cardblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** A person's [initials] in place of a missing photo: white letters on grey, in a circle when [circle], of [size]. */
@Composable
fun InitialsAvatar(size: Dp, initials: String, circle: Boolean) {
   Box(
      modifier = Modifier
         .size(size)
         .background(Color(0xFF808080), if (circle) CircleShape else RectangleShape),
      contentAlignment = Alignment.Center
   ) {
      Text(text = initials.uppercase(), style = TextStyle(color = Color.White, fontSize = (size.value * 0.4f).sp))
   }
}
