/*
 * Adapts the Askey HGU command-line access type to the Brazilian router model. It supplies
 * AskeyHguBrasilWebAccess through the createWebAccess override, and answers the fiber, cable,
 * telephone, voice, TV and TV-provisioning checks by forwarding each one to webAccess, so their
 * results and any LoginExpiredException come from that object.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

public class AskeyHguBrasilCliAccess extends AskeyHguCliAccess {
    public AskeyHguBrasilCliAccess(String hguWebAddress, String loginPassword, String second5gBssid, RouterIntegration routerIntegration) {
        super(hguWebAddress, loginPassword, second5gBssid, routerIntegration);
    }

    @Override
    protected AskeyHguWebAccess createWebAccess(String hguWebAddress, String loginPassword, RouterIntegration routerIntegration) {
        return new AskeyHguBrasilWebAccess(hguWebAddress, loginPassword, routerIntegration);
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        return webAccess.isFiberOn();
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        return webAccess.isCableOn();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        return webAccess.isTelephoneOn();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        return webAccess.isVoiceProvisioned();
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return webAccess.isTvOn();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return webAccess.isTVProvisioned();
    }
}
