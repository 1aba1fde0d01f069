/*
 * Reads and writes app settings in a private SharedPreferences file named "preferences", and keeps
 * a JSON copy of the server list in the app cache directory. Each property reads with its own
 * fixed default and writes with apply(), so a new value is visible to later reads at once while
 * the disk write happens in the background. The server list goes through kotlinx JSON to
 * "servers.json". Cache failures are reported to Crashlytics and never thrown, so callers only see
 * an empty list or a silent skipped write.
 */
package com.mirefen.app

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirefen.app.api.dto.Server

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

import timber.log.Timber

/**
 * Preferences class, used for accessing shared preferences
 */
class Preferences(context: Context) {
    private val preferences: SharedPreferences
    /**
     * The system may delete cache files, so cachedServerList has to treat a missing file as
     * normal.
     */
    private val cacheDir: File

    var isAlarmEnabled: Boolean
        get() = preferences.getBoolean(Constants.ALARM_ENABLED, false)
        set(enabled) {
            preferences.edit().putBoolean(Constants.ALARM_ENABLED, enabled).apply()
        }

    /**
     * Until set, the alarm time reads as 8:30, from this default and the minute default of 30.
     */
    var alarmHour: Int
        get() = preferences.getInt(Constants.ALARM_HOUR, 8)
        set(hour) {
            preferences.edit().putInt(Constants.ALARM_HOUR, hour).apply()
        }

    var alarmMinute: Int
        get() = preferences.getInt(Constants.ALARM_MINUTE, 30)
        set(minute) {
            preferences.edit().putInt(Constants.ALARM_MINUTE, minute).apply()
        }

    /**
     * Builds one key per day, e.g. dayOfWeek 3 gives "repeat_3". Any Int is accepted without a
     * range check, and unset days read false.
     */
    fun getAlarmRepeatOn(dayOfWeek: Int): Boolean =
        preferences.getBoolean("repeat_$dayOfWeek", false)

    fun setAlarmRepeatOn(dayOfWeek: Int, enabled: Boolean) {
        preferences.edit().putBoolean("repeat_$dayOfWeek", enabled).apply()
    }

    /**
     * Reads Constants.UNKNOWN_ID (-1) until a server is saved.
     */
    var defaultServer: Long
        get() = preferences.getLong(Constants.PREFERRED_SERVER_ID, Constants.UNKNOWN_ID)
        set(serverId) {
            preferences.edit().putLong(Constants.PREFERRED_SERVER_ID, serverId).apply()
        }

    var isBackgroundPlaybackEnabled: Boolean
        get() = preferences.getBoolean(Constants.BACKGROUND_PLAYBACK, false)
        set(isEnabled) {
            preferences.edit().putBoolean(Constants.BACKGROUND_PLAYBACK, isEnabled)
                .apply()
        }

    /**
     * Reads true until setAlreadyStarted stores false. No member here sets it back to true.
     */
    val isFirstStart: Boolean
        get() =
            preferences.getBoolean(Constants.FIRST_START, true)

    fun setAlreadyStarted() {
        preferences.edit().putBoolean(Constants.FIRST_START, false).apply()
    }

    /**
     * The key embeds the server id, e.g. server 7 is stored under "server_7", so each server keeps
     * its own last channel.
     */
    fun getChannelForServer(serverId: Long): Long {
        // Returns Constants.UNKNOWN_ID when no channel was saved for this server.
        val channelId = preferences.getLong("server_$serverId", Constants.UNKNOWN_ID)
        Timber.i("getChannelForServer($serverId) -> $channelId")
        return channelId
    }

    fun setChannelForServer(serverId: Long, channelId: Long) {
        Timber.i("setChannelForServer($serverId, $channelId)")
        preferences.edit().putLong("server_$serverId", channelId).apply()
    }

    var defaultTimer: Int
        get() = preferences.getInt(Constants.DEFAULT_TIMER, 0)
        set(timerSeconds) {
            preferences.edit().putInt(Constants.DEFAULT_TIMER, timerSeconds).apply()
        }

    var isAutoStartEnabled: Boolean
        get() = preferences.getBoolean(Constants.AUTO_START, false)
        set(enabled) {
            preferences.edit().putBoolean(Constants.AUTO_START, enabled).apply()
        }

    /**
     * Defaults to 0.5f. The setter stores any Float without clamping it.
     */
    var defaultVolume: Float
        get() = preferences.getFloat(Constants.DEFAULT_VOLUME, 0.5f)
        set(value) {
            preferences.edit().putFloat(Constants.DEFAULT_VOLUME, value).apply()
        }

    var invalidationDate: Long
        get() = preferences.getLong(Constants.INVALIDATION_DATE, 0L)
        set(value) {
            preferences.edit().putLong(Constants.INVALIDATION_DATE, value).apply()
        }

    var increaseVolumeTiming: Long
        get() = preferences.getLong(Constants.INCREASE_VOLUME_TIMING, 2500)
        set(value) {
            preferences.edit().putLong(Constants.INCREASE_VOLUME_TIMING, value).apply()
        }

    @OptIn(ExperimentalSerializationApi::class)
    fun cacheServerList(serverList: List<Server>) {
        val cacheFile = File(cacheDir, "servers.json")
        try {
            FileOutputStream(cacheFile).use { outputStream ->
                Json.encodeToStream(ListSerializer(Server.serializer()), serverList, outputStream)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun cachedServerList(): List<Server> {
        val cacheFile = File(cacheDir, "servers.json")
        return try {
            FileInputStream(cacheFile).use { inputStream ->
                Json.decodeFromStream(
                    ListSerializer(Server.serializer()), inputStream
                )
            }
        } catch (e: Exception) {
            // A missing file is the expected case before the first cache write, so it is not
            // reported. Other errors, such as malformed JSON, are reported. Both cases return an
            // empty list.
            if (e !is FileNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            emptyList()
        }
    }

    /**
     * Both fields are declared without initializers and are first assigned here. This works
     * because every other member is a getter or a method that reads them only after construction.
     */
    init {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        cacheDir = context.cacheDir
    }
}
