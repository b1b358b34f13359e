/*
 * Builds a popup menu tied to an anchor view from two parts: a menu holder, whose callback routes
 * item selections to an optional click listener, and a popup that shows that holder at the anchor.
 * Construction runs through a chain of constructors that ends by supplying the theme's popup menu
 * style attribute.
 */
package o;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出菜单的辅助类：把菜单挂在锚点视图上显示。
 */
public final class PopupMenuHelper {
    /**
     * 显示菜单的弹窗
     */
    public final MenuPopup popup;
    /**
     * 弹窗关闭时读取的状态句柄
     */
    MenuState state;
    /**
     * 菜单选项的句柄
     */
    public final DialogPresenter menuBuilder;
    public final Context context;
    private final View anchor;
    /**
     * Register a callback to be invoked when a menu item is clicked.
     * 菜单选项点击监听的句柄
     */
    public OnMenuItemClickListener itemClickListener;

    public PopupMenuHelper(Context context, View anchor) {
        // Passes a dummy byte only to reach the private overload, and the chain ends in the
        // four-argument constructor.
        this(context, anchor, (byte)0);
    }

    private PopupMenuHelper(Context context, View anchor, byte unused) {
        // popupMenuStyle is the AppCompat attribute the popup resolves its style from.
        this(context, anchor, 0, androidx.appcompat.R.attr.popupMenuStyle);
    }

    private PopupMenuHelper(Context context, View anchor, int unused, int popupStyleAttr) {
        this.menuBuilder = new DialogPresenter(context);
        // The callback is installed before the popup is built and reads itemClickListener at
        // selection time, so a listener assigned after construction still receives clicks.
        menuBuilder.setCallback(new DialogPresenter.Callback() {
            /**
             * @param menu 菜单
             */
            @Override
            public final void onMenuChanged(DialogPresenter menu) {
            }

            /**
             *
             * @param menu The Menu associated with item.
             * @param item The selected menu item
             * @return 监听器的结果，没有监听器时为 false
             */
            @Override
            public final boolean onMenuItemSelected(DialogPresenter menu, MenuItem item) {
                return PopupMenuHelper.this.itemClickListener != null ? itemClickListener.onMenuItemClick(item) : false;
            }
        });
        this.context = context;
        this.anchor = anchor;
        this.popup = new MenuPopup(context, this.menuBuilder, anchor, false, popupStyleAttr, 0);
        this.popup.gravity = 0;
        this.popup.onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                MenuState menuState = PopupMenuHelper.this.state;
            }
        };
    }

    public interface MenuState {
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
