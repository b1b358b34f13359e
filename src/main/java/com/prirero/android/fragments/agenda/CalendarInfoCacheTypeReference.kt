/*
 * Gives Jackson the full CalendarInfo type for decoding cached response JSON.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo

class CalendarInfoCacheTypeReference : TypeReference<CalendarInfo>()
