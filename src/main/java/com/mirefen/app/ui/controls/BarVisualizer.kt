package com.mirefen.app.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The player's audio visualizer area; it shows its background
 */
class BarVisualizer(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
