/*
 * Runs a foreground playback service driven only by intent actions: PLAY_WHEN_READY picks a stream
 * from the cached server list and plays it, and FORCE_STOP stops playback and ends the service.
 * The server, channel and volume all come from Preferences at the moment of the request, so a
 * later change takes effect on the next play. One ExoPlayer lives in the player field from the
 * first successful play until onDestroy releases it.
 */
package com.mirefen.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.mirefen.app.Constants.Actions
import com.mirefen.app.Preferences
import com.mirefen.app.R

import timber.log.Timber

/**
 * Plays the preferred station's channel in the foreground
 */
class MediaService : Service() {

    /**
     * Null until a play request finds a channel; readable from outside, set only inside the
     * service.
     */
    var player: ExoPlayer? = null
        private set

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A null intent or an unknown action does nothing; START_NOT_STICKY tells the system not to
     * restart the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("MediaService").i("Received intent: ${intent?.action}")
        when (intent?.action) {
            Actions.PLAY_WHEN_READY -> playWhenReady()
            Actions.FORCE_STOP -> {
                // stop is skipped when nothing has played; stopSelf then ends the service and
                // onDestroy releases the player.
                player?.stop()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun playWhenReady() {
        // A foreground start must reach the foreground, even when there is nothing to play.
        startForeground(NOTIFICATION_ID, notification())
        val preferences = Preferences(this)
        val servers = preferences.cachedServerList()
        // Saved default server first, else the first cached one: with servers 1 and 2 cached and
        // default 2 this picks 2, and an unknown default falls back to 1.
        val server = servers.firstOrNull { it.id == preferences.defaultServer } ?: servers.firstOrNull()
        val channels = server?.channels.orEmpty()
        val channelId = server?.let { preferences.getChannelForServer(it.id) }
        // Same fallback for the channel: for server 2 with saved channel 22 it picks 22, and with
        // no saved id or an unknown one it takes the server's first channel.
        val channel = channels.firstOrNull { it.id == channelId } ?: channels.firstOrNull()
        // No cached servers, or a server with no channels, leaves nothing to play, so the service
        // stops after having shown its notification.
        if (channel == null) {
            stopSelf()
            return
        }
        // A second play request reuses the player and only swaps its media item.
        val player = player ?: ExoPlayer.Builder(this).build().also { player = it }
        player.setMediaItem(MediaItem.fromUri(channel.streamUrl))
        player.volume = preferences.defaultVolume
        // Set before prepare, so playback begins as soon as the stream has buffered.
        player.playWhenReady = true
        player.prepare()
    }

    /**
     * On API 26 and up a notification needs its channel, and creating it again with the same id on
     * each play does no harm; IMPORTANCE_LOW keeps it silent.
     */
    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID).also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.playback), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }.setSmallIcon(android.R.drawable.ic_media_play)
        .setContentTitle(getString(R.string.app_name))
        .build()

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "playback"
        private const val NOTIFICATION_ID = 1

        /**
         * Sends an action to the service from the app's own screens
         */
        fun send(context: Context, action: String) {
            // Uses startService, with the action as the intent's only payload.
            context.startService(Intent(context, MediaService::class.java).setAction(action))
        }
    }
}
