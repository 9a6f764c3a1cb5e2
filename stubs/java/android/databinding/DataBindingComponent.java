// Stand-in for android.databinding.DataBindingComponent, which the data binding compiler generates
// for each app (not served): it would hold getters for binding adapters that are instance methods.
// All of this app's binding adapters are static, so it has none.
package android.databinding;

public interface DataBindingComponent {
}
