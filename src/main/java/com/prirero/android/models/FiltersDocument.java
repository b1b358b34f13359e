package com.prirero.android.models;

import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.patched.ArrayMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The filters a list offers and the choices picked among them: selectedFilterChoices maps a
 * filter's position in availableFilters to the positions of its picked choices. It travels to the
 * filter screen and back as a Serializable argument.
 */
public class FiltersDocument implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private ArrayList<Filter> availableFilters = new ArrayList<>();
    private ArrayMap<Integer, HashSet<Integer>> selectedFilterChoices = new ArrayMap<>();

    /** The id of the filters of a doc's list. */
    public static String generateFilterId(NavDoc navDoc) {
        return navDoc.getId() + "_filters";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Filter> getAvailableFilters() {
        return availableFilters;
    }

    public void setAvailableFilters(ArrayList<Filter> availableFilters) {
        this.availableFilters = availableFilters;
    }

    public ArrayMap<Integer, HashSet<Integer>> getSelectedFilterChoices() {
        return selectedFilterChoices;
    }

    public void setSelectedFilterChoices(ArrayMap<Integer, HashSet<Integer>> selectedFilterChoices) {
        this.selectedFilterChoices = selectedFilterChoices;
    }

    /** Whether any choice of any filter is picked (a filter whose set was emptied picks none). */
    public boolean hashSelectedFilters() {
        if (selectedFilterChoices == null) {
            return false;
        }
        for (HashSet<Integer> choices : selectedFilterChoices.values()) {
            if (choices != null && !choices.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void clearSelectedFilters() {
        if (selectedFilterChoices != null) {
            selectedFilterChoices.clear();
        }
    }

    @Override
    public String toString() {
        return id + " " + selectedFilterChoices;
    }
}
