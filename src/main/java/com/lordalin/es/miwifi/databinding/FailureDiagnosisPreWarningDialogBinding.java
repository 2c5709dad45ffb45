/*
 * Holds the pre-warning dialog's accept button and text view, plus the MyToolsViewModel that a
 * subclass stores through the abstract setViewModel. Callers either create it with inflate or
 * attach it to an existing view with bind; both use the default binding component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Abstract binding for layout failure_diagnosis_pre_warning_dialog: the warning shown before the
 * complete diagnosis, whose accept button starts it.
 */
public abstract class FailureDiagnosisPreWarningDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final TextViewMovistarRegular tvDialogText;

    /**
     * Written only by a subclass's setViewModel; getViewModel returns it, or null before any model
     * is set.
     */
    @Bindable
    protected MyToolsViewModel mViewModel;

    protected FailureDiagnosisPreWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAccept, TextViewMovistarRegular tvDialogText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.tvDialogText = tvDialogText;
    }

    public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

    @Nullable
    public MyToolsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FailureDiagnosisPreWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FailureDiagnosisPreWarningDialogBinding>inflateInternal(inflater, R.layout.failure_diagnosis_pre_warning_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FailureDiagnosisPreWarningDialogBinding bind(@NonNull View view) {
        return (FailureDiagnosisPreWarningDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.failure_diagnosis_pre_warning_dialog);
    }
}
