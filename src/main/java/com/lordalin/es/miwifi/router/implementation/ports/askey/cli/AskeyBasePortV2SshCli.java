/*
 * Askey variant of the base port's SSH command-line access. It keeps all of the base class's
 * commands but connects through an SSH2ClientImpl instead of the base class's default client.
 * Because it answers false to isMitrastarB30, every base setter sends its command alone, with no
 * follow-up save commands.
 */
package com.lordalin.es.miwifi.router.implementation.ports.askey.cli;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.ports.base.AbstractPortCliAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.List;

public class AskeyBasePortV2SshCli extends AbstractPortCliAccess {

    /**
     * The simple name of this class matters: under the Colombia flavor, openSshSession matches it
     * and passes 1 instead of 20 as the last connect argument.
     */
    public AskeyBasePortV2SshCli(String ip, String password, BasePort bp, RouterIntegration uxIntegration) {
        super(ip, password, bp, uxIntegration,
              new SSH2ClientImpl()
        );
    }

    @Override
    public boolean isMitrastarB30() {
        return false;
    }

    @Override
    public List<WirelessStation> mapConnectedDevices(String cmdResponse) {
        // CliParser turns the raw "show map_info" text into stations, and the base class's getters
        // then keep only those on the interface they want.
        return CliParser.mapWirelessConnectedDevices(cmdResponse, uxIntegration);
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }
}
