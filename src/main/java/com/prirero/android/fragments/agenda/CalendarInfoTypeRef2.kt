/*
 * Another subclass capturing CalendarInfo as a Jackson type reference.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo

class CalendarInfoTypeRef2 : TypeReference<CalendarInfo>()
