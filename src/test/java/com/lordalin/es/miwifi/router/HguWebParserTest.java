package com.lordalin.es.miwifi.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;

import org.junit.Test;

/** The HGU wireless pages, read as the setters write them. */
public class HguWebParserTest {

    @Test
    public void readsTheWirelessBasicAndSecurityPages() {
        String basic = "<table><tr><td>BSSID:</td><td>aa:bb:cc:00:11:22</td></tr></table>\n"
                + "<input type='text' name='wlSsid' value='Casa'>\n"
                + "<input type='checkbox' name='wlEnbl_wl0v1' value='ON' CHECKED>\n"
                + "<input type='text' name='wlSsid_wl0v1' value='Invitados'>\n"
                + "<input type='password' name='wlWpaPsk' value='clave 5G'>\n";
        BaseWifi wifi = MitraStarHguWebParser.mapMitrastarWifi5GBasicSecurityConfiguration(basic);
        assertEquals("Casa", wifi.getWifiSsid());
        assertEquals("AA:BB:CC:00:11:22", wifi.getBssid());
        assertEquals("Invitados", wifi.getWifiGuestSsid());
        assertTrue(wifi.isWifiGuestOn());
        assertEquals("clave 5G", wifi.getWifiPassword());
        assertEquals("secreto", AskeyHguWebParser.mapWifiSecurityPassword("<script>var wlWpaPsk = 'secreto';</script>"));
    }
}
