/*
 * Carries an optional title and description with script info, and defaults the id to a fresh
 * random UUID string.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class AppScriptRequest(
    val title: String? = null,
    val description: String? = null,
    override val info: AppScriptInfo?,
    override val id: String = UUID.randomUUID().toString(),
): AppScriptRequestBase(id, info) {}
