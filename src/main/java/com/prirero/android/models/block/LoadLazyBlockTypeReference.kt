package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Type reference used to deserialize lazily loaded block data.
 */
class LoadLazyBlockTypeReference : TypeReference<Any?>()
