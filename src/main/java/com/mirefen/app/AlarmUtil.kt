package com.mirefen.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.mirefen.app.Constants.Actions

import java.util.Calendar

import timber.log.Timber

/**
 * Arms and cancels the alarm that AlarmReceiver gets, from the alarm settings in Preferences
 */
object AlarmUtil {
    /**
     * Set by rescheduleAlarm, which every caller runs before isAlarmRepeats.
     */
    private lateinit var preferences: Preferences

    /**
     * Sets the next alarm at alarmHour:alarmMinute still ahead, on a repeating weekday when any
     * repeats; cancels it when the alarm is off.
     */
    fun rescheduleAlarm(context: Context) {
        preferences = Preferences(context)
        if (!preferences.isAlarmEnabled) {
            alarmManager(context).cancel(alarmIntent(context))
            return
        }
        val now = Calendar.getInstance()
        val alarm = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, preferences.alarmHour)
            set(Calendar.MINUTE, preferences.alarmMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val repeats = isAlarmRepeats()
        while (!alarm.after(now) ||
            (repeats && !preferences.getAlarmRepeatOn(alarm.get(Calendar.DAY_OF_WEEK)))
        ) {
            alarm.add(Calendar.DAY_OF_YEAR, 1)
        }
        Timber.i("Alarm set for ${alarm.time}")
        alarmManager(context).setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, alarm.timeInMillis, alarmIntent(context)
        )
    }

    /**
     * True when any weekday (Calendar.SUNDAY 1 to Calendar.SATURDAY 7) repeats
     */
    fun isAlarmRepeats(): Boolean =
        (Calendar.SUNDAY..Calendar.SATURDAY).any { preferences.getAlarmRepeatOn(it) }

    /**
     * Cancels the alarm and turns it off, so a one-shot alarm does not come back
     */
    fun cancelAlarm(context: Context) {
        alarmManager(context).cancel(alarmIntent(context))
        Preferences(context).isAlarmEnabled = false
    }

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun alarmIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context,
        Constants.REQUEST_CODE_ALARM,
        Intent(context, AlarmReceiver::class.java).setAction(Actions.ALARM),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
