/*
 * Wires QKCategoryTwoFragment's rv field to the RecyclerView with id recyclerView in the given
 * root view, and clears it again in unbind. Because unbind sets target to null first, a second
 * unbind throws IllegalStateException.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class QKCategoryTwoFragment_ViewBinding implements Unbinder {
  public QKCategoryTwoFragment target;

  @UiThread
  public QKCategoryTwoFragment_ViewBinding(QKCategoryTwoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QKCategoryTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
