/*
 * Checks the mapper from ObjectMapperFactory on one relaxed JSON row, reading it and writing it
 * back.
 */
package com.prirero.android.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ObjectMapperFactoryTest {
    data class Row(val _id: String = "", val startTime: Long = 0)

    @Test
    fun namesAreSnakeCaseKeepingALeadingUnderscoreAndRelaxedJsonIsRead() {
        val mapper = ObjectMapperFactory.getObjectMapper()
        /**
         * Unquoted names, single quotes, a block comment and an unknown field are all accepted,
         * and start_time fills startTime.
         */
        val row = mapper.readValue("{_id: 'r1', /* sent by old nodes */ start_time: 5, unknown: 1}", Row::class.java)
        assertEquals(Row("r1", 5), row)
        assertEquals("""{"_id":"r1","start_time":5}""", mapper.writeValueAsString(row))
    }
}
