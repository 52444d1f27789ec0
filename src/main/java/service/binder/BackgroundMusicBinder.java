/*
 * Binder returned to clients of BackgroundMusicService; its public field exposes the service
 * instance itself to a client in the same process.
 */
package service.binder;

import android.os.Binder;

import iam.rebirth.breathe.service.BackgroundMusicService;

public final class BackgroundMusicBinder extends Binder {
    public final BackgroundMusicService service;

    public BackgroundMusicBinder(BackgroundMusicService backgroundMusicService) {
        super();
        this.service = backgroundMusicService;
    }
}
