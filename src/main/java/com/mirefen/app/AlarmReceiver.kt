package com.mirefen.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.media3.common.util.Util

import com.mirefen.app.Constants.Actions
import com.mirefen.app.service.MediaService

import timber.log.Timber

/**
 * Alarm broadcast receiver starts media playback on action alarm
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * Every received intent reschedules, whatever its action, so any broadcast delivered here
     * re-arms the alarm.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Timber.tag("AlarmReceiver")
            .i("Received intent: ${intent.action}")

        // Reschedule alarm on every received intent
        AlarmUtil.rescheduleAlarm(context)

        if (Actions.ALARM == intent.action) {
            // Cancel alarm if repeat disabled
            if (!AlarmUtil.isAlarmRepeats()) {
                // This runs after the reschedule above, so cancelling is the last step when repeat
                // is off.
                AlarmUtil.cancelAlarm(context)
            }
            // Start the media service in foreground to begin playback when ready
            val playbackIntent = Intent(context, MediaService::class.java)
            playbackIntent.action = Actions.PLAY_WHEN_READY
            // Uses a foreground start on newer Android versions, so the service must promptly
            // enter the foreground itself.
            Util.startForegroundService(context, playbackIntent)
        }
    }
}
