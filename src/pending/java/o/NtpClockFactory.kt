/*
 * Builds an NtpClock in a fixed order. An SntpClient is made over the local clock, and the host
 * store is wrapped in an NtpResponseCache. Both go into an SntpServiceImpl along with the
 * listener, host list and timing settings, and NtpClockImpl pairs that service with the same local
 * clock.
 */
package o

import com.lyft.kronos.internal.ntp.SntpClient
import com.lyft.kronos.internal.ntp.SntpServiceImpl
import kotlin.jvm.JvmStatic

object NtpClockFactory {

    @JvmStatic
    fun createClock(
        clock: LocalClock,
        ntpHosts: SyncResponseStore,
        diskCache: TimeSyncListener?,
        channel: List<String>,
        requestTimeoutMs: Long,
        minWaitTimeBetweenSyncMs: Long,
        syncSuccessIntervalMs: Long,
        initialSyncRetryIntervalMs: Long,
    ): NtpClock {
        // Rejects a local clock that is already an NtpClock, so the result is never layered on
        // another NtpClock.
        if (clock is NtpClock) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }
        val ntpSyncResponseCache = SntpClient(
            clock,
            DefaultHostResolver(),
            DefaultDatagramFactory()
        )
        val ntpHostsResolver = NtpResponseCache(ntpHosts, clock)
        val kronosClockReference = SntpServiceImpl(
            ntpSyncResponseCache,
            clock,
            ntpHostsResolver,
            diskCache,
            channel,
            requestTimeoutMs,
            minWaitTimeBetweenSyncMs,
            syncSuccessIntervalMs,
            initialSyncRetryIntervalMs,
        )
        
        // The same local clock instance is passed to every component built here.
        return NtpClockImpl(
            kronosClockReference,
            clock
        )
    }
}
