/*
 * Binder returned to clients of BreathingService; its public field hands the service instance to a
 * client in the same process.
 */
package service.binder;

import android.os.Binder;

import iam.rebirth.breathe.service.BreathingService;

public final class BreathingBinder extends Binder {
    public final BreathingService service;

    public BreathingBinder(BreathingService breathingService) {
        super();
        this.service = breathingService;
    }
}
