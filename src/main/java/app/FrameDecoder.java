/*
 * Contract for stepping through the frames of an image, reporting the current index, frame count,
 * size and backing ByteBuffer, and producing a Bitmap. BufferProvider lets an implementation get
 * and release its Bitmaps and its byte and int arrays.
 */
package app;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameDecoder
{
    int getCurrentFrame();
    
    void advance();
    
    int getFrameCount();
    
    int getWidth();
    
    int getHeight();
    
    ByteBuffer getBuffer();
    
    void recycle();
    
    void setConfig(final Bitmap.Config p0);
    
    Bitmap getBitmap();
    
    public interface BufferProvider {
        Bitmap createBitmap(final int p0, final int p1, final Bitmap.Config p2);
        
        void drawBitmap(final Bitmap p0);
        
        byte[] getByteArray(final int p0);
        
        int[] getIntArray(final int p0);
        
        void releaseByteArray(final byte[] p0);
        
        void releaseIntArray(final int[] p0);
    }
}
