// Stand-in for AndroidX data binding's DataBindingComponent (androidx.databinding), only as far as the app's AppDataBinderMapper needs it.
package androidx.databinding;

public interface DataBindingComponent {
}
