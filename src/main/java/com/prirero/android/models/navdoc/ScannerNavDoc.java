/*
 * Holds a QR scanner screen read from JSON: a code and its image URL, whether the code is shown
 * first, which content opens expanded, and the scripts run on a scan and on dismissing the result.
 * The values are only stored and returned through getters.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

import java.io.Serializable;

/** A QR scanner screen. */
public class ScannerNavDoc extends NavDoc {
    private static final long serialVersionUID = 2218930481620076395L;

    @JsonProperty("qr")
    private String qr;

    @JsonProperty("qr_image_url")
    private String qrImageUrl;

    /**
     * A primitive, so it is false when the JSON leaves it out.
     */
    @JsonProperty("qr_code_first")
    private boolean qrCodeFirst;

    @JsonProperty("initial_content_to_expand")
    private String initialContentToExpand;

    /**
     * Defaults to an empty Actions when "actions" is absent, so getActions gives an object whose
     * scan and dismiss scripts stay null until the JSON sets them.
     */
    @JsonProperty("actions")
    private Actions actions = new Actions();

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

    public Actions getActions() {
        return actions;
    }

    /** The scripts run with a scanned code, and when the result sheet is dismissed. */
    public static class Actions implements Serializable {
        @JsonProperty("scan")
        private AppScriptInfo scan;

        @JsonProperty("dismiss")
        private AppScriptInfo dismiss;

        public AppScriptInfo getScan() {
            return scan;
        }

        public AppScriptInfo getDismiss() {
            return dismiss;
        }
    }
}
