/*
 * Stores the user's acceptance of the privacy notice, then hides the activity's dialog. Run as a
 * suspend block, it takes the privacy store from the activity and applies PrivacyAcceptedEditor to
 * the settings DataStore. showDialog is cleared only after that write.
 */
package app.breathe.screen

import app.breathing.PrivacyAcceptedEditor
import androidx.datastore.preferences.core.edit

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

import app.breathing.viewmodel.settingsDataStore

class AcceptPrivacyTask(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val repository = this.activity.privacyStore.value
    // edit suspends until the write finishes, so the dialog is hidden only after the acceptance
    // is stored. If the edit throws, the dialog stays open.
    repository.context.settingsDataStore.edit(PrivacyAcceptedEditor(repository))
    this.activity.showDialog.value = false
  }
}
