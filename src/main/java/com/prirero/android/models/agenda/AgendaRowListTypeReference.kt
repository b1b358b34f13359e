/*
 * Type token that keeps the generic List<BaseAgendaRowInfo> type for Jackson decoding.
 */
package com.prirero.android.models.agenda

import com.fasterxml.jackson.core.type.TypeReference

internal class AgendaRowListTypeReference : TypeReference<List<BaseAgendaRowInfo>>()
