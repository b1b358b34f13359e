package app

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Builders of the app's Room databases (the generated `<Name>_Impl` class is found by Room). */
object DatabaseBuilders {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
