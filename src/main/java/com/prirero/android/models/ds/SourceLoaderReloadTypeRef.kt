/*
 * Supplies a Jackson type reference for Any, so stored JSON is parsed into generic maps, lists or
 * scalars.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference

class SourceLoaderReloadTypeRef : TypeReference<Any>() {
}
