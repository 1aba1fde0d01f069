/*
 * Holds the fixed strings and numbers that components share: intent extra names, action strings
 * for broadcasts and the media service, a content provider authority, request codes, and the keys
 * Preferences uses to store values. Stored values are found by each key's string, not by the
 * constant's name, so changing a string leaves values saved under the old one unread.
 */
package com.mirefen.app

/**
 * Constants shared across the app
 */
object Constants {

    // intent
    const val ARGS = "ARGS"
    const val ARG_STREAM_URL = "ARG_STREAM_URL"
    const val ARG_SERVER_TITLE = "ARG_SERVER_TITLE"
    const val ARG_FALLBACK_STREAM_URL = "ARG_FALLBACK_STREAM_URL"
    const val TRACK_ID = "EXTRA_TRACK_ID"
    const val REQUEST_CODE_ALARM = 1337

    /**
     * Default that Preferences returns for the server id and for a server's channel when none was
     * saved.
     */
    const val UNKNOWN_ID = -1L

    object Actions {
        /**
         * AlarmReceiver starts playback only for this action; for any other action it only
         * reschedules the alarm.
         */
        const val ALARM = "ua.radio.miradiom.ALARM"
        /**
         * AlarmReceiver sends this to MediaService through a foreground service start.
         */
        const val PLAY_WHEN_READY = "ua.radio.miradiom.service.PLAY_WHEN_READY"
        const val BIND_SERVICE = "ua.radio.miradiom.service.BIND_SERVICE"
        const val FORCE_STOP = "ua.radio.miradiom.service.FORCE_STOP"
    }

    object Providers {
        const val ARTWORK = "ua.radio.miradiom.artwork"
    }

    // request codes
    const val REQUEST_CODE_POST_NOTIFICATIONS = 1000

    // preferences
    const val BACKGROUND_PLAYBACK = "BACKGROUND_PLAYBACK"
    const val FIRST_START = "FIRST_START"
    const val ALARM_ENABLED = "ALARM_ENABLED"
    const val ALARM_HOUR = "ALARM_HOUR"
    const val ALARM_MINUTE = "ALARM_MINUTE"
    const val AUTO_START = "AUTO_START"
    // default timer value
    const val DEFAULT_TIMER = "DEFAULT_TIMER"
    // default server id
    const val PREFERRED_SERVER_ID = "PREFERRED_SERVER_ID"
    const val PREFERRED_CHANNEL_ID = "PREFERRED_CHANNEL_ID"
    const val SERVER_LIST = "SERVER_LIST"
    // default volume level
    const val DEFAULT_VOLUME = "DEFAULT_VOLUME_FLOAT"
    const val ALARM_REPEAT = "ALARM_EVERY_DAY"
    const val INVALIDATION_DATE = "INVALIDATION_DATE"
    const val INCREASE_VOLUME_TIMING = "INCREASE_VOLUME_TIMING"
}
