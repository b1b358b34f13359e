package com.prirero.android.legalrequirements.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One policy the user is asked to accept, as the legal service sends it (`legal/requirements/...`):
 * the checkbox text (`label`, with the `linkLabel` placeholder), the policy's link and inline text.
 * {@link #isAccepted} is the checkbox state in the policy dialog; it is not sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LegalRequirement implements Serializable {
    public String id;
    public String text;
    public String label;
    public String linkLabel;
    public String link;
    public boolean mandatory;
    @JsonIgnore
    public boolean isAccepted;
}
