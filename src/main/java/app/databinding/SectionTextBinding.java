/*
 * Binds layouts whose root is itself a single TextView, so the root and the textView field are the
 * same object. Each inflate method inflates one layout, attaches it if asked, casts the root to
 * TextView and tags the binding with a variant number. getTextView returns that same view whatever
 * the variant.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrerio.android.R;

import java.util.Objects;

public final class SectionTextBinding implements ViewBinding {

  private final TextView rootView;
  public final TextView textView;

  /**
   * The inflate methods set 1 for the header, 2 for body text, 5 for a section and 6 for a small
   * section.
   */
  public final int layoutVariant;

  public SectionTextBinding(TextView textView, int layoutVariant) {
    this.rootView = textView;
    this.layoutVariant = layoutVariant;
    // Every branch, the default included, assigns the same view, so any variant number is
    // accepted.
    switch (layoutVariant) {
      case 1: {
        this.textView = textView;
        break;
      }
      case 2: {
        this.textView = textView;
        break;
      }
      case 3: {
        this.textView = textView;
        break;
      }
      case 4: {
        this.textView = textView;
        break;
      }
      case 5: {
        this.textView = textView;
        break;
      }
      case 6: {
        this.textView = textView;
        break;
      }
      default: {
        this.textView = textView;
        break;
      }
    }
  }

  public static SectionTextBinding inflateHeader(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView returns the layout's own root,
    // not the parent, and the TextView cast below needs the layout's root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    // Throws ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) root;
    SectionTextBinding view = new SectionTextBinding(textView, 1);
    return view;
  }

  public static SectionTextBinding inflateText(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    TextView textView = (TextView) root;
    SectionTextBinding view = new SectionTextBinding(textView, 2);
    return view;
  }

  public static SectionTextBinding inflateSection(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    TextView textView = (TextView) root;
    SectionTextBinding view = new SectionTextBinding(textView, 5);
    return view;
  }

  public static SectionTextBinding inflateSectionSmall(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    TextView textView = (TextView) root;
    SectionTextBinding view = new SectionTextBinding(textView, 6);
    return view;
  }

  public TextView getTextView() {
    // Every branch returns the same field, so the result does not depend on layoutVariant.
    switch (layoutVariant) {
      case 0: {
        TextView view = (TextView) textView;
        return view;
      }
      case 1: {
        TextView view = (TextView) textView;
        return view;
      }
      case 2: {
        TextView view = (TextView) textView;
        return view;
      }
      case 3: {
        TextView view = (TextView) textView;
        return view;
      }
      case 4: {
        TextView view = (TextView) textView;
        return view;
      }
      case 5: {
        TextView view = (TextView) textView;
        return view;
      }
      default: {
        TextView view = (TextView) textView;
        return view;
      }
    }
  }

  /**
   * The return type is narrowed to TextView, so callers get the text view from getRoot without a
   * cast.
   */
  @Override
  public TextView getRoot() {
    return rootView;
  }
}
