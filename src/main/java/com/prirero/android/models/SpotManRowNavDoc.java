package com.prirero.android.models;

import java.io.Serializable;

/**
 * A row of the side menu ("spotman") document. The app's mapper reads it through
 * {@link SpotManRowNavDocDeserializer}.
 */
public class SpotManRowNavDoc implements Serializable {
    private static final long serialVersionUID = 1L;
}
