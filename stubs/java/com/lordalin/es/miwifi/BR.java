// Stand-in for the app's BR class, which the data-binding compiler (not run by this build) generates:
// the ids of the bindable properties, as the *BindingImpl classes use them (setVariable, notifyPropertyChanged).
package com.lordalin.es.miwifi;

public class BR {
    /** Any property of an observed object changed (LiveData changes are reported with this id). */
    public static final int _all = 0;
    public static final int tip = 3;
    public static final int viewModel = 4;
}
