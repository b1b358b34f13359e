/*
 * Tracks whether the device has usable connectivity and whether the configured server answers, and
 * exposes both through coroutine flows. An initial snapshot and the system default-network
 * callback feed a StateFlow of ConnectionState. Moves between Connected and Disconnected emit
 * ConnectionEvents, which are debounced by three seconds and turned into local broadcasts.
 * requestRefresh launches a probe that reports Started and Finished on a shared flow and marks the
 * state Unreachable when the info request throws. Unreachable survives network loss and is cleared
 * only by a later successful probe, which recomputes the state from ConnectivityManager.
 */
package app

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import common.ClassResolver
import java.lang.reflect.Method
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Обёртка над ConnectivityManager для мониторинга состояния сети
// Рассылает события потери и восстановления связи и проверяет, доступен ли сервер
class NetworkStateMonitor(
    private val connectivityManager: ConnectivityManager,
    private val serverInfo: ConfigHolder,
    private val api: ServerApi,
    private val broadcaster: LocalBroadcaster,
    private val scope: CoroutineScope
) {
    // Current connection state
    private val _state = MutableStateFlow<ConnectionState>(ConnectionState.Unknown)
    /**
     * Starts as Unknown, but init replaces it at once with a computed Connected or Disconnected
     * before the callback is registered.
     */
    val state = _state.asStateFlow()

    // Status update events (connections, disconnections)
    private val _events = MutableSharedFlow<ConnectionEvent>()
    /**
     * shareIn with SharingStarted.Eagerly starts collecting at construction, so publishEvent runs
     * for every debounced event even when nothing subscribes to events. Replay 0 means late
     * subscribers see only later events. With debounce(3000), a Lost followed by a Regained within
     * three seconds broadcasts only Regained.
     */
    val events = _events
        .debounce(3000)
        .onEach { publishEvent(it) }
        .shareIn(scope, SharingStarted.Eagerly, 0)

    // Server refresh/probe events
    private val _probes = MutableSharedFlow<ProbeEvent>()
    /**
     * Carries probe progress only: each startRefresh emits Started, and then Finished on either
     * path that completes.
     */
    val probes = _probes.asSharedFlow()

    init {
        // Read connection state at the beginning
        updateConnectionState()

        // Watch for connection state changes
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                // The old state is checked before it is overwritten, so Regained is emitted only
                // when the network returns from Disconnected. The emit runs in a launched
                // coroutine because this callback cannot suspend.
                if (_state.value == ConnectionState.Disconnected) {
                    scope.launch {
                        _events.emit(ConnectionEvent.Regained)
                    }
                }

                // A network coming back does not overwrite Unreachable; a probe is started
                // instead, and only a successful probe clears that state.
                if (_state.value != ConnectionState.Unreachable) {
                    _state.update { ConnectionState.Connected }
                } else {
                    requestRefresh()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)

                // Lost is emitted only when leaving Connected, so losing a network while Unknown
                // or Unreachable sends no event.
                if (_state.value == ConnectionState.Connected) {
                    scope.launch {
                        _events.emit(ConnectionEvent.Lost)
                    }
                }

                // Unreachable is kept as is, so a server failure is not hidden by a later network
                // change.
                if (_state.value != ConnectionState.Unreachable) {
                    _state.update { ConnectionState.Disconnected }
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()

                // Follows the same rule as onLost: Unreachable is left untouched and any other
                // state becomes Disconnected.
                if (_state.value != ConnectionState.Unreachable) {
                    _state.update { ConnectionState.Disconnected }
                }
            }
        })
    }

    /**
     * True only for Connected; Unknown and Unreachable both count as not connected.
     */
    val isConnected: Boolean
    get() = _state.value == ConnectionState.Connected

    // Launch active probing of server's availability
    fun requestRefresh() {
        // Returns immediately; the probe runs in scope, and its progress can only be observed
        // through probes.
        startRefresh()
    }

    /**
     * Maps each event to a local broadcast whose action comes from decodeString and whose
     * STATE_EXTRA tells a loss from a regain. Any other event is ignored.
     */
    private fun publishEvent(event: ConnectionEvent) {
        // Publish locally
        when (event) {
            ConnectionEvent.Lost ->
                Intent(decodeString(Color.blue(0) + 48, charArrayOf(), (118 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()).intern()).apply {
                    putExtra("STATE_EXTRA", "STATE_CONNECTION_LOST")

                    broadcaster.sendBroadcast(this)
                }
            ConnectionEvent.Regained ->
                Intent(decodeString(Color.blue(0) + 48, charArrayOf(), (118 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()).intern()).apply {
                    putExtra("STATE_EXTRA", "STATE_CONNECTION_REGAINED")

                    broadcaster.sendBroadcast(this)
                }
            else -> Unit
        }
    }

    private fun startRefresh() = scope.launch {
        _probes.emit(ProbeEvent.Started)
        // The pause comes after Started is emitted and before any state check, so a state change
        // during the pause still decides whether the request is made.
        delay(500)

        // Проверка, инициализирован ли serverInfo и не в состоянии disconnected ли мы
        if (serverInfo.value == null || _state.value == ConnectionState.Disconnected) {
            // Skipping still emits Finished, so observers that pair Started with Finished are not
            // left waiting.
            _probes.emit(ProbeEvent.Finished)
            return@launch
        }

        // Запрос к серверу; успехом считается любой ответ без исключения
        val res = kotlin.runCatching {
            // serverInfo.value is read again here. If it became null since the check above, the
            // exception is caught by runCatching and counts as a failure.
            checkNotNull(serverInfo.value).let {
                // Only whether fetchInfo throws matters; its returned value is never read.
                api.fetchInfo("${it.nodeUrl}/api/v1/info")
            }
        }

        // Сервер снова отвечает: пересчитываем состояние сети
        if (res.isSuccess && _state.value == ConnectionState.Unreachable) {
            // A success while Connected or Unknown leaves the state unchanged; only a success out
            // of Unreachable recomputes it from the system.
            updateConnectionState()
        }

        if (res.isFailure) {
            // Any failure marks the server Unreachable, even when the network is up, and the
            // network callback then preserves that state.
            _state.update { ConnectionState.Unreachable }
        }

        _probes.emit(ProbeEvent.Finished)
    }

    // Проверка на connected\disconnected сети
    private fun updateConnectionState() {
        // The previous value is ignored: the new state comes entirely from the system snapshot, so
        // Unreachable becomes Connected or Disconnected here.
        _state.update { _ ->
            connectivityManager.computeConnectionState()
        }
    }

    /**
     * On API 23 and later, a missing active network or missing capabilities means Disconnected.
     * Every other case yields Connected, whatever the transport.
     */
    private fun ConnectivityManager.computeConnectionState() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = activeNetwork
        val capabilities = getNetworkCapabilities(network)

        if (network == null || capabilities == null) {
            ConnectionState.Disconnected
        } else if (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        ) {
            ConnectionState.Connected
        } else {
            ConnectionState.Connected
        }

    } else {
        // Older APIs fall back to NetworkInfo, where a null active network info counts as
        // Disconnected.
        @Suppress("DEPRECATION")
        if (activeNetworkInfo?.isConnected == true) {
            ConnectionState.Connected
        } else {
            ConnectionState.Disconnected
        }
    }

    /**
     * Holds the static data and helpers behind decodeString; nothing here touches the monitor's
     * flows.
     */
    companion object {
        /**
         * Not used directly: the reflected char mapping is applied to it first, and the code of
         * the result becomes the grid width used by decodeString.
         */
        private val cipherKey: Char = '\uf1fc'
        /**
         * When non-null, every entry goes through the same reflected mapping before any lookup.
         * Positions in it are row * width + column.
         */
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * Read by decodeName starting at index second + 5.
         */
        private val nameData: ByteArray = byteArrayOf()

        // Ошибку рефлексии разворачиваем до исходной причины
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective invoke wraps the target's exception, so rethrowing the cause
                // surfaces the original exception. A throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }

        // Метод берётся из общего кэша, при отсутствии ищется и кладётся туда
        private fun cachedMethod(id: Int, lookup: () -> Method): Method {
            // The cache lives in ClassResolver and is keyed only by id. The key lookup below uses
            // the same id as the table mapping, so whichever method was stored first serves both.
            var method: Any? = ClassResolver.methodCache.get(id)
            if (method == null) {
                method = lookup()
                ClassResolver.methodCache.put(id, method)
            }
            // The cast assumes every value stored under an id is a Method.
            return method as Method
        }

        // Расшифровка строки, зашитой в код: пары символов по таблице cipherTable, затем XOR
        private fun decodeString(length: Int, encoded: CharArray, shift: Byte): String {
            // Carries the current pair index, its two chars, and the rows and columns that are
            // read after the reflective column call, which receives this same object.
            val state = CipherState()
            var table = cipherTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in mapped.indices) {
                    val plain = table[i]
                    mapped[i] = unwrapped {
                        cachedMethod(-1851772491) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ClassResolver.resolveClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                                (ImageFormat.getBitsPerPixel(0) + 55607).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1220
                            ) as Class<*>
                            val nameSeed: Byte = 3
                            val nameStart = (nameSeed - 4).toByte()
                            cls.getMethod(decodeName(nameSeed.toInt(), nameStart.toInt(), nameStart + 1),
                                Int::class.javaPrimitiveType)
                        }.invoke(null, plain.code) as Char
                    }
                }
                // The table is replaced only after every entry is converted, so all later lookups
                // see the mapped table.
                table = mapped
            }

            // key.code acts as the grid width: positions are row * width + column, and same-row
            // shifts are taken modulo it.
            val key = unwrapped {
                cachedMethod(-1851772491) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = ClassResolver.resolveClass(
                        View.getDefaultSize(0, 0) + 4,
                        (55606 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                        View.MeasureSpec.getMode(0) + 1220
                    ) as Class<*>
                    val nameSeed: Byte = 3
                    val nameStart = (nameSeed - 4).toByte()
                    cls.getMethod(decodeName(nameSeed.toInt(), nameStart.toInt(), nameStart + 1),
                        Int::class.javaPrimitiveType)
                }.invoke(null, cipherKey.code) as Char
            }

            val decoded = CharArray(length)
            val pairsEnd: Int
            // An odd length leaves the last char without a partner, so it is only shifted down by
            // shift and kept out of pair processing. For example, length 5 gives pairsEnd 4 and
            // decoded[4] = encoded[4] - shift.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                decoded[pairsEnd] = encoded[pairsEnd] - shift.toInt()
            } else {
                pairsEnd = length
            }

            // A pairsEnd of 0 skips the pair loop entirely; otherwise the loop steps two chars at
            // a time up to pairsEnd.
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Identical chars in a pair are not looked up in the table; both are just
                    // shifted down.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = state.firstChar - shift.toInt()
                        decoded[state.index + 1] = state.secondChar - shift.toInt()
                    } else {
                        // The reflected call receives state and the width and returns a column.
                        // That column is compared with state.secondColumn to pick one of three
                        // cases.
                        val column = unwrapped {
                            cachedMethod(2122225388) {
                                val cls = ClassResolver.resolveClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                                    View.getDefaultSize(0, 0).toChar(),
                                    1301 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val nameSeed: Byte = 2
                                val nameStart = (nameSeed - 3).toByte()
                                cls.getMethod(decodeName(nameSeed.toInt(), nameStart.toInt(), nameStart + 1),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java)
                            }.invoke(null, state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state) as Int
                        }

                        if (column == state.secondColumn) {
                            // Символы в одном столбце
                            val firstPosition = unwrapped {
                                cachedMethod(-1519350485) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val cls = ClassResolver.resolveClass(
                                        9 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 210
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    val nameStart = (nameSeed - 1).toByte()
                                    cls.getMethod(decodeName(nameSeed.toInt(), nameStart.toInt(), nameStart + 1),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                }.invoke(null, state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state) as Int
                            }
                            val secondPosition = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Символы в одной строке: сдвиг столбцов на один назад
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            // Positions are row-major: with width 5, row 2 column 4 is position
                            // 14.
                            val firstPosition = state.firstRow * key.code + state.firstColumn
                            val secondPosition = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else {
                            // Углы прямоугольника: столбцы меняются местами
                            val firstPosition = state.firstRow * key.code + state.secondColumn
                            val secondPosition = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Every case writes both slots before advancing, so each index below pairsEnd
                    // is filled exactly once.
                    state.index += 2
                }
            }

            for (i in 0 until length) {
                // The XOR runs over every char, including the odd last one and pairs that were
                // shifted without a table lookup.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Расшифровка имени метода из nameData
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The output length is third * 4 + 1 bytes. Every call here passes third 0, so only
            // one byte is stored and the loop returns before nameData is read.
            val last = third * 4
            val data = nameData
            var value = 73 - first
            // pos is incremented before each read, so the first byte taken from nameData is at
            // second + 5.
            var pos = second + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                pos++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Каждый байт становится символом с нулевым старшим байтом
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each next byte is a running difference: the previous value minus the data byte,
                // truncated to a byte when stored.
                value = -data[pos] + value
                index++
            }
        }
    }
}
