/*
 * Hands any non-"prirero" action URI to the system as an ACTION_VIEW intent, and logs an error
 * when no installed activity can handle it.
 */
package com.prirero.android.functions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import common.Logger;

public class SystemFunction extends PrireRoFunction {

  @Override
  public void execute(Fragment f) {
    Intent intent = new Intent(Intent.ACTION_VIEW, getUri().mRootUri);
    // Checking resolveActivity first avoids the ActivityNotFoundException that starting an
    // unresolvable intent would raise.
    if (intent.resolveActivity(f.getActivity().getPackageManager()) != null) {
      f.getActivity().startActivityForResult(intent, 27083);
    } else {
      Logger.logError(TAG, "No external system app registered for URL: " + getUri().mRootUri);
    }
  }
}
