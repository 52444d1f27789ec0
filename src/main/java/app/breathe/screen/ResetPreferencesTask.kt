package app.breathe.screen

import androidx.datastore.preferences.core.edit

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

import settings.ResetSettingsTransform
import settings.dataStore

class ResetPreferencesTask(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val repository = this.activity.viewModelDelegate.value
    // edit suspends until the write finishes, so the dialog is hidden only after a reset
    // completes. If the edit throws, the dialog stays open.
    repository.context.dataStore.edit(ResetSettingsTransform(repository))
    this.activity.showResetDialog.value = false
  }
}
