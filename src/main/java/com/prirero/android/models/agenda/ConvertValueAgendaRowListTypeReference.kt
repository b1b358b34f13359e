/*
 * Type token for List<BaseAgendaRowInfo>, declared the same as AgendaRowListTypeReference.
 */
package com.prirero.android.models.agenda

import com.fasterxml.jackson.core.type.TypeReference

internal class ConvertValueAgendaRowListTypeReference : TypeReference<List<BaseAgendaRowInfo>>()
