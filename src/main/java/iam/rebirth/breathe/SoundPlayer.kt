package iam.rebirth.breathe

import android.content.Context

/** The activity's sound player; the cue sounds themselves are played by the view model. */
class SoundPlayer(private val context: Context)
