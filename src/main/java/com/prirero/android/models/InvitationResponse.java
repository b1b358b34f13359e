/*
 * Holds a Jackson-mapped reply listing an account's invitations and categories, plus a landing
 * event, URL and SSO token. The no-argument constructor fills the lists and URL with empty values,
 * so keys missing from the JSON leave them empty rather than null. Category entries sort by their
 * order number, while equality and hashing use only their id.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.helpers.CouchTyper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.Injection;

public class InvitationResponse {

    @JsonProperty("account")
    public String account;

    @JsonProperty("invitations")
    public List<Invitation> invitations;

    @JsonProperty("landing_event")
    public String landingEvent;

    @JsonProperty("categories")
    public List<Category> categories;

    @JsonProperty("url")
    public String url;

    @JsonProperty("sso_token")
    public String ssoToken;

    public InvitationResponse()  {
        this.invitations = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.url = "";
    }

    public static class Category implements Comparable<Category> {
        @JsonProperty("id")
        public String id;
        @JsonProperty("name")
        public Object name;
        @JsonProperty("order")
        public int order;

        /**
         * The name may arrive as a plain string or as a map, which is passed to the translation
         * helper; any other value, including null, yields an empty string.
         */
        public String getName() {
            if (name instanceof String) {
                return CouchTyper.asString(name);
            } else if (name instanceof Map) {
                return Injection.provideTrHelper()
                        .translateMap(CouchTyper.asMap(name), false);
            } else {
                return "";
            }
        }

        @Override
        public boolean equals(Object other) {
            if (other == null) return false;
            if (other instanceof Category) {
                Category category = (Category) other;
                // Two categories match when their ids are equal or both are null, which agrees
                // with hashCode below.
                return id != null ? id.equals(category.id) : category.id == null;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public int compareTo(Category o) {
            // Sorts ascending by order without looking at ids, so two categories with different
            // ids can still compare as zero.
            return Integer.compare(this.order, o.order);
        }
    }
}
