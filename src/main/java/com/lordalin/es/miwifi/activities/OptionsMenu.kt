/*
 * Shows the options menu fragment and forwards each menu choice to the host activity, which must
 * implement MenuListener. Flags arrive through the arguments built by newInstance and are read in
 * onCreate. The view model is then created in onCreateView with the offline flag. Each navigation
 * event the view model emits sends an analytics click under pageName and then calls the matching
 * listener method.
 */
package com.lordalin.es.miwifi.activities

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOptionsMenuBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel
import com.lordalin.es.miwifi.viewmodels.factory.OptionsMenuViewModelFactory

class OptionsMenu : Fragment() {

    /**
     * Used as the screen name for the screen-view event and every click event. Changing it before
     * onCreate changes both.
     */
    var pageName: String = "Menu2"

    lateinit var binding: ActivityOptionsMenuBinding
    private lateinit var viewModel: OptionsMenuViewModel

    /**
     * Assigned in onAttach; the observers rely on it being non-null by the time events fire.
     */
    private var mCallback: MenuListener? = null
    private var bottomMenuPressed = false
    private var offlineMode = false

    /**
     * Each method matches one view model event observed in onCreateView.
     */
    interface MenuListener {
        fun onOpenMyNetwork()
        fun onOpenDevices()
        fun onOpenTools()
        fun openMySecurity()
        fun openMyAccount()
        fun onCloseOptionsMenu()
    }

    override fun onAttach(activity: Activity) {
        mCallback = try {
            // A host that does not implement the interface fails this cast with a
            // ClassCastException, which is rethrown as a RuntimeException naming the activity.
            activity as MenuListener?
        } catch (e: ClassCastException) {
            throw RuntimeException("$activity must implement MenuListener!")
        }
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // newInstance always stores this key, so fragments built by it always read both flags
            // here. OFFLINE_MENU falls back to false when it was never stored.
            if (requireArguments().containsKey("BOTTOM_MENU_PRESSED")) {
                bottomMenuPressed = requireArguments().getBoolean("BOTTOM_MENU_PRESSED", true)
                offlineMode = requireArguments().getBoolean("OFFLINE_MENU", false)
            }
        }

        AnalyticsManager.sendScreenViewEvent(pageName, javaClass.simpleName)

    }

    /**
     * onCreate overwrites this when the arguments carry BOTTOM_MENU_PRESSED. To take effect, it
     * must be called after onCreate and before onCreateView.
     */
    fun setOffLineMode(offlineMode: Boolean) {
        this.offlineMode = offlineMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The factory's offline flag only matters when the view model is first created. A view
        // model kept for this fragment from earlier keeps its original value.
        viewModel = ViewModelProvider(this, OptionsMenuViewModelFactory(offlineMode))
                .get(OptionsMenuViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_options_menu, container, false)
        binding.viewModel = viewModel

        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and re-registered once per onCreateView.
        viewModel.navigateToMyNetworkEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MiRed")
            mCallback!!.onOpenMyNetwork()
        })

        viewModel.navigateToMyDevicesEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MisDispositivos")
            mCallback!!.onOpenDevices()
        })

        viewModel.navigateToMyToolsEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MisHerramientas")
            mCallback!!.onOpenTools()
        })

        viewModel.navigateToMySecurityEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MiSeguridad")
            mCallback!!.openMySecurity()
        })

        viewModel.navigateToMyAccountEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "AcercaDe")
            mCallback!!.openMyAccount()
        })

        viewModel.closeOptionsMenuEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "CierreMenu")
            mCallback!!.onCloseOptionsMenu()
        })

        return binding.root
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(bottomMenuPressed: Boolean, offLineMode: Boolean? = null): OptionsMenu {
            val fragment = OptionsMenu()

            val args = Bundle().apply {
                putBoolean("BOTTOM_MENU_PRESSED", bottomMenuPressed)
                if (offLineMode != null) {
                    putBoolean("OFFLINE_MENU", offLineMode)
                }
            }
            fragment.arguments = args

            return fragment
        }
    }
}
