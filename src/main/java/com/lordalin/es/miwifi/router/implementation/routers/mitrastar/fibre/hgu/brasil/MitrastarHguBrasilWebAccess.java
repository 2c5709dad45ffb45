package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebAccess;

/**
 * The MitraStar HGU in Brasil: MitraStarHguWebAccess already holds its Brasil branches.
 */
public class MitrastarHguBrasilWebAccess extends MitraStarHguWebAccess {

    public MitrastarHguBrasilWebAccess(String ip, String loginPassword, RouterIntegration uxIntegration) {
        super(ip, loginPassword, uxIntegration);
    }
}
