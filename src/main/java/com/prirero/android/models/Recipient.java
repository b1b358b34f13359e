/*
 * Wraps one recipient entry whose id, token, name, sender and search text are templates, rendered
 * on each call against the element's own values. The map constructor reads those templates from a
 * spec map keyed pid, search, token, name and sender. The two-string constructor stores raw
 * strings as the id and token templates and sets no element values. toString returns the search
 * text, computed once and then cached.
 */
package com.prirero.android.models;

import com.prirero.android.utils.RenderValues;

import java.util.Map;

import common.TemplateRenderer;

public class Recipient {

    public Recipient(String pid, String token) {
        this.idTemplate = pid;
        this.tokenTemplate = token;
        // Seeding the cache with the token makes toString return it without rendering the search
        // template, which this constructor never sets.
        cachedSearchString = token;
    }

    protected String idTemplate;
    protected String tokenTemplate;
    private String cachedSearchString;
    protected String nameTemplate;
    protected String senderTemplate;
    protected String searchTemplate;

    private RenderValues localRenderValues;

    public Recipient(Map<String, Object> elementValues, Map<String, Object> specs) {
        this.localRenderValues = new RenderValues(elementValues);

        // Each cast expects a string or null in the spec; any other type throws
        // ClassCastException.
        idTemplate = (String)specs.get("pid");
        searchTemplate = (String)specs.get("search");
        tokenTemplate = (String)specs.get("token");
        nameTemplate = (String)specs.get("name");
        senderTemplate = (String)specs.get("sender");
    }

    public String getId() {
        return TemplateRenderer.renderTemplate(idTemplate, localRenderValues);
    }

    public String getToken() {
        return TemplateRenderer.renderTemplate(tokenTemplate, localRenderValues);
    }

    public String getName() {
        return TemplateRenderer.renderTemplate(nameTemplate, localRenderValues);
    }

    public String getSenderName() {
        return TemplateRenderer.renderTemplate(senderTemplate, localRenderValues);
    }

    private String getSearchTarget() {
        return TemplateRenderer.renderTemplate(searchTemplate, localRenderValues);
    }

    @Override
    public String toString() {
        if (cachedSearchString == null) {
            cachedSearchString = getSearchTarget();
        }
        return cachedSearchString;
    }
}
