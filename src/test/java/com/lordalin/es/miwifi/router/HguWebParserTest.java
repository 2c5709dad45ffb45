/*
 * Feeds small hand-written HTML and CLI snippets to the static parsers of the HGU routers and
 * checks the values they extract. The first test covers the wireless pages: a page fragment for
 * the MitraStar 5 GHz reader, a script variable for the Askey password reader, and a table row for
 * the second 5 GHz BSSID. The second test checks the counts the CLI table readers give for rows
 * between section headers, where rows differ in column count and blank lines occur.
 */
package com.lordalin.es.miwifi.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordalin.es.miwifi.AppRouterIntegration;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HGU wireless pages, read as the setters write them, and the HGU CLI's tables. */
@RunWith(RobolectricTestRunner.class)
public class HguWebParserTest {

    @Test
    public void readsTheWirelessBasicAndSecurityPages() {
        String basic = "<table><tr><td>BSSID:</td><td>aa:bb:cc:00:11:22</td></tr></table>\n"
                + "<input type='text' name='wlSsid' value='Casa'>\n"
                + "<input type='checkbox' name='wlEnbl_wl0v1' value='ON' CHECKED>\n"
                + "<input type='text' name='wlSsid_wl0v1' value='Invitados'>\n"
                + "<input type='password' name='wlWpaPsk' value='clave 5G'>\n";
        // The unsuffixed wlSsid input gives the main SSID and the wl0v1 inputs give the guest
        // ones. The CHECKED attribute on the guest checkbox is what the parser turns into
        // isWifiGuestOn true.
        BaseWifi wifi = MitraStarHguWebParser.mapMitrastarWifi5GBasicSecurityConfiguration(basic);
        assertEquals("Casa", wifi.getWifiSsid());
        // The BSSID is taken from the cell after "BSSID:" and returned in upper case, although the
        // page gives it in lower case.
        assertEquals("AA:BB:CC:00:11:22", wifi.getBssid());
        assertEquals("Invitados", wifi.getWifiGuestSsid());
        assertTrue(wifi.isWifiGuestOn());
        // The inner space is kept, so the whole quoted attribute value is read as the password.
        assertEquals("clave 5G", wifi.getWifiPassword());
        assertEquals("secreto", AskeyHguWebParser.mapWifiSecurityPassword("<script>var wlWpaPsk = 'secreto';</script>"));
        // Here the BSSID comes back exactly as written, in lower case, unlike the MitraStar reader
        // above.
        assertEquals("aa:bb:cc:dd:ee:ff", HguWebParser.mapSecond5gBssid("<tr id=\"wlMaxAssoc_wl1v1\">\n<td>aa:bb:cc:dd:ee:ff</td>\n"));
    }

    @Test
    public void readsTheCliTablesWithShortRowsAndBlankLines() {
        // The DHCP mapper takes an AppRouterIntegration built on this profile, whose 5G BSSID is
        // set first. Only the row count is asserted.
        Profile profile = new Profile(RouterManufacturer.HGU_ASKEY, "pw");
        profile.getWifi5G().setBssid("AA:BB:CC:00:00:02");
        // The first row has two columns and the second has four. Both rows count, and reading
        // stops at the arp_table header, which gives 2.
        String dhcp = "dhcp_table\n192.168.1.2\tAA:BB:CC:DD:EE:01\n192.168.1.3\tAA:BB:CC:DD:EE:02\t-\t3600\narp_table\n";
        assertEquals(2, CliParser.mapConnectedDHCPDevices(dhcp, new AppRouterIntegration(profile)).size());
        // The blank line after the header adds no device, and the next header ends the table,
        // which leaves one row.
        String arp = "arp_table\n\n192.168.1.2\tAA:BB:CC:DD:EE:01\nwifi station_info\n";
        assertEquals(1, CliParser.mapConnectedArpDevices(arp).size());
    }
}
