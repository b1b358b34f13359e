/*
 * Jackson type token for reading JSON into an untyped Any value.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference

class ObjectTypeReference : TypeReference<Any>()
