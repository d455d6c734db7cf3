/*
 * Gives the fragment_get_in_touch layout typed handles to its views. They are a toolbar, a logo,
 * the tvId, tvMkaId and tvBatch texts, toll-free, missed-call and two support email texts, a user
 * block with a CircleImageView from the hdodenhof library plus name, phone and email, and an error
 * view with an image, a text and a try-again control. The inflate and bind overloads pass this
 * layout resource to the data binding library and cast the result. That cast relies on the library
 * returning a subclass such as FragmentGetInTouchBindingImpl, which supplies each view to the
 * constructor once.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentGetInTouchBinding extends ViewDataBinding {
  /**
   * Typed as a TextView rather than a Button, so it responds to taps through an ordinary click
   * listener like any view.
   */
  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView icBatch;

  @NonNull
  public final LinearLayout llHelplineInfo;

  @NonNull
  public final LinearLayout llKmaInfo;

  /**
   * Its type is RelativeLayout, unlike the other ll-prefixed fields, so code written for
   * LinearLayout params does not apply to it.
   */
  @NonNull
  public final RelativeLayout llMkaInfo;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout mkaView;

  /**
   * CircleImageView extends ImageView, so ordinary ImageView image setting works on it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView rlLogo;

  /**
   * Declared as a plain View, so toolbar-specific calls need a cast to the widget the layout
   * actually uses.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMissedCall;

  @NonNull
  public final TextView tvMkaId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSupportEmail1;

  @NonNull
  public final TextView tvSupportEmail2;

  @NonNull
  public final TextView tvTollFree;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Views arrive by position, in field order. The many adjacent TextView parameters would compile
   * in any order, so a subclass must match each to the right slot. _localFieldCount is the number
   * of observable fields the base class tracks; the Impl passes 0.
   */
  protected FragmentGetInTouchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnTryAgain, ImageView errorImage, TextView errorText, LinearLayout errorView,
      ImageView icBatch, LinearLayout llHelplineInfo, LinearLayout llKmaInfo,
      RelativeLayout llMkaInfo, LinearLayout llUserInfo, LinearLayout mkaView,
      CircleImageView profileImage, ImageView rlLogo, View toolBar, TextView tvBatch, TextView tvId,
      TextView tvMissedCall, TextView tvMkaId, TextView tvName, TextView tvSupportEmail1,
      TextView tvSupportEmail2, TextView tvTollFree, TextView tvUserEmail, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.errorView = errorView;
    this.icBatch = icBatch;
    this.llHelplineInfo = llHelplineInfo;
    this.llKmaInfo = llKmaInfo;
    this.llMkaInfo = llMkaInfo;
    this.llUserInfo = llUserInfo;
    this.mkaView = mkaView;
    this.profileImage = profileImage;
    this.rlLogo = rlLogo;
    this.toolBar = toolBar;
    this.tvBatch = tvBatch;
    this.tvId = tvId;
    this.tvMissedCall = tvMissedCall;
    this.tvMkaId = tvMkaId;
    this.tvName = tvName;
    this.tvSupportEmail1 = tvSupportEmail1;
    this.tvSupportEmail2 = tvSupportEmail2;
    this.tvTollFree = tvTollFree;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static FragmentGetInTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetInTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root. With false, a non-null root only lends its
    // layout params.
    return (FragmentGetInTouchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_get_in_touch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetInTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetInTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and not attached, so the caller adds the returned root view itself.
    return (FragmentGetInTouchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_get_in_touch, null, false, component);
  }

  public static FragmentGetInTouchBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetInTouchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects which binding the library builds for the view.
    return (FragmentGetInTouchBinding)bind(component, view, R.layout.fragment_get_in_touch);
  }
}
