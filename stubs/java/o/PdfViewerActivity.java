// Stand-in for the PDF SDK, which no registry serves; the SDK's own PDF screen, which intents built by
// o.ActivityIntentBuilder open. The app shows its documents in its own fragment, and the stand-in has
// no viewer screen: this activity only keeps the configuration it was started with.
package o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public class PdfViewerActivity extends AppCompatActivity implements ConfigurablePdfActivity {
    private PdfActivityConfiguration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("PSPDF.InternalExtras");
        if (extras != null) {
            configuration = extras.getParcelable(BaseIntentBuilder.EXTRA_CONFIGURATION);
        }
    }

    @Override
    public PdfActivityConfiguration getConfiguration() {
        return configuration;
    }
}
