/*
 * ExoMediaDrm that supports no DRM operations. Opening a session always throws MediaDrmException,
 * so a player using it fails at session start rather than later. Close, release and listener
 * registration do nothing. Every other session, key or provisioning call throws
 * IllegalStateException.
 */
package o;

import android.media.MediaDrmException;

import androidx.media3.common.DrmInitData;

import java.util.HashMap;
import java.util.Map;

public final class DummyMediaDrm implements ExoMediaDrm {
    /**
     * Nothing to free, since no session can be opened here.
     */
    @Override
    public final void closeSession(byte[] sessionId) {
    }

    @Override
    public final byte[] openSession() throws MediaDrmException {
        // A checked MediaDrmException lets callers handle the failure as an ordinary DRM open
        // error.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    /**
     * Since no session id can come from this object, key and session calls are rejected outright.
     */
    @Override
    public final ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, java.util.List<DrmInitData.SchemeData> schemeDatas, int keyType, HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getCryptoType() {
        return 1;
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public final void setOnEventListener(ExoMediaDrm.OnEventListener listener) {
    }

    @Override
    public final void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final Map<String, String> queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public final MediaCryptoConfig createCryptoConfig(byte[] sessionId) {
        throw new IllegalStateException();
    }
}
