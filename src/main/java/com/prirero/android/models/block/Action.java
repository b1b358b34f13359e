package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prirero.android.models.AppScriptInfo;

/**
 * One action of a block: the app script run when the block is tapped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Action {

    public AppScriptInfo params;
}
