package iam.rebirth.breathe

import androidx.activity.ComponentActivity

/**
 * TEMPORARY: stands in for MainActivity.kt only until that file compiles (the session
 * notification's intent names the class). Delete this file and its compiled.sources entry when
 * MainActivity.kt joins compiled.sources.
 */
open class MainActivity : ComponentActivity()
