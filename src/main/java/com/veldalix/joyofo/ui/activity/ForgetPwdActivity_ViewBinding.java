/*
 * Connects ForgetPwdActivity's view fields and click methods to the views under a root view and
 * removes them in unbind. The single-argument constructor uses the activity's decor view as root.
 * Clickable views are kept in viewSource fields so unbind can clear their listeners, and clicks
 * pass through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  public ForgetPwdActivity target;

  public View viewSource;

  public View viewSource2;

  public View viewSource3;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // tv_code is both stored as tvSend and wired to getCode(), so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvSend' and method 'getCode'");
    target.tvSend = Utils.castView(view, R.id.tv_code, "field 'tvSend'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // Each lookup fails at binding time if the layout lacks the id or holds a view of another
    // type.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.imgYZM = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'imgYZM'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tv_finish and img_back are only wired to methods; no field holds them.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'sure'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.imgYZM = null;
    target.edtPwd = null;
    target.edtPwd2 = null;

    // Removing the listeners stops the views from holding the activity once bindings are cleared.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
