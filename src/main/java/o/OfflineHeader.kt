/*
 * Draws a full-width status strip whose background color, translated label and refresh icon all
 * follow whether the connection monitor reports Online. Connection and refresh states are
 * collected as Compose state, so each emission recomposes the strip. Tapping while online launches
 * setOnline(true) on the offline mode controller's scope. Tapping while offline passes the monitor
 * to a static dispatch call. The icon appears only when offline and spins while the refresh state
 * is Refreshing.
 */
package o

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.wipo.R
import common.LocalTrHelper as LocalTranslator
import kotlinx.coroutines.launch

@Composable
fun OfflineHeader() {

    val connectionMonitor = AppGraph.connectionMonitor()
    // Starts at Initial, which counts as offline, so the strip renders in its offline look until
    // the monitor first emits Online.
    val onlineState = connectionMonitor.connectionState().collectAsState(ConnectionState.Initial)
    // Online means exactly the Online state; every other value, Initial included, is treated as
    // offline.
    val isOnlineCalculation = remember(onlineState) {
        { onlineState.value == ConnectionState.Online }
    }
    val isOnline = derivedStateOf(isOnlineCalculation)

    // Starts as Idle, so the icon stays still until a Refreshing value arrives.
    val stateOf = connectionMonitor.refreshState().collectAsState(RefreshState.Idle)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .height(28.dp)
            .background(Color(if (isOnline.value) 0xFF2DD268 else 0xFF4B4C4E), RectangleShape)
            .fillMaxWidth()
            .clickable {
                if (isOnline.value) {
                    val offlineModeController = AppGraph.offlineModeController()
                    // setOnline runs in a coroutine on the controller's own scope, so the click
                    // handler returns at once.
                    offlineModeController.scope.launch {
                        offlineModeController.setOnline(true)
                    }
                } else {
                    // Static dispatch with the monitor as its only argument
                    val args = arrayOfNulls<Any>(1)
                    args[0] = connectionMonitor
                    // The monitor goes in the one-slot array, with its identity hash code as the
                    // last argument.
                    ConnectionMonitor.dispatch(args, 1390640912, -1390640911, System.identityHashCode(connectionMonitor))
                }
            },
    ) {

        // The key is picked by the same flag as the background, which keeps label and color in
        // step.
        Text(
            text = LocalTranslator.current.translate(
                if (isOnline.value) {
                    "offline.header.online"
                } else {
                    "offline.header.offline"
                }
            ),
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )

        val transition = rememberInfiniteTransition()
        // A target of 360 while Refreshing gives one linear full turn every 1000 ms, restarting
        // each time; a target of 0 keeps the angle at 0.
        val rotation = transition.animateFloat(
            initialValue = 0f,
            targetValue = if (stateOf.value is RefreshState.Refreshing) 360f else 0f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        )

        if (!isOnline.value) {
            Icon(
                painter = painterResource(R.drawable.ic_offline_refresh),
                contentDescription = null,
                modifier = Modifier.rotate(rotation.value),
                tint = Color.White,
            )
        }
    }
}
