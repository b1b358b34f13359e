/*
 * Checks that FormValidator, given one param and value row, keeps that row's value when
 * updateParam selects the param the row already holds.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam
import org.junit.Assert.assertEquals
import org.junit.Test

class FormValidatorTest {
    @Test
    fun reselectingTheParamARowHoldsKeepsIt() {
        val email = MetadataParam("email", "Email")
        val validator = FormValidator(listOf(email to "a@b.co"))

        validator.updateParam(0, email)

        assertEquals(listOf(email to "a@b.co"), validator.state.value)
    }
}
