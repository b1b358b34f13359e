package core

import android.os.Build

/** Where taken pictures are stored. */
object StorageMode {
    /** From Android 10 on, pictures go through the MediaStore (scoped storage) instead of a file path. */
    fun usesMediaStore(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
