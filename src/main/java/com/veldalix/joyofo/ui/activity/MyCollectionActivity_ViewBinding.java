/*
 * Binds MyCollectionActivity's views and routes clicks on four views to its methods. img_back
 * calls back() and then bindClick, while tv_choose, ll_all and ll_delete call only bindClick. Each
 * clickable view is kept in its own field so that unbind can detach the listener. unbind clears
 * the activity's fields and listeners and may run only once; a null target marks bindings that are
 * already cleared.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  public MyCollectionActivity target;

  public View imgBackView;

  public View llAllView;

  public View llDeleteView;

  public View tvChooseView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description lists every binding on img_back, so an error for a missing view names the
    // field and both methods.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack', method 'back', and method 'bindClick'");
    // castView checks that the view already found is an ImageView before it is assigned to
    // imgBack.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A single debounced tap runs both handlers in this order, back() first and then
        // bindClick.
        target.back();
        target.bindClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The tv_choose view is stored in the field tvRight and also gets the bindClick listener.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvRight' and method 'bindClick'");
    target.tvRight = Utils.castView(view, R.id.tv_choose, "field 'tvRight'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    // ll_all and ll_delete have no activity field. They are kept only in llAllView and
    // llDeleteView so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'bindClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'bindClick'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.llBottom = null;
    target.view = null;
    target.tvAll = null;
    target.tvRight = null;

    // Each stored view has its listener removed and its reference dropped, so none of them keeps
    // the activity reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
