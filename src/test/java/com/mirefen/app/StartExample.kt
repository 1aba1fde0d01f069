/*
 * Launches MainActivity from the package's launch intent and draws the player screen. It then
 * opens the info screen from the action bar and draws that too. Each drawing goes through picture,
 * which renders the window's decor view into a bitmap and saves it as a PNG.
 */
package com.mirefen.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start (left out of the test run): the launcher's intent starts the app, and each
 * screen is drawn to a picture under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, as a home screen would send
        // it.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        picture(activity, "player")
        shadowOf(activity).clickMenuItem(R.string.info)
        // Idles the main looper so the info fragment is committed before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        picture(activity, "info")
    }

    private fun picture(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Sized from the laid-out decor view, whose dimensions follow from the screen the @Config
        // qualifiers set.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        // The path is relative to the working directory; PNG is lossless, so the quality of 100
        // has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.absolutePath}")
    }
}
