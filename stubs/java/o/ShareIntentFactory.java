// Stand-in for the PDF SDK, which no registry serves; builds the intent that shares a piece of text.
package o;

import android.content.Intent;

public final class ShareIntentFactory {
    private ShareIntentFactory() {
    }

    public static Intent createTextShareIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
