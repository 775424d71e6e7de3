/*
 * Binds JoinHLFragment's join button to its tvJoinHL field and routes clicks on it to joinHL;
 * unbind clears both and throws if called a second time.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class JoinHLFragment_ViewBinding implements Unbinder {
  public JoinHLFragment target;

  public View viewJoinHL;

  @UiThread
  public JoinHLFragment_ViewBinding(final JoinHLFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_join_hl, "field 'tvJoinHL' and method 'joinHL'");
    target.tvJoinHL = Utils.castView(view, R.id.tv_join_hl, "field 'tvJoinHL'", TextView.class);
    viewJoinHL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinHL(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinHLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoinHL = null;

    // Detaching the listener drops the view's reference back to the fragment.
    viewJoinHL.setOnClickListener(null);
    viewJoinHL = null;
  }
}
