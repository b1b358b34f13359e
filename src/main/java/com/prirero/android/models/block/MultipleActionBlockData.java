package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.models.AppScriptInfo;

/**
 * Block data whose actions are named: the block's own action and those of its parts.
 */
public class MultipleActionBlockData<C extends BlockContent> extends BlockData<C, MultipleActionBlockData<C>.Actions> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    public class Actions {

        private AppScriptInfo blockAction;

        public AppScriptInfo getBlockAction() {
            return blockAction;
        }

        public void setBlockAction(AppScriptInfo blockAction) {
            this.blockAction = blockAction;
        }
    }
}
