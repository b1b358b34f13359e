/*
 * Jackson type token carrying Map<String?, Any?> for generic deserialization.
 */
package com.prirero.android.bottombar

import com.fasterxml.jackson.core.type.TypeReference

class MenuItemsTypeReference : TypeReference<Map<String?, Any?>>()
