/*
 * Prepares GLES state for drawing frames on a sphere and records per-frame data in timed buffers.
 * createSurfaceTexture compiles an external-texture shader program, stores its handles in
 * programHolder, creates a texture and wraps it in a SurfaceTexture that reports new frames to a
 * FrameAvailableListener. onFrame records each frame's release time and, whenever the stereo mode
 * or projection data changes, a mesh from the cache or a generated fallback sphere, while onPose
 * records orientations. reset empties the timestamp and rotation buffers, each under its own lock,
 * and then sets resetPending.
 */
package o;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import androidx.media3.common.util.GlUtil;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GLES setup and projection mesh handling for frames drawn onto a sphere.
 */
/* package */ final class SceneRenderer implements FrameListener, PoseSource {

    private static final String TAG = "SceneRenderer";

    final AtomicBoolean frameAvailable = new AtomicBoolean();
    final AtomicBoolean resetPending = new AtomicBoolean(true);
    final ShaderProgramHolder programHolder = new ShaderProgramHolder();
    final PoseBuffer poseBuffer = new PoseBuffer();
    final TimedBuffer<Long> timestamps = new TimedBuffer<>();
    final TimedBuffer<NodePair> nodePairs = new TimedBuffer<>();
    /**
     * Sixteen floats hold one 4x4 matrix.
     */
    final float[] mvpMatrix = new float[16];
    final float[] tempMatrix = new float[16];

    SurfaceTexture surfaceTexture;
    int textureId;
    /**
     * Projection data of the previous frame, compared with each new frame's data to detect a
     * change.
     */
    private byte[] lastData;
    /**
     * Starts at -1, which differs from the default mode 0, so the first frame normally records a
     * mesh even when it carries no data.
     */
    private int currentStereoMode = -1;

    /**
     * Volatile, so a value written on another thread is seen by onFrame.
     */
    volatile int defaultStereoMode = 0;

    public SceneRenderer() {}

    /**
     * GLES20 calls act on the GL context current on the calling thread, so this must run where
     * that context is current.
     */
    public final SurfaceTexture createSurfaceTexture() {
        try {
            // Set the background frame color. This is only visible if the display mesh isn't a full
            // sphere.
            GLES20.glClearColor(0.5F, 0.5F, 0.5F, 1.0F);
            GlUtil.native_onBookmarkMouseUpEvent();
            ShaderProgramHolder holder = programHolder;
            try {
                // The vertex shader multiplies positions by uMvpMatrix and texture coordinates by
                // uTexMatrix; the fragment shader samples an external OES texture.
                holder.program = new ShaderProgram("uniform mat4 uMvpMatrix;\nuniform mat3 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec2 aTexCoords;\nvarying vec2 vTexCoords;\n// Standard transformation.\nvoid main() {\n  gl_Position = uMvpMatrix * aPosition;\n  vTexCoords = (uTexMatrix * vec3(aTexCoords, 1)).xy;\n}\n",
                        "// This is required since the texture data is GL_TEXTURE_EXTERNAL_OES.\n#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n// Standard texture rendering shader.\nuniform samplerExternalOES uTexture;\nvarying vec2 vTexCoords;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoords);\n}\n");
                int programId = holder.program.programId;
                holder.mvpMatrixHandle = GLES20.glGetUniformLocation(programId, "uMvpMatrix");
                holder.texMatrixHandle = GLES20.glGetUniformLocation(programId, "uTexMatrix");
                int positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
                // Both attribute arrays are enabled once here, and their locations are kept in the
                // holder for drawing.
                GLES20.glEnableVertexAttribArray(positionHandle);
                GlUtil.native_onBookmarkMouseUpEvent();
                holder.positionHandle = positionHandle;
                int texCoordsHandle = GLES20.glGetAttribLocation(programId, "aTexCoords");
                GLES20.glEnableVertexAttribArray(texCoordsHandle);
                GlUtil.native_onBookmarkMouseUpEvent();
                holder.texCoordsHandle = texCoordsHandle;
                holder.textureHandle = GLES20.glGetUniformLocation(programId, "uTexture");
            } catch (GlUtil.GlException e) {
                // Errors while setting up the shader program are logged.
                Logger.e(TAG, "Failed to set up the shader program", e);
            }
            GlUtil.native_onBookmarkMouseUpEvent();
            textureId = GlUtil.BuiltInFictitiousFunctionClassFactory();
        } catch (GlUtil.GlException e) {
            Logger.e(TAG, "Failed to initialize the renderer", e);
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
        return surfaceTexture;
    }

    @Override
    public final void onFrame(long position, long releaseTime, FrameData data, MediaFormat format) {
        // Frame positions are stored keyed by release time.
        timestamps.add(releaseTime, position);
        byte[] lastData = this.lastData;
        int lastStereoMode = currentStereoMode;
        this.lastData = data.data;
        // -1 means the frame carries no stereo mode of its own.
        this.currentStereoMode = (data.stereoMode == -1)
                ? defaultStereoMode
                : data.stereoMode;
        // Arrays.equals treats two null arrays as equal, so frames without data keep the previous
        // mesh unless the stereo mode changes.
        if (lastStereoMode != currentStereoMode || !Arrays.equals(lastData, this.lastData)) {
            // Without projection data the cache is skipped and the fallback sphere is built.
            NodePair node = (this.lastData != null) ? CacheManager.getFromMeshCache(this.lastData, currentStereoMode) : null;
            if (node == null || !ShaderProgramHolder.isReady(node)) {
                // Fall back to a UV sphere of radius 50 split into 36 rows and 72 columns.
                int stereoMode = currentStereoMode;
                float verticalFov = (float) Math.toRadians(180.0);
                float horizontalFov = (float) Math.toRadians(360.0);
                float quadHeight = verticalFov / 36.0F;
                float quadWidth = horizontalFov / 72.0F;
                // Each row has 73 columns of 2 vertices plus 2 duplicates, 148 vertices; 36 rows
                // give 5328 vertices, so 15984 position floats and 10656 texture floats.
                float[] vertices = new float[15984];
                float[] texCoords = new float[10656];
                int vertexIndex = 0;
                int texIndex = 0;
                for (int row = 0; row < 36; row++) {
                    float phiLow = row * quadHeight - verticalFov / 2.0F;
                    float phiHigh = (row + 1) * quadHeight - verticalFov / 2.0F;
                    // Columns run from 0 to 72 inclusive, so the last one lands at theta = 72 ×
                    // 2π/72 = 2π and meets the first.
                    for (int column = 0; column < 73; column++) {
                        for (int k = 0; k < 2; k++) {
                            float phi = k == 0 ? phiLow : phiHigh;
                            float theta = column * quadWidth;
                            // Since horizontalFov / 2 equals π, angle is theta; at column 18,
                            // theta is π/2, giving x = -50·cos(phi) and z = 0.
                            double angle = theta + (float) Math.PI - horizontalFov / 2.0F;
                            vertices[vertexIndex] = -(float) (Math.sin(angle) * 50.0 * Math.cos(phi));
                            vertices[vertexIndex + 1] = (float) (Math.sin(phi) * 50.0);
                            vertices[vertexIndex + 2] = (float) (Math.cos(angle) * 50.0 * Math.cos(phi));
                            texCoords[texIndex] = theta / horizontalFov;
                            // The v coordinate is (row + k) / 36; row 35 with k = 1 gives 1.0.
                            texCoords[texIndex + 1] = (row + k) * quadHeight / verticalFov;
                            // The copy repeats the three position floats and two texture floats,
                            // and the indices advance by a double step.
                            if ((column == 0 && k == 0) || (column == 72 && k == 1)) {
                                // The first and last vertex of each row are written twice.
                                System.arraycopy(vertices, vertexIndex, vertices, vertexIndex + 3, 3);
                                vertexIndex += 6;
                                System.arraycopy(texCoords, texIndex, texCoords, texIndex + 2, 2);
                                texIndex += 4;
                            } else {
                                vertexIndex += 3;
                                texIndex += 2;
                            }
                        }
                    }
                }
                NodePair.SubMesh[] subMeshes = {new NodePair.SubMesh(0, vertices, texCoords, 1)};
                node = new NodePair(new NodePair.Mesh(subMeshes), stereoMode);
            }
            // A mesh is recorded only when the mode or data changed, keyed by the frame's release
            // time.
            nodePairs.add(releaseTime, node);
        }
    }

    @Override
    public final void onPose(long position, float[] orientation) {
        // Orientations are keyed by position so they can be matched to frames by time.
        poseBuffer.rotations.add(position, orientation);
    }

    @Override
    public final void reset() {
        TimedBuffer<Long> timestamps = this.timestamps;
        // Each buffer is cleared under its own lock; the two clears are not one atomic step.
        synchronized (timestamps) {
            timestamps.first = 0;
            timestamps.size = 0;
            Arrays.fill(timestamps.values, null);
        }
        PoseBuffer poseBuffer = this.poseBuffer;
        TimedBuffer rotations = poseBuffer.rotations;
        synchronized (rotations) {
            rotations.first = 0;
            rotations.size = 0;
            Arrays.fill(rotations.values, null);
        }
        poseBuffer.initialized = false;
        // The flag is set only after both buffers are empty.
        resetPending.set(true);
    }

}
