/*
 * Jackson type token for NavDoc, passed to a mapper when deserializing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.NavDoc

class NavDocTypeReference : TypeReference<NavDoc>()
