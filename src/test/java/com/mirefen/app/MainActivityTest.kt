/*
 * Drives MainActivity end to end under Robolectric. It covers the player's button and slider, the
 * action bar's info screen and Back, and what a fresh launch and a stop do. Service starts and
 * stops are read back from the shadow application instead of running the service.
 */
package com.mirefen.app

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.view.View

import com.google.android.material.slider.Slider

import com.mirefen.app.Constants.Actions
import com.mirefen.app.service.MediaService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)

    /**
     * nextStartedService hands out each recorded start once, in order, so successive calls see
     * successive intents.
     */
    private fun nextServiceAction() = shadowOf(context).nextStartedService?.action

    @Test
    fun playerScreenPlaysPausesAndSavesVolume() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val playPause = activity.findViewById<View>(R.id.play_pause_btn)!!

        // The first click selects the button and asks to play; the second deselects it and asks to
        // stop.
        playPause.performClick()
        assertEquals(Actions.PLAY_WHEN_READY, nextServiceAction())
        playPause.performClick()
        assertEquals(Actions.FORCE_STOP, nextServiceAction())

        // Setting the value fires the change listener, which saves it at once.
        activity.findViewById<Slider>(R.id.volume_slider)!!.value = 0.8f
        assertEquals(0.8f, preferences.defaultVolume)
    }

    @Test
    fun actionBarOpensInfoWhoseSwitchesSave() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(shadowOf(activity).clickMenuItem(R.string.info))
        // The fragment transaction commits on the main looper, so the looper must be idled before
        // the info views exist.
        shadowOf(Looper.getMainLooper()).idle()

        // Both switches start off here, so one click each turns them on.
        activity.findViewById<View>(R.id.preference_autostart)!!.performClick()
        activity.findViewById<View>(R.id.preference_background_playback)!!.performClick()
        assertTrue(preferences.isAutoStartEnabled)
        assertTrue(preferences.isBackgroundPlaybackEnabled)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After Back the info view is gone and the player is showing again.
        assertNull(activity.findViewById<View>(R.id.preference_autostart))
        assertNotNull(activity.findViewById<View>(R.id.play_pause_btn))
    }

    @Test
    fun startArmsAlarmAsksNotificationsAutostartsAndStopsWhenLeft() {
        // Set before the activity is built, so onCreate sees them.
        preferences.isAlarmEnabled = true
        preferences.isAutoStartEnabled = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNotNull(alarms.peekNextScheduledAlarm())
        assertEquals(
            Constants.REQUEST_CODE_POST_NOTIFICATIONS,
            shadowOf(controller.get()).lastRequestedPermission.requestCode
        )
        assertEquals(Actions.PLAY_WHEN_READY, nextServiceAction())

        // Background playback is left unset in this test, and onStop, not being a configuration
        // change, stops the service.
        controller.pause().stop()
        assertEquals(MediaService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }
}
