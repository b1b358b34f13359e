/*
 * Runs scheduled jobs by reading an integer job kind from the job's extras and, for notification
 * jobs, turning the job parameters into NotificationParams and posting a notification. A
 * notification is only built when the status is present and is not "cancelled". Sound, vibration
 * and lights are each added only when their matching field is non-null. Returning false from
 * onStartJob treats each job as finished when the method returns.
 */
package com.prirero.android.services.job

import android.app.Notification
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.TargetEventInfo
import java.util.ArrayList
import common.DebugMode
import common.DependenciesContainer
import common.NotificationDebugLog
import common.NotificationParams
import common.NotificationServices

/**
 * The JobService implementation that runs scheduled jobs
 *
 */
open class PrireRoJobService : JobService() {

    private val dependencies: DependenciesContainer =
			DependenciesContainer.Companion.getInstance()

	override fun onStartJob(jobParameters: JobParameters?): Boolean {
		if (jobParameters == null) {
			throw RuntimeException("JobParameters are NULL!")
		}
		// Bundle.getInt yields 0 when the "JOB_KIND" key is absent, so 0 is what reaches fromCode
		// then.
		val jobKind = JobKindType.fromCode(jobParameters.extras.getInt("JOB_KIND"))
		// Kinds other than NOTIFICATION are accepted and do nothing.
		when (jobKind) {
			JobKindType.NOTIFICATION -> {
				NotificationServices.getInstance()
				sendNotification(jobParameters, NotificationParams(jobParameters))
			}
			else               -> {
            }
		}
		// False tells the system that no work continues after this call, so jobFinished is not
		// expected.
		return false
	}

	override fun onCreate() {
		super.onCreate()
	}

	public override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
	}

	override fun onStopJob(jobParameters: JobParameters?): Boolean {
		// False asks the system not to reschedule a job that was stopped early.
		return false
	}

    private fun sendNotification(jobParameters: JobParameters, model: NotificationParams) {
        // The match ignores case, so "Cancelled" also lands in the error branch, as does a null
        // status.
        if (model.status != null && !model.status.equals("cancelled", true)) {
            val imageUrls = listOf(model.imageUrl)

            val notification = createPushNotification(model, imageUrls)
            NotificationHelper.showNotification(null, notification)
        } else {
            NotificationServices.logError("Notification params are not valid!")
        }
    }

    private fun createPushNotification(notificationModel: NotificationParams, imageUrls: List<String?>?): Notification? {
		// Without a payload and with debug mode on, only the image URLs are logged
		if (notificationModel.payload == null && DebugMode.isEnabled()) {
			NotificationDebugLog.logImageUrls(imageUrls)
			return null
		}

        val target = TargetEventInfo(notificationModel.eventId, notificationModel.personId)

        val imageTitle = notificationModel.title
		val imageDesc = notificationModel.message

		val extras = if (imageUrls != null) {
			Bundle().apply {
				putStringArrayList("notification_urls", ArrayList(imageUrls))
				putString("event_id", target.eventId)
				putString("person_id", target.personId)
			}
		} else {
			null
		}

		val notificationBuilder = NotificationHelper.createBuilder(NotificationHelper.Priority.DEFAULT, imageTitle, imageDesc, extras)

		val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (notificationModel.sound != null) {
			// Only the field's presence is checked; the device's default notification sound is
			// used whatever value it holds.
			notificationBuilder.setSound(notificationSound)
        }

        if (notificationModel.vibrate != null) {
            // Android reads the pattern as off/on pairs in milliseconds: wait 200, vibrate 200,
            // wait 200, vibrate 200.
            val defaultVibrateArray = longArrayOf(200, 200, 200, 200)
            notificationBuilder.setVibrate(defaultVibrateArray)
        }

        if (notificationModel.lights != null) {
            val color = Color.parseColor("#FFFFFF")
            val ledOnTimeMs = 200
            val ledOffTimeMs = 200
            // The LED blinks white, 200 ms on and 200 ms off.
            notificationBuilder.setLights(color, ledOnTimeMs, ledOffTimeMs)
        }
		return notificationBuilder.build()
	}

}
