/*
 * Hosts the player screen and swaps in the info screen from the action bar. It works only through
 * Preferences, AlarmUtil and MediaService intents. On first creation it adds PlayerFragment,
 * rearms or cancels the alarm, asks for notification permission where the platform needs it and,
 * if autostart is on, asks MediaService to play. Leaving the screen stops MediaService unless
 * background playback is on or the activity is only being recreated.
 */
package com.mirefen.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.mirefen.app.Constants.Actions
import com.mirefen.app.service.MediaService
import com.mirefen.app.ui.InfoFragment
import com.mirefen.app.ui.PlayerFragment

/**
 * The launcher: shows the player, opens the info screen from the action bar
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragments back from saved state, so returning here avoids
        // a second PlayerFragment over the first; the alarm, permission and autostart steps also
        // run only on a fresh start.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().add(android.R.id.content, PlayerFragment()).commit()
        // Runs on each fresh start, so the alarm matches the saved settings: armed for the next
        // matching time if on, cancelled if off.
        AlarmUtil.rescheduleAlarm(this)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that the
        // check is skipped and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                Constants.REQUEST_CODE_POST_NOTIFICATIONS
            )
        }
        if (Preferences(this).isAutoStartEnabled) {
            MediaService.send(this, Actions.PLAY_WHEN_READY)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id doubles as the item id, which onOptionsItemSelected compares
        // against.
        menu.add(Menu.NONE, R.string.info, Menu.NONE, R.string.info)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.string.info) return super.onOptionsItemSelected(item)
        // Using replace with addToBackStack lets Back pop the info screen and bring the player
        // back.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, InfoFragment())
            .addToBackStack(null).commit()
        return true
    }

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations keeps playback going across a rotation; otherwise, with
        // background playback off, leaving the screen stops the service, whose onDestroy releases
        // the player.
        if (!isChangingConfigurations && !Preferences(this).isBackgroundPlaybackEnabled) {
            stopService(Intent(this, MediaService::class.java))
        }
    }
}
