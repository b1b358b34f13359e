/*
 * Binds the accounts screen layout, whose ConstraintLayout root holds a toolbar, an app icon, two
 * text views and two linear containers, to typed final fields. inflate creates the view tree and
 * passes it to bind; bind looks up each required child and either constructs the holder or throws,
 * naming the first id it could not find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_accounts.xml}.
 */
public final class FragmentAccountsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Toolbar accountToolbar;

  public final ImageView appIcon;

  public final LinearLayout content;

  public final LinearLayout eventContent;

  public final TextView installedTitle;

  public final TextView title;

  private FragmentAccountsBinding(ConstraintLayout rootView, Toolbar accountToolbar,
      ImageView appIcon, LinearLayout content, LinearLayout eventContent,
      TextView installedTitle, TextView title) {
    this.rootView = rootView;
    this.accountToolbar = accountToolbar;
    this.appIcon = appIcon;
    this.content = content;
    this.eventContent = eventContent;
    this.installedTitle = installedTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  public static FragmentAccountsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it always returns the inflated root; adding it
    // to parent happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only one missing id is ever
   * reported even if several are absent.
   */
  public static FragmentAccountsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.account_toolbar;
      Toolbar accountToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.event_content;
      LinearLayout eventContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventContent == null) {
        break missingId;
      }

      id = R.id.installed_title;
      TextView installedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installedTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local here is non-null; the root is cast to ConstraintLayout, which fails if the
      // layout's top view has another type.
      return new FragmentAccountsBinding((ConstraintLayout) rootView, accountToolbar, appIcon, content,
          eventContent, installedTitle, title);
    }
    // The last id assigned inside the block is the one that failed, and its full resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
