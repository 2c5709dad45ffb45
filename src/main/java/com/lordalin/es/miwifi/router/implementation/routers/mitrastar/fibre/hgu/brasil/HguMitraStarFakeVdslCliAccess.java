package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;

/**
 * CLI access for the Brasil HGU with the VDSL web UI: the VDSL CLI over an HguMitrastarFakeVdsl.
 * Its simple name selects its SSH reply handling (SSHClientHelper, AbstractRouterCliAccess).
 */
public class HguMitraStarFakeVdslCliAccess extends MitraStarVdslNewCliAccess {

    public HguMitraStarFakeVdslCliAccess(String url, String loginPassword, String bssid5g, RouterIntegration uxIntegration) {
        super(url, loginPassword, bssid5g, uxIntegration);
    }

    @Override
    protected MitraStarVdslNewWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        HguMitrastarFakeVdsl webAccess = new HguMitrastarFakeVdsl(routerUrl, loginPassword, uxIntegration);
        MitraStarVdslNewWebAccess.second5gBssid = second5gBssid;
        return webAccess;
    }
}
