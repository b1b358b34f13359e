package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Holds the Any? type so that Jackson decodes into generic maps, lists or scalars.
 */
class ResponseTypeToken : TypeReference<Any?>()
