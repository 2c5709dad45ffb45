// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters AAR, not
// served by Maven Central): only the setter the bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Checks or unchecks the button; an unchanged state fires no listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
