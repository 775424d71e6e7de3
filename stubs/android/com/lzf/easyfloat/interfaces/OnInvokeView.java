// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat.interfaces), written for the app's FlowWindowUtils.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Gets a floating window's view right after its layout is inflated, to fill it and set listeners.
 */
public interface OnInvokeView {

    void invoke(View view);
}
