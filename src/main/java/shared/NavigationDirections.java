package shared;

import android.os.Bundle;

/** A navigation action of the main graph with its arguments. */
public interface NavigationDirections {
    int getActionId();

    Bundle getArguments();
}
