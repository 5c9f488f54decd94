/*
 * Wraps the upush_notification view tree, whose root is a RelativeLayout, and exposes two
 * large-icon image views, the title and text views and two RelativeLayout containers as typed
 * fields. Callers get an instance from inflate, which inflates the layout, optionally adds it to a
 * parent and then calls bind, or from bind directly on an existing tree. bind resolves all six
 * children by id in order and throws on the first one absent, so a returned instance has every
 * field set.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class UpushNotificationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other popup bindings, so bind casts the root to
   * RelativeLayout and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon1;

  @NonNull
  public final ImageView notificationLargeIcon2;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout upushNotification1;

  @NonNull
  public final RelativeLayout upushNotification2;

  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon1, @NonNull ImageView notificationLargeIcon2,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle,
      @NonNull RelativeLayout upushNotification1, @NonNull RelativeLayout upushNotification2) {
    this.rootView = rootView;
    this.notificationLargeIcon1 = notificationLargeIcon1;
    this.notificationLargeIcon2 = notificationLargeIcon2;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.upushNotification1 = upushNotification1;
    this.upushNotification2 = upushNotification2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView below rather than by the inflater, so a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    // id is updated before each search so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      // Order matters only for reporting: if notification_title and upush_notification2 are both
      // absent, the exception names notification_title because it is checked first.
      id = R.id.notification_large_icon1;
      ImageView notificationLargeIcon1 = (ImageView) rootView.findViewById(id);
      if (notificationLargeIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_large_icon2;
      ImageView notificationLargeIcon2 = (ImageView) rootView.findViewById(id);
      if (notificationLargeIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = (TextView) rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = (TextView) rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.upush_notification1;
      RelativeLayout upushNotification1 = (RelativeLayout) rootView.findViewById(id);
      if (upushNotification1 == null) {
        break missingId;
      }

      id = R.id.upush_notification2;
      RelativeLayout upushNotification2 = (RelativeLayout) rootView.findViewById(id);
      if (upushNotification2 == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed; a non-RelativeLayout root
      // throws ClassCastException at this point.
      return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
          notificationLargeIcon2, notificationText, notificationTitle, upushNotification1,
          upushNotification2);
    }
    // Reached only via a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
