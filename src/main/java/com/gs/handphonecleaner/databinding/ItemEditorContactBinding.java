/*
 * Binds the item_editor_contact layout, a ConstraintLayout root with an edit button, a
 * CircleImageView and three text views, to typed fields. Callers inflate through an overload or
 * bind an existing root. bind checks the five children in declaration order before constructing
 * the object.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.xiuzcommonlibrary.view.CircleImageView;

/**
 * A view binding class for the layout {@code R.layout.item_editor_contact}.
 */
public final class ItemEditorContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  /**
   * bind requires only that the view under circleimageview be an instance of this type; nothing
   * here configures it.
   */
  @NonNull
  public final CircleImageView circleimageview;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ItemEditorContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull CircleImageView circleimageview,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.circleimageview = circleimageview;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so nothing is attached and the inflater has no
    // parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit to the error path, keeping id
    // set to the lookup that failed.
    missingId: {
      id = R.id.btn_edit;
      AppCompatButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.circleimageview;
      CircleImageView circleimageview = rootView.findViewById(id);
      if (circleimageview == null) {
        break missingId;
      }

      // tv_name also appears in ItemDocumentBackupBinding. findViewById searches only this
      // rootView's subtree, so the shared id never mixes views between the two layouts.
      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported as ClassCastException only
      // after all five children were found.
      return new ItemEditorContactBinding((ConstraintLayout) rootView, btnEdit, circleimageview,
          tvName, tvNote, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
