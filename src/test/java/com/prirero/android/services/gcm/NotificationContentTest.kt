/*
 * Checks that the content class chosen when notification JSON is read follows its
 * notification_type field. Each known type maps to its own content class and notification type,
 * and an unknown type falls back to the undefined content.
 */
package com.prirero.android.services.gcm

import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.services.gcm.content.EventRemovalContent
import com.prirero.android.services.gcm.content.InAppNotificationContent
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.NotificationContent
import com.prirero.android.services.gcm.content.UndefinedNotificationContent
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationContentTest {
    /**
     * Builds the JSON by hand. A type of "event_removal" gives
     * {"notification_type":"event_removal","data":{...}}, while null leaves out the type field so
     * that only data remains.
     */
    private fun parse(type: String?, data: String = "{}"): NotificationContent<*> =
        ObjectMapperFactory.getObjectMapper().readValue(
            """{${if (type != null) "\"notification_type\":\"$type\"," else ""}"data":$data}""",
            NotificationContent::class.java
        )

    @Test
    fun eachPushTypeReadsAsItsContent() {
        val removal = parse("event_removal", """{"message":{"title":"Removed","body":"The event ended"}}""")
        assertEquals(EventRemovalContent::class.java, removal.javaClass)
        // The message nested under data.message is read into postRemovalMessage.
        assertEquals("Removed", (removal as EventRemovalContent).data.postRemovalMessage.title)
        assertEquals(LiveAppScriptContent::class.java, parse("live_app_script").javaClass)
        assertEquals(DisplayMessageContent::class.java, parse("display_notification").javaClass)
        assertEquals(InAppNotificationContent::class.java, parse("in_app_notification").javaClass)
        assertEquals(NotificationType.IN_APP_NOTIFICATION, parse("in_app_notification").notificationType)
    }

    @Test
    fun unknownTypeIsUndefined() {
        // "newsletter" is not a known type, so reading it must not throw but must give the
        // undefined content.
        val content = parse("newsletter")
        assertEquals(UndefinedNotificationContent::class.java, content.javaClass)
        assertEquals(NotificationType.UNDEFINED, content.notificationType)
    }
}
