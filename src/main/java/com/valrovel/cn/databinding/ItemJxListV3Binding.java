/*
 * Holds an inflated list item layout with a LinearLayout root and exposes five of its child views
 * as final fields that are looked up once and never reassigned. Both inflate overloads pass the
 * new root to bind. bind checks each id in a fixed order and either builds the instance through
 * the private constructor or throws for the first id that is missing.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

@SuppressWarnings("all")
public final class ItemJxListV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private ItemJxListV3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llChange, @NonNull RecyclerView rv, @NonNull TextView tvIntro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llChange = llChange;
    this.rv = rv;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJxListV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are left unresolved until a caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJxListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when a parent is given, it is used only to build
    // fitting layout params.
    View root = inflater.inflate(R.layout.item_jx_list_v3, parent, false);
    if (attachToParent) {
      // Reached only if attachToParent is true, so parent cannot be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJxListV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the first missing view is reported. For example, with rv and tv_title both absent, the
    // loop stops at rv and that id reaches the message.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemJxListV3Binding((LinearLayout) rootView, llAll, llChange, rv, tvIntro,
          tvTitle);
    }
    // Turns the id into its full resource name, and throws Resources.NotFoundException if the
    // resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
