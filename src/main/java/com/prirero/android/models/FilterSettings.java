package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import common.TemplateRenderer;

/**
 * Class represents JSON configuration for filtering
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE) // no field auto-detection
public class FilterSettings implements Serializable {

    /**
     * Jackson fills this class only through the annotated setters, because field auto-detection is
     * turned off.
     */
    private static final long serialVersionUID = 1084344038526930886L;

    private static String listFilterModeValue = "list";

    private static String collapsedFilterModeValue = "sublist";

    private static String resetModeValue = "reset";

    String titleTemplate;

    private boolean collapsed;

    boolean reset;

    List<String> predefinedValues;

    String templateForComparison;

    /**
     * @return Template for title
     */
    public String getTitleTemplate() {
        return titleTemplate;
    }

    @SuppressWarnings("unused")
    @JsonProperty("title")
    void setTitleTemplate(String titleTemplate) {
        this.titleTemplate = titleTemplate;
    }

    /**
     *
     * @return predefined filter values, never null
     */
    public List<String> getPredefinedValues() {
        // Holds the "never null" promise when "values" is absent. Otherwise it returns the stored
        // list itself.
        return predefinedValues == null ? Collections.<String>emptyList() : predefinedValues;
    }

    @SuppressWarnings("unused")
    @JsonProperty("values")
    void setPredefinedValues(List<String> values) {
        this.predefinedValues = values;
    }

    /**
     * Returns array of filter values for row. List has one element unless field contains "|";
     *  empty values are removed.
     *
     * @param rowValues map of row values.
     * @return filter for row
     */
    @SuppressWarnings("unchecked")
    @JsonIgnore
    public
    ArrayList<String> getRenderedFilterChoiceValuesForRow(RenderValues rowValues) {
        // Renders the "key" template against this row. The result is a list of choices, which may
        // be empty.
        String filterValue = TemplateRenderer.renderTemplate(getTemplateForComparison(), rowValues);
        ArrayList<String> filterValues;
        if (filterValue.contains("|")) {
            // Example: "a||b|" splits into ["a", "", "b"], since split drops trailing empties, and
            // the removal below leaves ["a", "b"]. A rendered "" ends up as an empty list.
            String[] values = filterValue.split("\\|");
            // The copy matters because the list from Arrays.asList is fixed-size, and removeAll on
            // it would throw UnsupportedOperationException.
            filterValues = new ArrayList<>(Arrays.asList(values));
        } else {
            filterValues = new ArrayList<>(1);
            filterValues.add(filterValue);
        }
        //remove empty
        filterValues.removeAll(Collections.singletonList(""));

        return filterValues;
    }

    /**
     *
     * @return Template for filter values
     */
    public String getTemplateForComparison() {
        return templateForComparison;
    }

    @SuppressWarnings("unused")
    @JsonProperty("key")
    void setTemplateForComparison(String filterValueTemplate) {
        this.templateForComparison = filterValueTemplate;
    }

    /**
     * @return true if filter is in "reset" mode.
     */
    @SuppressWarnings("unused")
    @JsonIgnore
    public boolean isReset() {
        return reset;
    }

    /**
     *
     * @return true - if filter collapsed ("sublist"), false otherwise
     */
    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Saves parsed modes ("list", "sublist", "reset")
     *
     * @param mode filter mode
     */
    @SuppressWarnings("unused")
    @JsonProperty("mode")
    void setResetModePersistent(String mode) {
        // Both flags are reassigned on every call, so the last "mode" wins. Any other value,
        // including "list" or null, leaves both false. Calling equals on the constant means a null
        // mode does not throw.
        reset = resetModeValue.equals(mode);
        collapsed = collapsedFilterModeValue.equals(mode);
    }
}
