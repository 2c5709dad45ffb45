/*
 * Adapts the shared CLI port access for a second device variant. It differs from the V1 class only
 * in its parser: connected-device output goes through CliParser.mapWirelessConnectedDevices
 * instead of the HGU mapping. publicIpAddress always returns null, isMitrastarB30 always returns
 * true, and the constructor only forwards its arguments to AbstractPortCliAccess.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.ports.base.AbstractPortCliAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.List;

public class MitraStarBasePortV2SshCli extends AbstractPortCliAccess {

    public MitraStarBasePortV2SshCli(String routerIp, String loginPassword, BasePort basePort, RouterIntegration uxIntegration) {
        super(routerIp, loginPassword, basePort, uxIntegration);
    }

    @Override
    public List<WirelessStation> mapConnectedDevices(String input) {
        // uxIntegration is inherited from AbstractPortCliAccess and is passed along with the raw
        // CLI text.
        return CliParser.mapWirelessConnectedDevices(input, uxIntegration);
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public boolean isMitrastarB30() {
        return true;
    }
}
