/*
 * Works out which router model answers at routerUrl, and otherwise acts as a stub router access.
 * guessManufacturer fetches the home page through getHomeResponse, then hands the body to the
 * matcher for the current Flavor. Each matcher tests known HTML or script fragments in a fixed
 * order. It may fetch one or two more pages from the same router before it returns a
 * RouterManufacturer. It throws TooManyFailsException when it sees a lockout page.
 * guessManufacturerBasePort does the same for adapter-style devices, and both may call
 * checkIsCliFw. Nearly every data and configuration method throws UnsupportedOperationException or
 * returns empty, null or false values.
 */
package com.lordalin.es.miwifi.router.implementation.routers;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Set;

/**
 * Access object for detection only. It uses routerUrl, ipMaybePort and sendGet from
 * AbstractRouterWebAccess. The only state it changes is routerUrl, which the Peru HTTPS fallback
 * rewrites, so every later request on the same instance goes to the new scheme and port.
 */
public class UnknownRouterWebAccess extends AbstractRouterWebAccess {

    /**
     * Relative path that the Brazil matcher appends to routerUrl to read the login page holding
     * the model string. Like every appended path here it has no leading slash, so routerUrl is
     * expected to end with one.
     */
    private static final String BRASIL_URL_GUESS = "cgi-bin/login.html";

    /**
     * Port and HTTP client depend on the build flavor. Colombia targets port 8000 and the rest
     * port 80; Peru gets HttpClientOldImpl and the others HttpClientImpl. The Colombia check is
     * also passed as a separate argument whose meaning the superclass defines.
     */
    public UnknownRouterWebAccess(String ip, String password, RouterIntegration uxIntegration) {
        super(ip, password, Flavor.isColombia() ? 8000 : 80,
                Flavor.isColombia(),
                (Flavor.isPeru() ? new HttpClientOldImpl() : new HttpClientImpl()),
                uxIntegration);
    }

    /**
     * Runs one detection pass. Failures from the fetch or from follow-up requests propagate
     * unchanged, TooManyFailsException included. Each matcher ends by returning NO_ROUTER and
     * never returns null, so name() can be called on its result for logging.
     */
    public RouterManufacturer guessManufacturer() throws TooManyFailsException, Exception {
        // If the fetch fails, including a second Peru timeout, no matcher runs.
        String stringResponse = getHomeResponse().body();
        Log.d("UNKWNOWN_ROUTER", stringResponse);
        RouterManufacturer manufacturer;
        // Dispatch depends only on the build flavor, so a page is tested only against the markers
        // of that flavor's matcher.
        switch (Flavor.currentFlavor()) {
            case SPAIN:
                manufacturer = guessManufacturerEs(stringResponse);
                Log.d("SpainManufacturer", manufacturer.name());
                return manufacturer;
            case BRASIL:
                manufacturer = guessManufacturerBr(stringResponse);
                Log.d("BrasilManufacturer", manufacturer.name());
                return manufacturer;
            case PERU:
                manufacturer = getRouterManufacturerPe(stringResponse);
                Log.d("PeruManufacturer", manufacturer.name());
                return manufacturer;
            case COLOMBIA:
                manufacturer = getRouterManufacturerCo(stringResponse);
                Log.d("ColombiaManufacturer", manufacturer.name());
                return manufacturer;
            case CHILE:
                manufacturer = getRouterManufacturerCl(stringResponse);
                Log.d("ChileManufacturer", manufacturer.name());
                return manufacturer;
            case ARGENTINA:
                manufacturer = getRoutuerManufacturerAr(stringResponse);
                Log.d("ArgentinaManufacturer", manufacturer.name());
                return manufacturer;
            // A flavor with no matcher stops detection with a RuntimeException instead of
            // returning NO_ROUTER.
            default:
                throw new RuntimeException("Flavor not defined");
        }
    }

    /**
     * Returns the response for a get executed to the home page.
     *
     * @return The URL's content.
     */
    public Response getHomeResponse() throws Exception {
        Response response;
        // Spain, Brazil and any other flavor not listed use the plain sendGet. Chile, Colombia and
        // Argentina use the overload with a boolean flag. Peru passes an extra integer and retries
        // once.
        if (!Flavor.isChile() && !Flavor.isColombia() && !Flavor.isArgentina() && !Flavor.isPeru()) {
            response = sendGet(routerUrl);
        } else if (Flavor.isPeru()) {
            // After a SocketTimeoutException, the field routerUrl itself is rewritten from http:
            // to https: and from :80 to :443 before the retry. The change therefore lasts: Peru
            // follow-ups such as routerUrl + "login.asp", and later calls on this instance, use
            // the HTTPS address. Any other failure, or a second timeout, propagates.
            try {
                response = sendGet(routerUrl, 5, true);
            } catch (SocketTimeoutException e) {
                // Reintento por HTTPS si el puerto 80 no responde
                routerUrl = routerUrl.replace("http:", "https:").replace(":80", ":443");
                response = sendGet(routerUrl, 5, true);
            }
        } else {
            response = sendGet(routerUrl, true);
        }
        return response;
    }

    /**
     * Argentina matcher. It returns at the first marker that matches, so a page carrying several
     * markers resolves to the earliest branch. Two branches make a second request: the cgi-bin
     * refresh and the te_info.asp frame. If the cgi-bin follow-up shows neither the ARGENTINA menu
     * type nor an authentication failure, control leaves the chain and NO_ROUTER is returned.
     */
    private RouterManufacturer getRoutuerManufacturerAr(String stringResponse) throws Exception {
        if (stringResponse
                .contains("<a href=\"http://www.lordalin.com.ar\"><img src=\"wizard_agt/images/Telefonica.png\" border=\"0\" alt=\"\"></a>")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (stringResponse
                .contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/wizard01.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (stringResponse.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>")
                && stringResponse
                .contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            // Needs both the jQuery script and the footer frame; the footer frame alone does not
            // match in this flavor.
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse
                .contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // The home page here is only a meta refresh to cgi-bin/. The login CGI is fetched
            // directly to tell the model apart from a lockout page.
            String redirectString = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi").body();
            if (redirectString.contains("var menuType = 'ARGENTINA';")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            } else if (redirectString.contains("<b>Authentication Failure!!</b>")) {
                throw new TooManyFailsException();
            }
        } else if (stringResponse
                .contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_B24;
        } else if (stringResponse.contains("javascript:LoadMain('adv_wifi5g.html')")) { //nuevo JAVASCRIPT valido para ASKEY_V2
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Base Port².") //valido para MITRASTAR_V2
                || stringResponse.contains("Bienvenido al configurador de tu Amplificador Smart WiFi.")
                || stringResponse.contains("Bienvenido al configurador de tu Repetidor Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='te_info.asp'")) {
            // Anything other than the exact text bruteTime = '0' on the access page counts as a
            // lockout. That includes a page with no bruteTime at all.
            String responseBody = sendGet(routerUrl + "te_acceso_router.asp").body();
            if (!responseBody.contains("var bruteTime = '0';")) {
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_ASKEY_ECONET;
            }
        } else if (stringResponse.contains("top.location='/timerlock.html';")) {
            // A redirect to the timer lock page means the router is refusing logins for now.
            throw new TooManyFailsException();
        }
        // Reached when no marker matched, or when a follow-up page gave no decision.
        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Peru matcher, with the same first-match order. Among the cable modem pages, the 300-seconds
     * lockout text is tested before the d1185 welcome span. The d1185 span together with
     * block_time_sec is tested before the span alone; otherwise the NEW_PLUS case could never be
     * reached.
     */
    private RouterManufacturer getRouterManufacturerPe(String stringResponse) throws Exception {
        if (stringResponse.contains("jumpUrl = \"/cgi-bin/login.html\";")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (stringResponse.contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/login.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (stringResponse.contains("<span>Welcome to Askey Cable Modem</span>")) {
            return RouterManufacturer.HFC_ASKEY;
        } else if (stringResponse.contains("</span> 300 <span title='d1143'>seconds.</span>")) {
            throw new TooManyFailsException();
        } else if (stringResponse.contains("<span title=\"d1185\">Welcome to Askey Cable Modem</span>") && stringResponse.contains("var block_time_sec")) {
            return RouterManufacturer.HFC_ASKEY_NEW_PLUS;
        } else if (stringResponse.contains("<span title=\"d1185\">Welcome to Askey Cable Modem</span>")) {
            return RouterManufacturer.HFC_ASKEY_NEW;
        } else if (stringResponse.contains("<center><a href=\"config.asp\" id=\"configlink\"  style=\"display:none\"><span class=\"LANGS\" id=\"SetFrequency\">Set Frequency</span></a></center>")) {
            // The frequency-link page is read again through login.asp to get a model string.
            // CGNV21 and CGNV22 map to the same constant. Any other body leaves the chain and
            // yields NO_ROUTER.
            String redirectString = sendGet(routerUrl + "login.asp").body();
            if (redirectString.contains("CGNV21")) {
                return RouterManufacturer.HFC_HITRON;
            } else if (redirectString.contains("CGNV22")) {
                return RouterManufacturer.HFC_HITRON;
            }
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador Wifi+.")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_CLI;
        } else if (stringResponse
                .contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (stringResponse
                .contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse
                .contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\"")) {
            // The redirect target login_advance.cgi carries the model string. DSL-2401HNA-T1CC
            // selects the NEW_PLUS constant, and every other body, including an error page,
            // selects NEW.
            String redirectString = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            if (redirectString.contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            } else {
                return RouterManufacturer.VDSL_MITRASTAR_NEW;
            }
        } else if (stringResponse
                .contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // Unlike Argentina, any body without the authentication failure block is accepted as
            // HGU_MITRA_ECONET, with no check of the menu type.
            String redirectString = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi").body();
            if (redirectString.contains("<blockquote><b>Authentication Failure!!</b><br><br>")) {
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_MITRA_ECONET;
            }
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='te_info.asp'")) {
            return RouterManufacturer.HGU_ASKEY_ECONET;
        }
        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Colombia matcher. Lockout shows up in several branches: an authentication failure on
     * cgi-bin/, a bruteTime other than '0' on the access page, and the mhs_auth_error.cgi or
     * authFailRemain markers on the home page, each raising TooManyFailsException. Here the mhs
     * logo maps to HGU_MITRA_ECONET and the cgi-bin refresh to HGU_MITRASTAR. Peru and Chile map
     * these two the other way round.
     */
    private RouterManufacturer getRouterManufacturerCo(String stringResponse) throws TooManyFailsException, Exception {
        if (stringResponse.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>")
                && stringResponse
                .contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse
                .contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRA_ECONET;
        } else if (stringResponse
                .contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // Fetches cgi-bin/ itself rather than logIn_mhs.cgi, which the other flavors use.
            String redirectString = sendGet(routerUrl + "cgi-bin/").body();
            if (redirectString.contains("<b>Authentication Failure!!</b>")) {
                // No tiene información sobre el Timeout.
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_MITRASTAR;
            }
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            String responseBody = sendGet(routerUrl + "te_acceso_router.asp").body();
            if (!responseBody.contains("var bruteTime = '0';")) {
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_ASKEY_ECONET;
            }
        } else if (stringResponse.contains("<input name=\"syspasswd_1\" id=\"syspasswd_1\" type=\"password\"")) {
            if (stringResponse.contains("var menuType = 'COLOMBIA_E1C';")) {
                return RouterManufacturer.VDSL_MITRASTAR_CO_V2;
            } else {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            }
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_CLI;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Base Port Pro.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (stringResponse.contains("javascript:LoadMain('adv_wifi5g.html')")) { //nuevo JAVASCRIPT valido para ASKEY_V2
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (stringResponse.contains("mhs_auth_error.cgi")) {
            throw new TooManyFailsException(); //no se obtiene el remain. Revisar
        } else if (stringResponse.contains("var authFailRemain = ")) {
            throw new TooManyFailsException();
        }
        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Chile matcher. Its access-page check is the reverse of Argentina and Colombia: it throws
     * only when a bruteTime value is present and is not '0', so a page without bruteTime is
     * accepted. Two follow-up branches can end without a return: an unknown model on
     * login_advance.cgi, or a cgi-bin login page with neither the CHILE menu type nor a failure.
     * Both then yield NO_ROUTER.
     */
    private RouterManufacturer getRouterManufacturerCl(String stringResponse) throws TooManyFailsException, Exception {
        if (stringResponse.contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/login.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (stringResponse.contains("jumpUrl = \"/cgi-bin/login.html\";")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='\" + curWebPage + \"' name='mainFrame'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            String responseBody = sendGet(routerUrl + "te_acceso_router.asp").body();
            if (responseBody.contains("var bruteTime = '") && !responseBody.contains("var bruteTime = '0';")) {
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_ASKEY_ECONET;
            }
        } else if (stringResponse.contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\";")) {
            String advanceLogin = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            // The countdown script is tested before the model strings, so a locked page raises
            // even if it also names a model. DSL-2401HN-T1C is not a substring of
            // DSL-2401HNA-T1CC, so the contains tests cannot shadow each other.
            if (advanceLogin.contains("Timer = setInterval")) {
                throw new TooManyFailsException();
            } else if (advanceLogin.contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            } else if (advanceLogin.contains("DSL-2401HN-T1C")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW;
            } else if (advanceLogin.contains("DSL-2401HN2-E1C")) {
                return RouterManufacturer.VDSL_MITRASTAR_E1C;
            }
        } else if (stringResponse.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            String mhsCGiLogin = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi").body();
            if (mhsCGiLogin.contains("var menuType = 'CHILE';")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            } else if (mhsCGiLogin.contains("Authentication Failure!!")) {
                throw new TooManyFailsException();
            }
        } else if (stringResponse.contains("You have inputed wrong username or password more than 3 times")) {
            // Lockout text on the home page itself; no follow-up request is made.
            throw new TooManyFailsException();
        } else if (stringResponse.contains("top.location='/timerlock.html';")) {
            throw new TooManyFailsException();
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Brazil matcher. Several home pages are only redirects, so the model is read from a second
     * page: the BRASIL_URL_GUESS login page, login_advance.cgi, or, for an empty body,
     * about-power-box.asp followed by me_configuracao_avancada.asp. When the follow-up names no
     * recognized model, control leaves the chain and NO_ROUTER is returned.
     */
    private RouterManufacturer guessManufacturerBr(String stringResponse) throws Exception {
        if (stringResponse.contains("jumpUrl = \"/cgi-bin/html_sophia/sophia_main.html\";")) {
            // The model string picks one of three constants; GPT-2741GNAC-N1 and -N2 both map to
            // HGU_MITRA_ECONET.
            String cgiLoginHtml = sendGet(routerUrl + BRASIL_URL_GUESS).body();
            if (cgiLoginHtml.contains("DSL-2401HNA-T1CC")) {
                // Es 2401 pero solo el básico.
                return RouterManufacturer.VDSL_MITRASTAR;
            } else if (cgiLoginHtml.contains("GPT-2731GN2A4P")) {
                return RouterManufacturer.MITRASTAR_HPNA;
            } else if (cgiLoginHtml.contains("GPT-2741GNAC-N2") || cgiLoginHtml.contains("GPT-2741GNAC-N1")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            }
        } else if (stringResponse.contains("<frame src='/cgi-bin/sophia_header.cgi'") ||
                stringResponse.contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\";")) {
            // Only DSL-2401HNA-T1CC is recognized here, and it maps to VDSL_MITRASTAR_NEW. The
            // same model on the sophia_main redirect above maps to VDSL_MITRASTAR.
            String cgiLoginHtml = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            if (cgiLoginHtml.contains("DSL-2401HNA-T1CC")) {
                // Es 2401 pero el nuevo.
                return RouterManufacturer.VDSL_MITRASTAR_NEW;
            }
        } else if (stringResponse.contains("<frame id='mainFrame' src='webClient/\"+ curWebPage")) {
            // The two frame markers differ only by the webClient/ prefix, which decides between
            // HGU_ASKEY and HGU_ASKEY_N23.
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse.contains("<frame id='mainFrame' src='\" + curWebPage + \"' name='mainFrame'")) {
            return RouterManufacturer.HGU_ASKEY_N23;
        } else if (stringResponse.contains("var pageinfo = getUrlParameter('pageinfo');")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (stringResponse.equals("")) {
            // Entered only when the home body equals the empty string. RTF8115VW and RTF8117VW are
            // accepted, and the advanced page is then checked for a non-zero bruteTime; an absent
            // bruteTime counts as no lockout.
            String aboutPowerBox = sendGet(routerUrl + "about-power-box.asp").body();
            if (aboutPowerBox.contains("<strong>Modelo:</strong></td><td>RTF8115VW</td>") ||
                    aboutPowerBox.contains("<strong>Modelo:</strong></td><td>RTF8117VW</td>")) {
                String configuracionAvanzada = sendGet(routerUrl + "me_configuracao_avancada.asp").body();
                if (configuracionAvanzada.contains("var bruteTime = '") && !configuracionAvanzada.contains("var bruteTime = '0';")) {
                    throw new TooManyFailsException();
                } else {
                    return RouterManufacturer.HGU_ASKEY_ECONET;
                }
            }
        } else if (stringResponse.contains("self.location='/timerlock.html';") ||
                stringResponse.contains("Por favor, espere \", authFailRemain,\" segundos para tentar novamente.</br>\"")
        ) {
            // Either the timer lock redirect or the wait message with authFailRemain means logins
            // are locked. The remaining seconds are not read.
            throw new TooManyFailsException(); //no se obtiene remain. Revisar
        } else if (stringResponse.contains("Bem-vindo ao configurador de seu Base Port") //valido para MITRASTAR_V2
                || stringResponse.contains("Bem-vindo ao configurador de seu Amplificador Smart WiFi")
                || stringResponse.contains("Bem-vindo ao configurador de seu Repetidor VIVO Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (stringResponse.contains("javascript:LoadMain('adv_wifi5g.html')")) { //nuevo JAVASCRIPT valido para ASKEY_V2
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (stringResponse
                .contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // Same cgi-bin refresh as in other flavors, but here login_advance.cgi is read, and
            // the listed GPT models map to HGU_MITRA_FAKE_VDSL.
            String advanceLogin = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            if (advanceLogin.contains("GPT-2731GN2A4P") || advanceLogin.contains("GPT-2741GNAC-N2") || advanceLogin.contains("GPT-2741GNAC-N1")) {
                return RouterManufacturer.HGU_MITRA_FAKE_VDSL;
            }
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Spain matcher. Every decision comes from the home page except the WiFi Plus adapter, which
     * needs checkIsCliFw and so a request to port 16667. The Base Port test is a prefix match, so
     * any welcome text that continues after "Base Port" maps to AMPLI_MITRASTAR_V2.
     */
    private RouterManufacturer guessManufacturerEs(String stringResponse) throws Exception {
        if (stringResponse.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>")
                && stringResponse.contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (stringResponse.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")
                && stringResponse.contains("<form name=\"passWarning\"  method=\"post\" id=\"login\" action=\"login-login.cgi\"")
                || (stringResponse
                .contains("(top.location='/mhs.html'"))) {
            // Reached when the logo appears together with the login-login.cgi form, or when the
            // mhs.html redirect appears alone, because && binds tighter than || in the condition
            // above.
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            // A LoginExpiredException from checkIsCliFw propagates out of guessManufacturer
            // instead of yielding a manufacturer.
            if (checkIsCliFw()) {
                return RouterManufacturer.AMPLI_MITRASTAR_CLI;
            } else {
                return RouterManufacturer.AMPLI_MITRASTAR_B24;
            }
        } else if (stringResponse.contains("Bienvenido al configurador de tu Base Port")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (stringResponse.contains("javascript:LoadMain('adv_wifi5g.html')")) { //nuevo JAVASCRIPT valido para ASKEY_V2
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (stringResponse.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            return RouterManufacturer.HGU_ASKEY_ECONET;
        } else if (stringResponse.contains("top.location='/timerlock.html';")) {
            throw new TooManyFailsException();
        }
        // need to look at other possible conditions
        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Averigua el fabricante de la BasePort. En Colombia usa el puerto 443 en lugar del 8000.
     *
     * @return fabricante de la BasePort
     * @throws Exception
     */
    public RouterManufacturer guessManufacturerBasePort() throws Exception {
        // Unlike getHomeResponse, this leaves routerUrl unchanged: the Colombia swap to port 443
        // applies only to this one request. Spanish and Portuguese welcome texts are both checked,
        // no branch raises TooManyFailsException, and an unmatched page gives NO_ROUTER.
        Response response;
        if (Flavor.isColombia()) {
            response = sendGet(routerUrl.replace(":8000", ":443"), 3);
        } else {
            response = sendGet(routerUrl, 3);
        }

        String stringResponse = response.body();
        Log.d("UNKWNOWN_PORT", stringResponse);

        if (stringResponse.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;

        } else if (stringResponse.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            // The same CLI firmware probe as in the Spain matcher picks between the CLI and B24
            // constants.
            if (checkIsCliFw()) {
                return RouterManufacturer.AMPLI_MITRASTAR_CLI;
            } else {
                return RouterManufacturer.AMPLI_MITRASTAR_B24;
            }
        } else if (stringResponse.contains("Bienvenido al configurador de tu Base Port")
                || stringResponse.contains("Bienvenido al configurador de tu Amplificador Smart WiFi.")
                || stringResponse.contains("Bienvenido al configurador de tu Repetidor Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (stringResponse.contains("javascript:LoadMain('adv_wifi5g.html')")) { //nuevo JAVASCRIPT valido para BASE PORT ASKEY_V2
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (stringResponse.contains("Bem-vindo ao configurador de seu Base Port")
                || stringResponse.contains("Bem-vindo ao configurador de seu Amplificador Smart WiFi")
                || stringResponse.contains("Bem-vindo ao configurador de seu Repetidor VIVO Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Returns true only for a 200 response whose parsed firmware version neither contains b24 nor
     * equals the parser's NOT FOUND value. Any other status returns false. Every exception,
     * parsing included, is rethrown as LoginExpiredException.
     */
    public boolean checkIsCliFw() throws Exception {
        try {
            // Always plain http on a fixed port, whatever the flavor port or the HTTPS fallback
            // stored in routerUrl.
            String postURL = "http://" + ipMaybePort + ":16667/cpe?action=getInfo";
            Response response = sendGet(postURL);

            if (response.code() == 200) {
                String fwVer = CliParser.mapFirmwareVersion(response.body());
                // contains is case-sensitive. A version with b24 gives false, but one with only
                // uppercase B24 gives true.
                return !fwVer.contains("b24") && !fwVer.equals("NOT FOUND");
            }
            return false;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    /*
     * Métodos que lanzan UnsupportedOperationException
     */

    @Override
    public void login() throws LoginFailedException {
    }

    /**
     * Login and logout do nothing, so detection needs no session, and callers that log in first
     * get no error.
     */
    @Override
    public void logout() {
    }

    /**
     * Always throws; this class offers no DHCP data.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        // El unknown es solo para saber el fabricante. No se puede obtener los dhcps.
        // No tiene sentido "hacer" login en el UnknownRouter, sólo es para guessManufacturer.
        throw new UnsupportedOperationException();
    }

    /**
     * The station, status, channel, blocking, map, firmware, restart, provisioning and model
     * methods below all throw UnsupportedOperationException. Only call them on a real router
     * access, not on this object.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns placeholder data instead of throwing: one BaseWifi with every text field set to the
     * empty string.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi;
        BothBaseWifi both = new BothBaseWifi();

        // La misma configuración vacía se usa para 2.4G y 5G
        baseWifi = new BaseWifi();
        baseWifi.setWifiGuestPassword("");
        baseWifi.setWifiGuestSsid("");
        baseWifi.setWifiPassword("");
        baseWifi.setWifiSsid("");
        baseWifi.setBssid("");

        // Both bands hold the same BaseWifi instance, so editing one band's object also changes
        // the other band's.
        both.setBaseWifi(baseWifi);
        both.setBaseWifi5G(baseWifi);
        return both;
    }

    @Override
    public boolean isInternetOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTvOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getWifiPlusChannel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNormalWifiChannel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean blockDeviceByMac(String mac) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changeWifiChannel(int channel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasWifiPlus() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    /**
     * These members return null or false instead of throwing, so capability checks and the public
     * address lookup can be called on this object without an exception.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public boolean isCliRouter() {
        return false;
    }

    @Override
    public boolean canBlockMac() {
        return false;
    }

    @Override
    public boolean canManageWifiGuest() {
        return false;
    }

    /**
     * Opening and closing an SSH session are no-ops; nothing is connected.
     */
    @Override
    public void openSshSession() throws Exception {

    }

    @Override
    public void closeSshSession() throws Exception {

    }

    /**
     * Every guest, SSID and password setter for both bands throws, so none of them changes any
     * device.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enable, String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String wifiGuestSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiSsid(String wifiSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enable, String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String wifiGuestSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(String wifiSsid) {
        throw new UnsupportedOperationException();
    }


}
