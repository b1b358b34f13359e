package com.prirero.android.models.block;

/**
 * A text block: title, subtitle, body and up to three images; tapped, it runs its actions.
 */
public class TextBlockInfo extends BlockInfo<TextContent, SingleActionBlockData<TextContent>> {
}
