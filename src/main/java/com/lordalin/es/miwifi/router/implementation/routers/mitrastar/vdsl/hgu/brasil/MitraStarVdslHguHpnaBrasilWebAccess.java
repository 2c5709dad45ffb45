package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.brasil;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;

/**
 * The Brasil HPNA (GPT-2731GN2A4P) and Econet (GPT-2741GNAC-N2) HGUs, read through the VDSL web
 * UI. getModel names them as MitraStarVdslWebAccess.isCableOn expects, for its HPNA branch.
 */
public class MitraStarVdslHguHpnaBrasilWebAccess extends MitraStarVdslWebAccess {

    private static final String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    private String model;

    public MitraStarVdslHguHpnaBrasilWebAccess(String routerIp, String loginPassword, RouterIntegration uxIntegration) {
        super(routerIp, loginPassword, uxIntegration);
    }

    /** Read once from the status page; a failed read is tried again on the next call. */
    @Override
    public String getModel() {
        if (model == null) {
            try {
                String status = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
                model = status.contains("GPT-2741GNAC") ? "MitraStar  GPT-2741GNAC-N2" : "MitraStar GPT-2731GN2A4P";
            } catch (Exception e) {
                Log.e(LOG_TAG, "getModel", e);
                return null;
            }
        }
        return model;
    }
}
