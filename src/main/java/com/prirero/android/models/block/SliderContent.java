package com.prirero.android.models.block;

/** A slider's content: its title; the pages come from its data source. */
public class SliderContent extends BlockContent {
}
