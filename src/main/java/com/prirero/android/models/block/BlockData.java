package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * The data a block embeds: its content, its actions and its theme directives.
 *
 * @param <C> the content
 * @param <A> the actions: a plain list, or the named actions of MultipleActionBlockData
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public abstract class BlockData<C extends BlockContent, A> {

    private C content;
    private A actions;
    private JsonNode blockTheme;

    public C getContent() {
        return content;
    }

    public void setContent(C content) {
        this.content = content;
    }

    public A getActions() {
        return actions;
    }

    public void setActions(A actions) {
        this.actions = actions;
    }

    public JsonNode getBlockTheme() {
        return blockTheme;
    }

    public void setBlockTheme(JsonNode blockTheme) {
        this.blockTheme = blockTheme;
    }
}
