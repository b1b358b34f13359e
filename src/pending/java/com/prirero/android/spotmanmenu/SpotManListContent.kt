/*
 * Feeds rows to handler.findIgnoreUnknownProperties as a count, a key lambda, a lambda returning
 * null and an item lambda. The item lambda first works out change flags and skips when nothing
 * changed. Otherwise it picks a MenuRowViews view by row type, bracketing each branch between
 * native_onBookmarkMouseUpEvent with its own number and toViewConnectivity. Item and profile rows
 * hand one Intent per target to setInterpolatedProgress.getInstance(ctx). The profile row's second
 * handler runs OpenEventsListFunction, and the sync row dispatches to the fragment's view model.
 */
package com.prirero.android.spotmanmenu

import android.content.Context
import android.content.Intent
import app.MenuRowViews
import app.SpotManMenuViewModel
import com.prirero.android.functions.OpenEventsListFunction
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import o.ab
import o.de_2
import o.oo
import o.registerCoreNotificationHandler
import o.setInterpolatedProgress
import o.treeAsTokens

/**
 * changed is the caller's flag word, and only its bits selected by shr(6) and 112 reach
 * ProfileRowView. isOffline and showBadge are fixed for this instance.
 */
internal class SpotManListContent(
    private val rows: List<Row>,
    private val isOffline: Boolean,
    private val showBadge: Boolean,
    private val changed: Int,
    private val fragment: SpotManMenuComposeFragment
) : Function1<registerCoreNotificationHandler, Unit> {
    override fun invoke(handler: registerCoreNotificationHandler) {
        handler.findIgnoreUnknownProperties(
            rows.size,
            { i: Int -> RowIdKey(i, rows[i]) },
            { i: Int ->
                rows[i]
                // Returns null for every index.
                null
            },
            de_2(
                -1091073711,
                true
            ).apply {
                native_onBookmarkMouseUpEvent { tokens: treeAsTokens, index: Int, composer: ab, flags: Int ->
                    // Change flags: the item is skipped when scope and index are unchanged
                    var dirty = flags
                    // The bits under mask 14 track tokens: 4 if the composer reports a change,
                    // else 2.
                    if ((flags and 14) == 0) {
                        dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(tokens)) 4 else 2
                    }

                    // The bits under mask 112 track index: 32 if changed, else 16. Both tests read
                    // flags, so bits the caller already set are kept as given.
                    if ((flags and 112) == 0) {
                        dirty = dirty or if (composer.ProtoBufTypeBuilder(index)) 32 else 16
                    }

                    // With flags = 128 and nothing changed, dirty = 146, and 146 and 731 = 146, so
                    // hasFeature skips the item if printStackTrace returns true. A changed input
                    // adds 4 or 32 instead, and masking gives 144 or 130, so the body runs.
                    if ((dirty and 731) != 146 || !composer.printStackTrace()) {
                        val item = rows[index]
                        // True for the final row and for any row followed by a SyncRow. In
                        // [HeaderRow, ItemRow, SyncRow], both index 1 and index 2 count as last.
                        val lastItem = index == rows.lastIndex || rows[index + 1] is SyncRow

                        // Looked up for every drawn row, even rows without click handlers. The
                        // cast throws if the value is not a Context.
                        val ctx = composer.effectTypeIsVoIP(oo.findIgnoreUnknownProperties()) as Context

                        when (item) {
                            is HeaderRow -> {
                                // Each branch opens with its own number and closes with
                                // toViewConnectivity, so the two calls stay paired whatever the
                                // row type.
                                composer.native_onBookmarkMouseUpEvent(188795505)
                                MenuRowViews.HeaderRowView(
                                    item,
                                    composer,
                                    8
                                )
                                composer.toViewConnectivity()
                            }

                            is ItemRow -> {
                                composer.native_onBookmarkMouseUpEvent(188795574)
                                // The third argument is true only when online and the row is not
                                // marked availableOffline.
                                MenuRowViews.ItemRowView(
                                    item,
                                    lastItem,
                                    !isOffline && !item.availableOffline,
                                    {
                                        // Each target gets its own Intent carrying it as the
                                        // target extra, and a null target list sends nothing. ctx
                                        // is the one captured during composition.
                                        item.target?.forEach { target ->
                                            setInterpolatedProgress
                                                .getInstance(ctx)
                                                .abT_(
                                                    Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").apply {
                                                        putExtra("target", target)
                                                    }
                                                )
                                        }
                                    },
                                    composer,
                                    8
                                )
                                composer.toViewConnectivity()
                            }

                            is ProfileRow -> {
                                composer.native_onBookmarkMouseUpEvent(188795966)
                                // The flags are 8 plus the caller's changed bits shifted right by
                                // 6 and masked to 112. For example, changed = 1024 gives 16, so 24
                                // is passed.
                                MenuRowViews.ProfileRowView(
                                    item,
                                    showBadge,
                                    {
                                        item.target?.forEach { target ->
                                            setInterpolatedProgress
                                                .getInstance(ctx)
                                                .abT_(
                                                    Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").apply {
                                                        putExtra("target", target)
                                                    }
                                                )
                                        }
                                    },

                                    {
                                        // The second handler runs OpenEventsListFunction against
                                        // the fragment itself.
                                        OpenEventsListFunction()
                                            .execute(fragment)
                                    },

                                    !isOffline && !item.availableOffline,
                                    composer,
                                    8 or changed.shr(6).and(112)
                                )
                                composer.toViewConnectivity()
                            }

                            is SyncRow -> {
                                composer.native_onBookmarkMouseUpEvent(188796623)
                                MenuRowViews.SyncRowView(
                                    item,
                                    lastItem,
                                    {
                                        // viewModel is read when the click happens, and that
                                        // instance's identity hash is passed as the last argument.
                                        val viewModel = fragment.viewModel
                                        // Sync request on the view model, passed as an argument array
                                        SpotManMenuViewModel.dispatch(
                                            arrayOf<Any?>(viewModel, true),
                                            1035597757,
                                            -1035597753,
                                            System.identityHashCode(viewModel)
                                        )
                                    },
                                    composer,
                                    8
                                )
                                composer.toViewConnectivity()
                            }

                            is TabBarItemRow -> {
                                // TabBarItemRow and any other type open and close a group but draw
                                // nothing.
                                composer.native_onBookmarkMouseUpEvent(188796730)
                                composer.toViewConnectivity()
                            }

                            else -> {
                                composer.native_onBookmarkMouseUpEvent(188796839)
                                composer.toViewConnectivity()
                            }
                        }
                    } else {
                        composer.hasFeature()
                    }
                }
            }
        )

    }
}
