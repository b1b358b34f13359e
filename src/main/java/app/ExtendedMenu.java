package app;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
