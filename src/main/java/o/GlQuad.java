/*
 * Holds the data for drawing one textured rectangle with OpenGL ES 2.0: an interleaved vertex
 * array copied into a direct buffer, model and projection matrices, and fields for program and
 * attribute handles, plus static helpers that compile a shader and turn a pending GL error into an
 * exception.
 */
package o;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlQuad {
    /**
     * Four corners with five floats each, x, y, z then u, v; the second vertex at (1, -1, 0) takes
     * texture coordinate (1, 0).
     */
    private static final float[] QUAD_VERTICES = new float[]{
        -1.F, -1.F, 0.F, 0.F, 0.F,
        1.F, -1.F, 0.F, 1.F, 0.F,
        -1.F, 1.F, 0.F, 0.F, 1.F,
        1.F, 1.F, 0.F, 1.F, 1.F
    };

    float[] projectionMatrix = new float[16];
    float[] modelMatrix = new float[16];

    int program;
    int positionHandle;
    int texCoordHandle;
    int mvpHandle;
    FloatBuffer vertexBuffer;
    int handle = -12345; // sentinel value until assigned
    int textureId;
    int vertexCount;

    public GlQuad(int textureId) {
        this.textureId = textureId;
        // Four bytes per float, direct and in native order so GL can read it; the position is
        // reset to 0 after the put so reads start at the first vertex.
        vertexBuffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) vertexBuffer.put(QUAD_VERTICES)).position(0);

        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * Returns the new shader handle, or 0 when compilation fails after the failed shader is
     * deleted, so callers must check for 0.
     */
    static int loadShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        // Delete the shader and return 0 if compilation failed
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * The loop body throws on the first error it reads, so only one error code is reported per
     * call.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
