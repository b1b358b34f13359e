package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One invitation of an account to an event: the event and participant it opens, the code that
 * activates it, and the invitations nested under it (null when the JSON has none).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Invitation {

    @JsonProperty("eid")
    public String eid;

    @JsonProperty("pid")
    public String pid;

    @JsonProperty("actcode")
    public String actcode;

    @JsonProperty("invitations")
    public List<Invitation> invitations;
}
