// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data-binding compiler,
// which this build does not run). The app declares no instance binding adapters, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
