package com.prirero.android.exception;

/**
 * Exception thrown when bitmap data cannot be decoded.
 */
public class BitmapDecoderException extends Exception {
    
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -7057916622901142376L;
    
    public BitmapDecoderException(String data) {
        super("The Bitmap data could not be decoded from " + data);
    }
}
