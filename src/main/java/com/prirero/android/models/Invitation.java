package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An event the account is invited to but has not installed yet, as the invitations response
 * lists it; {@code actcode} installs it. Dates are epoch seconds; title, subtitle and venue may be
 * plain text or maps by language. {@code invitations} holds the invitations nested under this one
 * (null when the JSON has none).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Invitation {
    public String eid;
    public String pid;
    public String nodeUrl;
    public String actcode;
    public Object title;
    public Object subtitle;
    public Object venue;
    public Long startDate;
    public Long endDate;
    public String timezone;
    public String stage;
    public String categoryId;
    public List<Invitation> invitations;
}
