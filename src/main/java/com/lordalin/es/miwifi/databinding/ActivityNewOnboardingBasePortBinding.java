/*
 * Wraps one inflated screen layout and gives callers typed references to its widgets: text views,
 * buttons, GIF image views, relative layouts and a nested scroll view. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up every required
 * child by id in a fixed order, then either builds an instance holding all of them or throws,
 * naming the first id it could not find. Instances come only from bind through the private
 * constructor, so every public field of a returned binding is non-null and fixed for its lifetime,
 * and getRoot gives the root to set as content.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.GifImageView;
import customViews.TextViewMovistarRegular;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; the screen's code reads each widget reference directly from its public final field.
 */
public final class ActivityNewOnboardingBasePortBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the supplied root to this type, so
     * a layout whose top element is not a LinearLayout fails with a ClassCastException in bind
     * rather than here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewMovistarRegular BPOInstruction1;

    @NonNull
    public final TextViewMovistarRegular BPOWelcome;

    @NonNull
    public final GifImageView GifBasePortAC2;

    @NonNull
    public final RelativeLayout RLrepeaterPicked;

    @NonNull
    public final RelativeLayout RLrepeaterPicked2;

    /**
     * Holds the view found under the id RLrepeaterPicked_4, with the underscore dropped in the
     * field name; it is a different view from RLrepeaterPicked41.
     */
    @NonNull
    public final RelativeLayout RLrepeaterPicked4;

    /**
     * Holds the view found under the id RLrepeaterPicked4, without an underscore; the trailing 1
     * keeps its name apart from the field above, whose id differs only by the underscore. Swapping
     * the two lookups in bind would silently point each field at the other layout.
     */
    @NonNull
    public final RelativeLayout RLrepeaterPicked41;

    @NonNull
    public final RelativeLayout RLrepeaterPicked5;

    /**
     * Bound from the id RLrepeaterPicked_6; like several fields here, the name drops the
     * underscore that the id carries.
     */
    @NonNull
    public final RelativeLayout RLrepeaterPicked6;

    @NonNull
    public final RelativeLayout RLrepeaterPickedFinal;

    @NonNull
    public final TextViewMovistarRegular allDoneSmartWifi2;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnConfirmed;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnFinished;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnTutorialGetStarted;

    @NonNull
    public final GifImageView gifWifi;

    @NonNull
    public final GifImageView gifWifiRep;

    @NonNull
    public final GifImageView gifWifiRep2;

    @NonNull
    public final GifImageView gifWifiRep3;

    @NonNull
    public final GifImageView gifWifiRepFinal;

    @NonNull
    public final NestedScrollView onboardingScroll;

    @NonNull
    public final TextViewMovistarRegular optionGetStartedTaken;

    @NonNull
    public final RelativeLayout repeaterBlock;

    @NonNull
    public final TextViewMovistarRegular repeaterDone1;

    @NonNull
    public final TextViewMovistarRegular repeaterDone2;

    @NonNull
    public final TextViewMovistarRegular repeaterDone3;

    @NonNull
    public final TextViewMovistarRegular repeaterDone3b;

    @NonNull
    public final TextViewMovistarRegular repeaterDone3c;

    @NonNull
    public final TextViewMovistarRegular repeaterDone4;

    @NonNull
    public final TextViewMovistarRegular repeaterDone5;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked0;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked1;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked2;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked3;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked3b;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked4;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked4c;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked5;

    @NonNull
    public final TextViewMovistarRegular repeaterPicked6;

    /**
     * Takes every reference already resolved and non-null; it is private so the only way in is
     * bind, which checks that before calling it. The parameter order must match the argument list
     * in bind exactly, because many adjacent parameters share a type and a swap would still
     * compile yet wire the wrong views.
     */
    private ActivityNewOnboardingBasePortBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewMovistarRegular BPOInstruction1,
            @NonNull TextViewMovistarRegular BPOWelcome,
            @NonNull GifImageView GifBasePortAC2,
            @NonNull RelativeLayout RLrepeaterPicked,
            @NonNull RelativeLayout RLrepeaterPicked2,
            @NonNull RelativeLayout RLrepeaterPicked4,
            @NonNull RelativeLayout RLrepeaterPicked41,
            @NonNull RelativeLayout RLrepeaterPicked5,
            @NonNull RelativeLayout RLrepeaterPicked6,
            @NonNull RelativeLayout RLrepeaterPickedFinal,
            @NonNull TextViewMovistarRegular allDoneSmartWifi2,
            @NonNull ButtonMovistarRegularPlainStyle btnConfirmed,
            @NonNull ButtonMovistarRegularPlainStyle btnFinished,
            @NonNull ButtonMovistarRegularPlainStyle btnTutorialGetStarted,
            @NonNull GifImageView gifWifi, @NonNull GifImageView gifWifiRep,
            @NonNull GifImageView gifWifiRep2, @NonNull GifImageView gifWifiRep3,
            @NonNull GifImageView gifWifiRepFinal, @NonNull NestedScrollView onboardingScroll,
            @NonNull TextViewMovistarRegular optionGetStartedTaken,
            @NonNull RelativeLayout repeaterBlock, @NonNull TextViewMovistarRegular repeaterDone1,
            @NonNull TextViewMovistarRegular repeaterDone2,
            @NonNull TextViewMovistarRegular repeaterDone3,
            @NonNull TextViewMovistarRegular repeaterDone3b,
            @NonNull TextViewMovistarRegular repeaterDone3c,
            @NonNull TextViewMovistarRegular repeaterDone4,
            @NonNull TextViewMovistarRegular repeaterDone5,
            @NonNull TextViewMovistarRegular repeaterPicked0,
            @NonNull TextViewMovistarRegular repeaterPicked1,
            @NonNull TextViewMovistarRegular repeaterPicked2,
            @NonNull TextViewMovistarRegular repeaterPicked3,
            @NonNull TextViewMovistarRegular repeaterPicked3b,
            @NonNull TextViewMovistarRegular repeaterPicked4,
            @NonNull TextViewMovistarRegular repeaterPicked4c,
            @NonNull TextViewMovistarRegular repeaterPicked5,
            @NonNull TextViewMovistarRegular repeaterPicked6) {
        // Stores the arguments unchanged; no view is looked up or configured here.
        this.rootView = rootView;
        this.BPOInstruction1 = BPOInstruction1;
        this.BPOWelcome = BPOWelcome;
        this.GifBasePortAC2 = GifBasePortAC2;
        this.RLrepeaterPicked = RLrepeaterPicked;
        this.RLrepeaterPicked2 = RLrepeaterPicked2;
        this.RLrepeaterPicked4 = RLrepeaterPicked4;
        this.RLrepeaterPicked41 = RLrepeaterPicked41;
        this.RLrepeaterPicked5 = RLrepeaterPicked5;
        this.RLrepeaterPicked6 = RLrepeaterPicked6;
        this.RLrepeaterPickedFinal = RLrepeaterPickedFinal;
        this.allDoneSmartWifi2 = allDoneSmartWifi2;
        this.btnConfirmed = btnConfirmed;
        this.btnFinished = btnFinished;
        this.btnTutorialGetStarted = btnTutorialGetStarted;
        this.gifWifi = gifWifi;
        this.gifWifiRep = gifWifiRep;
        this.gifWifiRep2 = gifWifiRep2;
        this.gifWifiRep3 = gifWifiRep3;
        this.gifWifiRepFinal = gifWifiRepFinal;
        this.onboardingScroll = onboardingScroll;
        this.optionGetStartedTaken = optionGetStartedTaken;
        this.repeaterBlock = repeaterBlock;
        this.repeaterDone1 = repeaterDone1;
        this.repeaterDone2 = repeaterDone2;
        this.repeaterDone3 = repeaterDone3;
        this.repeaterDone3b = repeaterDone3b;
        this.repeaterDone3c = repeaterDone3c;
        this.repeaterDone4 = repeaterDone4;
        this.repeaterDone5 = repeaterDone5;
        this.repeaterPicked0 = repeaterPicked0;
        this.repeaterPicked1 = repeaterPicked1;
        this.repeaterPicked2 = repeaterPicked2;
        this.repeaterPicked3 = repeaterPicked3;
        this.repeaterPicked3b = repeaterPicked3b;
        this.repeaterPicked4 = repeaterPicked4;
        this.repeaterPicked4c = repeaterPicked4c;
        this.repeaterPicked5 = repeaterPicked5;
        this.repeaterPicked6 = repeaterPicked6;
    }

    /**
     * Returns the same LinearLayout that bind received, so adding it to a window or parent
     * attaches the very views the fields point to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so no parent supplies layout params; the caller must
     * attach getRoot itself, for example by setting it as the activity content.
     */
    @NonNull
    public static ActivityNewOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build layout params for the root even though
     * it is told not to attach. If attachToParent is true, parent must be non-null; a null parent
     * then fails with a NullPointerException at addView after inflation.
     */
    @NonNull
    public static ActivityNewOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so the returned View is the layout's own root; with
        // true the inflater would return the parent instead, and bind would then search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.activity_new_onboarding_base_port, parent, false);
        // Attaches by hand only when asked, after inflation, so the root is added once and is
        // still the object handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one inflated elsewhere, as long as it is a LinearLayout and its
     * subtree holds every required id. findViewById checks the root and all its descendants, so a
     * required view nested at any depth is found, but where two views share an id only one of them
     * is returned.
     */
    @NonNull
    public static ActivityNewOnboardingBasePortBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that just failed.
        int id;
        // Every lookup sits in this labelled block; the first null result breaks out and skips all
        // later lookups and the return, leaving only the code that builds the error. Lookups run
        // in field order, so if both BPOWelcome and btnFinished are missing, only BPOWelcome is
        // reported.
        missingId: {
            // Each step follows the same three moves: set id, search the tree, break on null.
            // Reordering these moves or skipping the assignment to id would make the error message
            // name the wrong view.
            id = R.id.BPOInstruction1;
            TextViewMovistarRegular BPOInstruction1 = rootView.findViewById(id);
            if (BPOInstruction1 == null) {
                break missingId;
            }

            id = R.id.BPOWelcome;
            TextViewMovistarRegular BPOWelcome = rootView.findViewById(id);
            if (BPOWelcome == null) {
                break missingId;
            }

            id = R.id.GifBasePortAC2;
            GifImageView GifBasePortAC2 = rootView.findViewById(id);
            if (GifBasePortAC2 == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPicked;
            RelativeLayout RLrepeaterPicked = rootView.findViewById(id);
            if (RLrepeaterPicked == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPicked2;
            RelativeLayout RLrepeaterPicked2 = rootView.findViewById(id);
            if (RLrepeaterPicked2 == null) {
                break missingId;
            }

            // The id RLrepeaterPicked_4 feeds the field RLrepeaterPicked4, while the next step
            // feeds the id RLrepeaterPicked4 into RLrepeaterPicked41; keep this pairing when
            // editing either the layout or this method.
            id = R.id.RLrepeaterPicked_4;
            RelativeLayout RLrepeaterPicked4 = rootView.findViewById(id);
            if (RLrepeaterPicked4 == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPicked4;
            RelativeLayout RLrepeaterPicked41 = rootView.findViewById(id);
            if (RLrepeaterPicked41 == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPicked5;
            RelativeLayout RLrepeaterPicked5 = rootView.findViewById(id);
            if (RLrepeaterPicked5 == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPicked_6;
            RelativeLayout RLrepeaterPicked6 = rootView.findViewById(id);
            if (RLrepeaterPicked6 == null) {
                break missingId;
            }

            id = R.id.RLrepeaterPickedFinal;
            RelativeLayout RLrepeaterPickedFinal = rootView.findViewById(id);
            if (RLrepeaterPickedFinal == null) {
                break missingId;
            }

            // Ids with an underscore, such as allDoneSmartWifi_2 here and the repeaterPicked_
            // series below, are stored in camel-case fields without it.
            id = R.id.allDoneSmartWifi_2;
            TextViewMovistarRegular allDoneSmartWifi2 = rootView.findViewById(id);
            if (allDoneSmartWifi2 == null) {
                break missingId;
            }

            id = R.id.btnConfirmed;
            ButtonMovistarRegularPlainStyle btnConfirmed = rootView.findViewById(id);
            if (btnConfirmed == null) {
                break missingId;
            }

            id = R.id.btnFinished;
            ButtonMovistarRegularPlainStyle btnFinished = rootView.findViewById(id);
            if (btnFinished == null) {
                break missingId;
            }

            id = R.id.btnTutorialGetStarted;
            ButtonMovistarRegularPlainStyle btnTutorialGetStarted = rootView.findViewById(id);
            if (btnTutorialGetStarted == null) {
                break missingId;
            }

            id = R.id.gifWifi;
            GifImageView gifWifi = rootView.findViewById(id);
            if (gifWifi == null) {
                break missingId;
            }

            id = R.id.gifWifiRep;
            GifImageView gifWifiRep = rootView.findViewById(id);
            if (gifWifiRep == null) {
                break missingId;
            }

            id = R.id.gifWifiRep2;
            GifImageView gifWifiRep2 = rootView.findViewById(id);
            if (gifWifiRep2 == null) {
                break missingId;
            }

            id = R.id.gifWifiRep3;
            GifImageView gifWifiRep3 = rootView.findViewById(id);
            if (gifWifiRep3 == null) {
                break missingId;
            }

            id = R.id.gifWifiRepFinal;
            GifImageView gifWifiRepFinal = rootView.findViewById(id);
            if (gifWifiRepFinal == null) {
                break missingId;
            }

            id = R.id.onboardingScroll;
            NestedScrollView onboardingScroll = rootView.findViewById(id);
            if (onboardingScroll == null) {
                break missingId;
            }

            id = R.id.optionGetStartedTaken;
            TextViewMovistarRegular optionGetStartedTaken = rootView.findViewById(id);
            if (optionGetStartedTaken == null) {
                break missingId;
            }

            id = R.id.repeaterBlock;
            RelativeLayout repeaterBlock = rootView.findViewById(id);
            if (repeaterBlock == null) {
                break missingId;
            }

            id = R.id.repeaterDone1;
            TextViewMovistarRegular repeaterDone1 = rootView.findViewById(id);
            if (repeaterDone1 == null) {
                break missingId;
            }

            id = R.id.repeaterDone2;
            TextViewMovistarRegular repeaterDone2 = rootView.findViewById(id);
            if (repeaterDone2 == null) {
                break missingId;
            }

            id = R.id.repeaterDone3;
            TextViewMovistarRegular repeaterDone3 = rootView.findViewById(id);
            if (repeaterDone3 == null) {
                break missingId;
            }

            id = R.id.repeaterDone3b;
            TextViewMovistarRegular repeaterDone3b = rootView.findViewById(id);
            if (repeaterDone3b == null) {
                break missingId;
            }

            id = R.id.repeaterDone3c;
            TextViewMovistarRegular repeaterDone3c = rootView.findViewById(id);
            if (repeaterDone3c == null) {
                break missingId;
            }

            id = R.id.repeaterDone4;
            TextViewMovistarRegular repeaterDone4 = rootView.findViewById(id);
            if (repeaterDone4 == null) {
                break missingId;
            }

            id = R.id.repeaterDone5;
            TextViewMovistarRegular repeaterDone5 = rootView.findViewById(id);
            if (repeaterDone5 == null) {
                break missingId;
            }

            // The repeaterPicked_ ids map one to one onto the repeaterPicked fields: _0 to
            // repeaterPicked0, _3b to repeaterPicked3b, _4c to repeaterPicked4c, and so on.
            id = R.id.repeaterPicked_0;
            TextViewMovistarRegular repeaterPicked0 = rootView.findViewById(id);
            if (repeaterPicked0 == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_1;
            TextViewMovistarRegular repeaterPicked1 = rootView.findViewById(id);
            if (repeaterPicked1 == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_2;
            TextViewMovistarRegular repeaterPicked2 = rootView.findViewById(id);
            if (repeaterPicked2 == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_3;
            TextViewMovistarRegular repeaterPicked3 = rootView.findViewById(id);
            if (repeaterPicked3 == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_3b;
            TextViewMovistarRegular repeaterPicked3b = rootView.findViewById(id);
            if (repeaterPicked3b == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_4;
            TextViewMovistarRegular repeaterPicked4 = rootView.findViewById(id);
            if (repeaterPicked4 == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_4c;
            TextViewMovistarRegular repeaterPicked4c = rootView.findViewById(id);
            if (repeaterPicked4c == null) {
                break missingId;
            }

            id = R.id.repeaterPicked_5;
            TextViewMovistarRegular repeaterPicked5 = rootView.findViewById(id);
            if (repeaterPicked5 == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all thirty-eight child views
            // were found.
            id = R.id.repeaterPicked_6;
            TextViewMovistarRegular repeaterPicked6 = rootView.findViewById(id);
            if (repeaterPicked6 == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws a
            // ClassCastException here even after every child was found.
            return new ActivityNewOnboardingBasePortBinding((LinearLayout) rootView, BPOInstruction1,
                    BPOWelcome, GifBasePortAC2, RLrepeaterPicked, RLrepeaterPicked2,
                    RLrepeaterPicked4, RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6,
                    RLrepeaterPickedFinal, allDoneSmartWifi2, btnConfirmed, btnFinished,
                    btnTutorialGetStarted, gifWifi, gifWifiRep, gifWifiRep2, gifWifiRep3,
                    gifWifiRepFinal, onboardingScroll, optionGetStartedTaken, repeaterBlock,
                    repeaterDone1, repeaterDone2, repeaterDone3, repeaterDone3b, repeaterDone3c,
                    repeaterDone4, repeaterDone5, repeaterPicked0, repeaterPicked1, repeaterPicked2,
                    repeaterPicked3, repeaterPicked3b, repeaterPicked4, repeaterPicked4c,
                    repeaterPicked5, repeaterPicked6);
        }
        // Reached only through a break; turns the failing id into its full resource name, in
        // package:type/entry form, so the message shows which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException so a layout that lacks a view fails at bind time, not
        // later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
