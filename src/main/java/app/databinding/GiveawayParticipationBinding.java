/*
 * Declares the views of the giveaway_participation screen and its viewModel variable, leaving the
 * setter to a subclass. The static inflate and bind methods pass the layout id and the default
 * binding component to ViewDataBinding. Besides the views handed in by the subclass, the
 * constructor looks up headerContent itself in the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class GiveawayParticipationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout insetsContainer;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final RecyclerView participantsList;

  /**
   * Binding of an included layout; it is null when the layout has no loading view.
   */
  @Nullable
  public final StateViewsBinding loadingLayout;

  @NonNull
  public final TextView termText;

  /**
   * Holds the same toolbarTv view as toolbarTitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /** The toolbar title (subtitleText), which AppBarOffsetListener fades in as the header collapses. */
  @NonNull
  public final TextView toolbarTitle;

  /** The header title over the list (headerContent), which AppBarOffsetListener fades out. */
  public final TextView headerContent;

  /**
   * Read by the click handler and the binding pass; set it through setViewModel so that the
   * giveaway flow gets registered.
   */
  @Nullable
  public GiveawayParticipationViewModel viewModel;

  /**
   * The collapsing toolbar and coordinator are accepted but not kept, and toolbarTv is stored
   * twice, as subtitleText and toolbarTitle.
   */
  public GiveawayParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      LinearLayout insetsContainer, Button joinButton, RecyclerView list, StateViewsBinding loading,
      TextView termTv, TextView toolbarTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.insetsContainer = insetsContainer;
    this.joinButton = joinButton;
    this.participantsList = list;
    this.loadingLayout = loading;
    this.termText = termTv;
    this.subtitleText = toolbarTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTv;
    this.headerContent = _root.findViewById(R.id.headerContent);
  }

  public abstract void setViewModel(@Nullable GiveawayParticipationViewModel viewModel);

  @NonNull
  public static GiveawayParticipationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.giveaway_participation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiveawayParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static GiveawayParticipationBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from giveaway_participation.
    return (GiveawayParticipationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.giveaway_participation);
  }
}
