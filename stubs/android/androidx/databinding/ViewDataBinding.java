// Stand-in for AndroidX data binding's ViewDataBinding (androidx.databinding), only as far as the app's AppDataBinderMapper needs it.
package androidx.databinding;

public abstract class ViewDataBinding {
}
