package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.models.block.common.AttachmentBlockInfo;
import com.prirero.android.models.block.common.ListHeaderBlockInfo;
import com.prirero.android.models.DataSource;
import com.prirero.android.modules.feed.CommentBlockInfo;
import com.prirero.android.modules.feed.ConfigBlockInfo;
import com.prirero.android.modules.feed.InlineBlockInfo;
import com.prirero.android.modules.feed.TopicBlockInfo;

/**
 * One block of a blocks list as the server sends it. The "type" string picks the kind of block;
 * a type the app does not know is read as a text block, the way BlockType draws it.
 *
 * @param <C> the content
 * @param <D> the embedded data holding that content
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", visible = true, defaultImpl = TextBlockInfo.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = TextBlockInfo.class, name = "block_text"),
        @JsonSubTypes.Type(value = ImageBlockInfo.class, name = "block_image"),
        @JsonSubTypes.Type(value = ListRowBlockInfo.class, name = "block_list_row"),
        @JsonSubTypes.Type(value = ListHeaderBlockInfo.class, name = "block_list_header"),
        @JsonSubTypes.Type(value = EmptyStateBlockInfo.class, name = "block_empty_state"),
        @JsonSubTypes.Type(value = ConfigBlockInfo.class, name = "block-list-config"),
        @JsonSubTypes.Type(value = InlineBlockInfo.class, name = "block_feed_reply"),
        @JsonSubTypes.Type(value = MeetingBlockInfo.class, name = "block_meeting"),
        @JsonSubTypes.Type(value = TopicBlockInfo.class, name = "block_feed_topic"),
        @JsonSubTypes.Type(value = CommentBlockInfo.class, name = "block_feed_comment"),
        @JsonSubTypes.Type(value = SliderBlockInfo.class, name = "block_slider"),
        @JsonSubTypes.Type(value = AttachmentBlockInfo.class, name = "block_common_attach_image_preview"),
        @JsonSubTypes.Type(value = SliderBlockInfo.class, name = "block_banner"),
})
public abstract class BlockInfo<C extends BlockContent, D extends BlockData<C, ?>> {

    private String id;
    private String type;
    private String authorId;
    private D embeddedBlockData;
    private UiInfo uiInfo;
    private DataSource dataSource;
    /** The key of the page after this block's page; only the last block of a page carries it. */
    private Object nextPage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public D getEmbeddedBlockData() {
        return embeddedBlockData;
    }

    public void setEmbeddedBlockData(D embeddedBlockData) {
        this.embeddedBlockData = embeddedBlockData;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Object getNextPage() {
        return nextPage;
    }

    public void setNextPage(Object nextPage) {
        this.nextPage = nextPage;
    }

    /** The block's type, from its "type" string; a type the app does not know is UNKNOWN (drawn as text). */
    @JsonIgnore
    public BlockType getBlockType() {
        return BlockType.fromTypeString(type);
    }

    /** A new creator of this block, holding it. */
    @JsonIgnore
    public BlockCreator getNewBlockCreator() {
        return new TextBlockCreator().withUpdatedBlockInfo(this);
    }

    /**
     * How the block is laid out: its height in rows of the blocks grid.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UiInfo {

        public enum Height {
            SINGLE(1),
            DOUBLE(2);

            private final int heightMultiplier;

            Height(int heightMultiplier) {
                this.heightMultiplier = heightMultiplier;
            }

            public int getHeightMultiplier() {
                return heightMultiplier;
            }
        }

        private Height height = Height.SINGLE;

        public Height getHeight() {
            return height;
        }

        public void setHeight(Height height) {
            this.height = height;
        }
    }
}
