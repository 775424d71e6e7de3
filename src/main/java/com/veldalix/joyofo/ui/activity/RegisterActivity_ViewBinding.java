/*
 * Connects RegisterActivity's five bound fields to their layout views and its five click methods
 * to their buttons. unbind nulls the fields and removes every listener, and it can succeed only
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View tvCodeView;

  public View imgCheckView;

  public View imgBackView;

  public View tvXieyiView;

  public View tvNextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the activity window's decor view is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // tv_code is both a field and a click target, so it is looked up once, cast to TextView for
    // tvSend and kept in tvCodeView for unbind; the description string names both uses in the
    // lookup failure message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvSend' and method 'getCode'");
    target.tvSend = Utils.castView(view, R.id.tv_code, "field 'tvSend'", TextView.class);
    tvCodeView = view;
    // Each debouncing listener drops repeat taps that arrive in quick succession, so one burst of
    // taps on the send button makes a single getCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.imgYZM = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'imgYZM'", ImageView.class);
    // img_check follows the same pattern as tv_code: one lookup serves both the imgCheck field and
    // the agreeXY listener.
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'agreeXY'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeXY();
      }
    });
    // back, xieyi and next are click targets only, so just the view is stored so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'xieyi'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.imgYZM = null;
    target.imgCheck = null;

    // Every stored view drops its listener, so none keeps the activity reachable through the
    // anonymous listener.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
