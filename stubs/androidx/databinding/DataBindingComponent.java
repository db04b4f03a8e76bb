// Stand-in for androidx.databinding.DataBindingComponent: the data-binding compiler generates it
// and the databinding runtime, which Maven does not serve, uses it. This app declares no instance
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
