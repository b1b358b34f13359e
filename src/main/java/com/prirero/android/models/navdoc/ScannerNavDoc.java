package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A QR scanner screen. */
public class ScannerNavDoc extends NavDoc {
    private static final long serialVersionUID = 2218930481620076395L;

    @JsonProperty("qr")
    private String qr;

    @JsonProperty("qr_image_url")
    private String qrImageUrl;

    @JsonProperty("qr_code_first")
    private boolean qrCodeFirst;

    @JsonProperty("initial_content_to_expand")
    private String initialContentToExpand;

    public String getQr() {
        return qr;
    }

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    public boolean isQrCodeFirst() {
        return qrCodeFirst;
    }

    public String getInitialContentToExpand() {
        return initialContentToExpand;
    }
}
