/*
 * Holds a feed entry's two footer button lists as Jackson reads them from the snake_case keys
 * footer_block and footer_actions. Unknown keys are ignored.
 */
package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.models.AppScriptButton;

import java.util.List;

/** A feed entry's footer rows: the counts row (footer block) and the action buttons (footer actions). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class FeedToolbarActions {

    /**
     * Neither list has a default, so when a key is absent the getter returns null and callers must
     * check for null before iterating.
     */
    private List<AppScriptButton> footerBlock;
    private List<AppScriptButton> footerActions;

    public List<AppScriptButton> getFooterBlock() { return footerBlock; }

    public void setFooterBlock(List<AppScriptButton> footerBlock) { this.footerBlock = footerBlock; }

    public List<AppScriptButton> getFooterActions() { return footerActions; }

    public void setFooterActions(List<AppScriptButton> footerActions) { this.footerActions = footerActions; }
}
