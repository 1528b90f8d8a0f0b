// Stand-in for Spotlight (com.takusemba.spotlight), which no registry serves: told when a tour starts and ends.
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
