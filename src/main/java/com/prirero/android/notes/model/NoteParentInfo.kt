package com.prirero.android.notes.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.AppScriptInfo

/**
 * The item a note belongs to, as its parent script answers: its name and the actions a tap on it
 * runs. The run-script actions are turned into [actions] by the note's presenter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NoteParentInfo {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("actions")
    var actionsData: MutableList<MutableMap<String, Any?>> = ArrayList()

    @JsonIgnore
    val actions: MutableList<AppScriptInfo> = ArrayList()
}
