/*
 * Declares the settings screen's views, with no layout variables: account, sign-up, notification,
 * dark mode, contact, rate and logout entries, three switches, the version text and the toolbar.
 * The static inflate and bind methods pass the setting layout id and the default binding component
 * to ViewDataBinding, and the constructor only stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Every view here is only stored. The binding pass touches just the toolbar, so texts, switches
   * and clicks are left to code outside the binding.
   */
  @NonNull
  public final FrameLayout accountContainer;

  /**
   * Holds accountTv, while accountContainer holds the accountBtn frame.
   */
  @NonNull
  public final TextView accountText;

  @NonNull
  public final SwitchMaterial analyticsSwitch;

  @NonNull
  public final SwitchMaterial apptentiveSwitch;

  @NonNull
  public final TextView contactText;

  /**
   * Filled from the view with id content, not contentFrame.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the darkModeBtn view; darkModeContainer is a separate ConstraintLayout.
   */
  @NonNull
  public final FrameLayout darkModeButton;

  @NonNull
  public final ConstraintLayout darkModeContainer;

  @NonNull
  public final TextView darkText;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchMaterial trackSwitch;

  @NonNull
  public final TextView versionText;

  /**
   * Each field keeps the view of its parameter; a Btn or Tv parameter becomes a Container or Text
   * field (accountBtn becomes accountContainer, darkModeBtn darkModeButton, darkTv darkText).
   * textView2 and textView5 are not kept.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountBtn, TextView accountTv, SwitchMaterial analyticsSwitch,
      SwitchMaterial apptentiveSwitch, TextView contactBtn, FrameLayout contentFrame,
      FrameLayout darkModeBtn, ConstraintLayout darkModeContainer, TextView darkTv,
      TextView lightTv, TextView logoutBtn, TextView notiBtn, TextView rateBtn, TextView signUpBtn,
      TextView systemTv, TextView textView2, TextView textView5, Toolbar toolbar,
      SwitchMaterial trackSwitch, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountBtn;
    this.accountText = accountTv;
    this.analyticsSwitch = analyticsSwitch;
    this.apptentiveSwitch = apptentiveSwitch;
    this.contactText = contactBtn;
    this.contentFrame = contentFrame;
    this.darkModeButton = darkModeBtn;
    this.darkModeContainer = darkModeContainer;
    this.darkText = darkTv;
    this.lightText = lightTv;
    this.logoutText = logoutBtn;
    this.notiText = notiBtn;
    this.rateText = rateBtn;
    this.signUpText = signUpBtn;
    this.systemText = systemTv;
    this.toolbar = toolbar;
    this.trackSwitch = trackSwitch;
    this.versionText = versionTv;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from the setting layout.
    return (SettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting);
  }
}
