package com.prirero.android.cardblock.elements;

import android.view.View;

/** One element a card block stacks: its view is built for the card's view, then added to it. */
public interface CardElement {

    /** Builds this element's view in the context of the card's view. */
    void setupView(View parent);

    /** The view built by setupView; null before. */
    View getView();
}
