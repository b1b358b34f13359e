/*
 * Pairs a CameraSession with a list of camera UseCases and exposes both through getters. The
 * constructor and getUseCases keep the caller's list object, so later changes to that list show
 * through.
 */
package o;

import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroup {
    private final CameraSession session;
    private final List<UseCase> useCases;

    public UseCaseGroup(CameraSession session, List<UseCase> useCases) {
        this.session = session;
        this.useCases = useCases;
    }

    public final CameraSession getSession() {
        return this.session;
    }

    public final List<UseCase> getUseCases() {
        return this.useCases;
    }

    /**
     * Holds a session and a fresh ArrayList per instance in public fields that callers fill
     * directly.
     */
    public static final class Builder {
        public CameraSession session;
        public final List<UseCase> useCases = new ArrayList();
    }
}
