/*
 * Jackson type reference capturing CalendarInfo for generic deserialization calls.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo

class CalendarInfoTypeRef1 : TypeReference<CalendarInfo>()
