package com.dalvovel.net.extension

import kotlin.math.roundToInt

/**
 * The ad server gives the impression's share on screen as a fraction: 0.5 is 50 percent.
 */
internal fun Double.getDetectPercent(): Int = (this * 100).roundToInt()
