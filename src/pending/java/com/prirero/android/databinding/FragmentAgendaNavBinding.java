package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.prirero.android.R;

import common.BannerView;
import common.CalendarFrame;
import common.ChipView;
import common.ContainerLayout;
import common.RefreshLayout;
import common.ViewFinder;

/**
 * Binds fragment_agenda_nav, rooted at a RefreshLayout that is also exposed as swipeRefreshLayout.
 * rootView and swipeRefreshLayout always refer to the same object.
 */
public final class FragmentAgendaNavBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final ContainerLayout agendaCL;

  @NonNull
  public final ChipView appliedFiltersChip;

  @NonNull
  public final CalendarFrame flCalendar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final BannerView newContentBanner;

  @NonNull
  public final TextView noDataDescription;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final BannerView offlineBanner;

  @NonNull
  public final ViewPager sessionsPager;

  @NonNull
  public final RefreshLayout swipeRefreshLayout;

  private FragmentAgendaNavBinding(@NonNull RefreshLayout rootView,
      @NonNull ContainerLayout agendaCL, @NonNull ChipView appliedFiltersChip,
      @NonNull CalendarFrame flCalendar, @NonNull ProgressBar loadingProgressBar,
      @NonNull BannerView newContentBanner, @NonNull TextView noDataDescription,
      @NonNull ImageView noDataImage, @NonNull BannerView offlineBanner,
      @NonNull ViewPager sessionsPager, @NonNull RefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.agendaCL = agendaCL;
    this.appliedFiltersChip = appliedFiltersChip;
    this.flCalendar = flCalendar;
    this.loadingProgressBar = loadingProgressBar;
    this.newContentBanner = newContentBanner;
    this.noDataDescription = noDataDescription;
    this.noDataImage = noDataImage;
    this.offlineBanner = offlineBanner;
    this.sessionsPager = sessionsPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RefreshLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag so that bind always works on the inflated root rather than
    // the parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agenda_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaNavBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.agendaCL;
      ContainerLayout agendaCL = (ContainerLayout) ViewFinder.findViewByIdRecursive(rootView, id);
      if (agendaCL == null) {
        break missingId;
      }

      id = R.id.appliedFiltersChip;
      ChipView appliedFiltersChip = (ChipView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (appliedFiltersChip == null) {
        break missingId;
      }

      id = R.id.flCalendar;
      CalendarFrame flCalendar = (CalendarFrame) ViewFinder.findViewByIdRecursive(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      // The layout ID here is loading_progressBar while the field is loadingProgressBar, and
      // sessions_pager maps to sessionsPager below. The R.id name, not the field name, must match
      // the layout.
      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findViewByIdRecursive(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // newContentBanner and offlineBanner are separate BannerView instances found under different
      // IDs, and both must be present.
      id = R.id.newContentBanner;
      BannerView newContentBanner = (BannerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (newContentBanner == null) {
        break missingId;
      }

      id = R.id.noDataDescription;
      TextView noDataDescription = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (noDataDescription == null) {
        break missingId;
      }

      id = R.id.noDataImage;
      ImageView noDataImage = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.offlineBanner;
      BannerView offlineBanner = (BannerView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.sessions_pager;
      ViewPager sessionsPager = (ViewPager) ViewFinder.findViewByIdRecursive(rootView, id);
      if (sessionsPager == null) {
        break missingId;
      }

      // The root itself is cast here, with no lookup. A layout whose root is not a RefreshLayout
      // throws ClassCastException, but only after all nine lookups have succeeded.
      RefreshLayout swipeRefreshLayout = (RefreshLayout) rootView;

      return new FragmentAgendaNavBinding((RefreshLayout) rootView, agendaCL,
          appliedFiltersChip, flCalendar, loadingProgressBar, newContentBanner, noDataDescription,
          noDataImage, offlineBanner, sessionsPager, swipeRefreshLayout);
    }
    // Lookups stop at the first absent view, so the message names one ID even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
