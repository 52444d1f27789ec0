/*
 * Is a Robolectric shadow that turns a SoundPool load from an AssetFileDescriptor into a load by
 * path, using the descriptor's start offset as the path string.
 */
package app.breathing.viewmodel

import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool

/**
 * The device's part for sounds loaded from asset files: Robolectric's SoundPool tracks plays by path,
 * so a sound loaded from an asset is loaded as the asset's offset in the package.
 */
@Implements(SoundPool::class)
class AssetSoundPoolShadow : ShadowSoundPool() {
    @Implementation
    protected fun load(afd: AssetFileDescriptor, priority: Int): Int = load("${afd.startOffset}", priority)
}
