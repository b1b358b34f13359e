/*
 * Sends an ArrayMap of integer keys to integer sets through Java object serialization and back,
 * then checks that the map read back has the same entries as a plain map.
 */
package com.prirero.android.patched

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayMapTest {
    /** As the filter screen's chosen filters (FiltersDocument) travel in a saved Bundle. */
    @Test
    fun aSerializedMapReadsBackWithItsEntries() {
        val choices = ArrayMap<Int, HashSet<Int>>().apply { put(0, hashSetOf(1, 3)); put(2, hashSetOf(0)) }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(choices) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as ArrayMap<*, *>
        // assertEquals calls the expected map's equals, which compares entries with any Map, so
        // the ArrayMap is checked by its content alone.
        assertEquals(mapOf(0 to setOf(1, 3), 2 to setOf(0)), read)
    }
}
