/*
 * Puts a navigation target on top of the current screen, with three outcomes. A NavDoc whose id
 * matches a decoded string opens the menu destination as a tab. A NavDoc for a known tab id
 * rebuilds that tab's graph node and opens it without a back icon. Anything else slides the
 * action's destination over the selected tab with a back icon. BottomNavigationViewModel's shared
 * selection and tab maps are read and updated along the way.
 */
package com.prirero.android.functions

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.NavDirectionsType
import com.prirero.android.R
import com.prirero.android.bottombar.BottomNavigationViewModel
import com.prirero.android.models.navdoc.NavDoc
import java.lang.reflect.Method
import app.Injection as AppServices
import shared.CipherState
import o.ErrorReporter
import o.CallDispatcher as IndirectCalls
import app.AppNavigation as NavigationHelper
import o.ReflectionCache

class PresentNavFunction : OpenNavFunction() {
    override fun addTopFragment(fragment: Fragment, directions: NavDirections) {
        try {
            val navController = NavHostFragment.findNavController(fragment)
            val args = directions.arguments

            // Arguments without a nav_doc skip both NavDoc branches and take the slide-in path.
            val navDoc = args.getSerializable("nav_doc") as NavDoc?
            if (navDoc != null) {
                val decrypted = arrayOfNulls<Any>(1)
                decrypt(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), decrypted)
                if ((decrypted[0] as String).intern().equals(navDoc.id, true)) {
                    val stateArgs = arrayOfNulls<Any>(1)
                    stateArgs[0] = AppServices.appState()
                    // The same dispatch on the app state appears below: true selects the offline
                    // home transition, false the normal one.
                    val flag = IndirectCalls.dispatch(
                        stateArgs, 1141317930, -1141317930, System.identityHashCode(stateArgs[0])
                    ) as Boolean
                    navController.navigate(
                        R.id.to_fragment_spotman_menu,
                        args,
                        if (!flag) NavigationHelper.homeTransition() else NavigationHelper.offlineHomeTransition()
                    )
                    // Returning here keeps the show_nav_back flag and the final navigate from
                    // running for the menu case.
                    BottomNavigationViewModel.selectedFragmentId = R.id.fragment_spotman_menu
                    return
                }
            }

            var currentTabId = directions.actionId
            // The value is parsed from its text, so 3 or "3" both give 3 and a missing key gives
            // -1. Non-numeric text throws NumberFormatException, which the catch reports.
            val tabId = (parameters["_tab_id"] ?: -1).toString().toInt()
            val navOptions: NavOptions
            val shouldShowBackIcon: Boolean
            if (navDoc != null && BottomNavigationViewModel.tabFragmentIds.containsKey(tabId)) {
                val navGraph = navController.graph
                // Example: if _tab_id 3 is mapped to destination id D, currentTabId becomes D in
                // place of the action id.
                val storedInternalTab = BottomNavigationViewModel.tabFragmentIds[tabId] ?: -1
                currentTabId = storedInternalTab
                // Any node already stored under this id is removed before
                // NavigationHelper.navigateTo receives the same id.
                val existingDestination = navGraph.findNode(currentTabId)
                if (existingDestination != null) {
                    navGraph.remove(existingDestination)
                }
                // A LIST NavDoc with a dataSource switches to a paginated_list_nav type created
                // for the same id. Other types pass through unchanged.
                val computedNavDirectionsType =
                    if (navDoc.navDirectionsType == NavDirectionsType.LIST && navDoc.dataSource != null) {
                        NavDirectionsType.create(navDoc.id, "paginated_list_nav")
                    } else {
                        navDoc.navDirectionsType
                    }

                NavigationHelper.navigateTo(navController.navigatorProvider, navGraph, computedNavDirectionsType, currentTabId)
                BottomNavigationViewModel.navDirections[currentTabId] = computedNavDirectionsType
                BottomNavigationViewModel.selectedFragmentId = currentTabId
                val stateArgs = arrayOfNulls<Any>(1)
                stateArgs[0] = AppServices.appState()
                val flag = IndirectCalls.dispatch(
                    stateArgs, 1141317930, -1141317930, System.identityHashCode(stateArgs[0])
                ) as Boolean
                navOptions = if (flag) {
                    NavigationHelper.offlineHomeTransition()
                } else {
                    NavigationHelper.homeTransition()
                }
                shouldShowBackIcon = false
            } else {
                // Pops back to the selected tab while keeping it, so each new push replaces
                // whatever was pushed above that tab.
                navOptions = NavOptions.Builder()
                    .setPopUpTo(BottomNavigationViewModel.selectedFragmentId, false, false)
                    .setEnterAnim(R.anim.slide_in_left)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(R.anim.slide_in_right)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()
                shouldShowBackIcon = true
            }
            args.putBoolean("show_nav_back", shouldShowBackIcon)
            // On the fallback path currentTabId is still the action id, so this navigates by
            // action.
            navController.navigate(currentTabId, args, navOptions)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    private companion object {
        /**
         * Used twice: xored with a second constant as the key for CipherState.expand, and passed
         * unchanged to each per-character call.
         */
        private const val CIPHER_KEY = -8595306810661302067L
        private const val NAME_SEED = 27
        private val NAME_TABLE = byteArrayOf()

        // Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
        private fun decrypt(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // The first four characters of the buffer only serve as a repeating mask, and the
            // result leaves them out.
            val buffer = CipherState.expand(CIPHER_KEY xor 0x2cd729b02361fa48L, chars, seed)
            state.position = 4
            // Nothing here increments state.position directly. It can only advance through the
            // second reflective call, which receives the state.
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val position = state.position
                // Each character from index 4 on is xored with one of the first four in turn. For
                // example, index 9 uses index 1, since 9 % 4 is 1.
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decoded = try {
                    // The Method is resolved once and cached under a fixed key, so later
                    // characters and later calls skip the class load and name decoding.
                    var method = ReflectionCache.methods[-740701141]
                    if (method == null) {
                        val classIndex = 23 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 15549).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val cls = ReflectionCache.loadClass(
                            classIndex,
                            classKey,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 395
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-740701141] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the real error to addTopFragment's catch.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                try {
                    var method = ReflectionCache.methods[-180497314]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getEdgeSlop() shr 16) + 23
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.loadClass(
                            classIndex,
                            (49925 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            443 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        val first = (NAME_SEED and 5).toByte()
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first, second, second.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-180497314] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Builds a method name from the byte table; each byte maps to one char.
        private fun decodeName(first: Byte, second: Byte, third: Short, out: Array<Any?>) {
            val table = NAME_TABLE
            // The output has second * 3 + 1 bytes, and the table is read from third * 3 + 4
            // onward. For example, second = 2 gives 7 characters built from 6 table entries.
            var source = third * 3 + 4
            val last = second * 3
            var value = first * 4 + 68
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = -value + last
                source++
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so the character at index last is stored before
                // the string is built.
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same code, so each byte
                    // becomes exactly one character.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each character is the previous one minus the next table byte, so the table holds
                // differences rather than characters.
                value = -table[source] + value
                source++
                index = next
            }
        }
    }
}
