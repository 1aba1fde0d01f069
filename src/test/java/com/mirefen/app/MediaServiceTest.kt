/*
 * Starts MediaService with intent actions and checks what it plays, its foreground notification
 * and when it stops itself. The service is created once per test, and each send delivers one
 * onStartCommand to that same instance.
 */
package com.mirefen.app

import android.content.Intent

import com.mirefen.app.Constants.Actions
import com.mirefen.app.api.dto.Server
import com.mirefen.app.service.MediaService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {
    private val preferences = Preferences(RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildService(MediaService::class.java).create()

    /**
     * startCommand(0, 1) passes flags 0 and start id 1, and get returns the service to inspect.
     */
    private fun send(action: String) = controller.withIntent(Intent(action)).startCommand(0, 1).get()

    @Test
    fun playsThePreferredChannelInTheForegroundUntilForceStop() {
        preferences.cacheServerList(listOf(
            Server(1, "Pop", listOf(Server.Channel(11, "http://localhost/pop"))),
            Server(2, "Rock", listOf(Server.Channel(21, "http://localhost/rock"), Server.Channel(22, "http://localhost/rock-hq")))
        ))
        // Server 2 and its channel 22 are chosen, so the expected stream is rock-hq rather than
        // the first channel or the first server.
        preferences.defaultServer = 2
        preferences.setChannelForServer(2, 22)
        preferences.defaultVolume = 0.3f

        val service = send(Actions.PLAY_WHEN_READY)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertFalse(shadowOf(service).isStoppedBySelf)
        val player = service.player!!
        assertEquals("http://localhost/rock-hq", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertEquals(0.3f, player.volume)

        // FORCE_STOP on the same instance stops the player and asks the service to stop.
        send(Actions.FORCE_STOP)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun stopsItselfWithNothingCached() {
        // Nothing is cached, yet the service still reaches the foreground before stopping itself.
        val service = send(Actions.PLAY_WHEN_READY)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
