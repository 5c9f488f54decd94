/*
 * Binds the activity_comment layout, whose root is a RelativeLayout holding a RecyclerView, an
 * EditText and an ImageView. Callers can use inflate, which builds the view tree and passes it to
 * bind, or they can call bind on a tree that already exists. bind looks up each child by id and
 * either returns a binding that holds all of them or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

/**
 * The constructor is private, so instances exist only through bind, and every field is non-null
 * once an object is returned.
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commentRecycleView;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView imageSendComment;

  private ActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commentRecycleView, @NonNull EditText editTextComment,
      @NonNull ImageView imageSendComment) {
    this.rootView = rootView;
    this.commentRecycleView = commentRecycleView;
    this.editTextComment = editTextComment;
    this.imageSendComment = imageSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached. Attaching happens on the next line, so bind always receives the layout's own
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.comment_recycle_view;
      RecyclerView commentRecycleView = rootView.findViewById(id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      EditText editTextComment = rootView.findViewById(id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.image_send_comment;
      ImageView imageSendComment = rootView.findViewById(id);
      if (imageSendComment == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even when all three children were found.
      return new ActivityCommentBinding((RelativeLayout) rootView, commentRecycleView,
          editTextComment, imageSendComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
