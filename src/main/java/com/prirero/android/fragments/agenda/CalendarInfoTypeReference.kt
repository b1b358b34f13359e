/*
 * Keeps the generic CalendarInfo type through subclassing so Jackson can read JSON into it.
 */
package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.agenda.CalendarInfo

class CalendarInfoTypeReference : TypeReference<CalendarInfo>()
