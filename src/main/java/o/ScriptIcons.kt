package o

import ui.resolveIconPath

/** The asset path of a script entry's icon (ScriptList). */
fun iconName(icon: String): String = resolveIconPath(icon, fromAssets = true)
