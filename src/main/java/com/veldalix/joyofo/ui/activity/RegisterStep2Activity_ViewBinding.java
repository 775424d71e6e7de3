/*
 * Connects RegisterStep2Activity's three input fields to the layout and sends taps on the finish
 * and back buttons to bindClick. unbind clears the fields and both listeners, and it can succeed
 * only once.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  public RegisterStep2Activity target;

  public View tvFinishView;

  public View imgBackView;

  @UiThread
  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
    // With no explicit root, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'bindClick'");
    tvFinishView = view;
    // The clicked view is passed through so bindClick can switch on its id; the debouncing
    // listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    // Back uses the same handler as finish, and bindClick's id switch decides which action runs.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'bindClick'");
    imgBackView = view;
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
    RegisterStep2Activity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPwd = null;
    target.edtPwd2 = null;

    // Listeners are removed so neither view keeps the activity reachable after unbind.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
