/*
 * Checks what happens when the armed alarm fires and when the device boots, by letting AlarmUtil
 * arm the alarm and delivering the broadcasts as the system would. Each test starts from an alarm
 * that is on at 7:15, and the repeat test also turns on Wednesday. Results are read from the
 * shadow AlarmManager and from the services the context was asked to start.
 */
package com.mirefen.app

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper

import com.mirefen.app.Constants.Actions
import com.mirefen.app.service.MediaService

import java.util.Calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Runs before each test; no repeat days are set here, so the alarm is one-shot unless a test
     * turns one on.
     */
    @Before
    fun alarmOnAt0715() {
        preferences.isAlarmEnabled = true
        preferences.alarmHour = 7
        preferences.alarmMinute = 15
    }

    /** Fires the armed alarm as the system would: its PendingIntent's broadcast. */
    private fun fireAlarm() {
        AlarmUtil.rescheduleAlarm(context)
        // nextScheduledAlarm takes the armed alarm off the shadow's list, so a later peek sees
        // only what the receiver armed in turn; idling the main looper lets the broadcast reach
        // the receiver.
        alarms.nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertPlaybackStarted() {
        val started = shadowOf(context).nextStartedService
        assertEquals(MediaService::class.java.name, started.component!!.className)
        assertEquals(Actions.PLAY_WHEN_READY, started.action)
    }

    @Test
    fun repeatingAlarmRearmsOnItsWeekdayAndPlays() {
        // With only Wednesday on, rescheduleAlarm steps a day at a time until it reaches a
        // Wednesday 7:15 that is still ahead: from Monday 8:00 it passes Monday and Tuesday and
        // stops on Wednesday.
        preferences.setAlarmRepeatOn(Calendar.WEDNESDAY, true)
        fireAlarm()

        val next = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals(Calendar.WEDNESDAY, next.get(Calendar.DAY_OF_WEEK))
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY))
        assertEquals(15, next.get(Calendar.MINUTE))
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.peekNextScheduledAlarm()!!.type)
        assertPlaybackStarted()
    }

    @Test
    fun oneShotAlarmTurnsOffAndPlays() {
        fireAlarm()

        // A one-shot alarm leaves no alarm armed and the setting off, as cancelAlarm does.
        assertNull(alarms.peekNextScheduledAlarm())
        assertFalse(preferences.isAlarmEnabled)
        assertPlaybackStarted()
    }

    @Test
    fun bootRearmsWithoutPlaying() {
        // setPackage keeps the broadcast to this app's receivers.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        val next = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY))
        // A boot only rearms the alarm; nothing was asked to start.
        assertNull(shadowOf(context).nextStartedService)
    }
}
