package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;

/**
 * The Brasil HGU that serves the VDSL web UI (login through cgi-bin/login_advance.cgi): read as
 * MitraStarVdslNewWebAccess, which holds its Brasil branch.
 */
public class HguMitrastarFakeVdsl extends MitraStarVdslNewWebAccess {

    public HguMitrastarFakeVdsl(String routerIp, String loginPassword, RouterIntegration uxIntegration) {
        super(routerIp, loginPassword, uxIntegration);
    }
}
