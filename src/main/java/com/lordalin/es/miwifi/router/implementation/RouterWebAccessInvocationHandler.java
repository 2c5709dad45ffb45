/*
 * Picks one concrete router-access implementation from the manufacturer type and the app's
 * regional flavor, then acts as the handler behind a java.lang.reflect.Proxy so that every call on
 * the proxy is forwarded to that implementation with login handled automatically. For several
 * firmware families the constructor first builds a web-access object to probe whether the device
 * runs CLI firmware; when it does, that object reads the second 5 GHz BSSID, which the CLI-access
 * object is then built with. For each call, invoke decides whether to log in first by reading the
 * NoLoginRequired, Ssh and LoginRequired annotations on the interface method, on the
 * implementation's method and on the implementation class. The logged flag is the only session
 * state kept between calls: a login sets it, a failed call clears it, and a LoginExpiredException
 * leads to one re-login and one retry.
 */
package com.lordalin.es.miwifi.router.implementation;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.ports.askey.cli.AskeyBasePortV2SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli.MitraStarBasePortV1SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli.MitraStarBasePortV2SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebAccess;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24.MitraStarB24PortWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetArgentinaBrasilCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetArgentinaBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilN23WebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.hfc.AskeyHfcNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.hfc.AskeyHfcWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl.AskeyVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.NoRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc.HitronHfcWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.HguMitraStarFakeVdslCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.HguMitrastarFakeVdsl;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.MitrastarHguBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewColombiaV2WebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.brasil.MitraStarVdslHguHpnaBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia.MitraStarVdslHguColombiaCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia.MitraStarVdslHguColombiaWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitraStarVdslHguEconetCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitraStarVdslHguEconetWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitrastarVdslHguEconetPeruWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RouterWebAccessInvocationHandler implements InvocationHandler {

    private static final String LOG_TAG = "RouterHandler";
    /**
     * The single target that every proxied call is forwarded to. A constructor sets it once, and
     * it stays null when the constructor's switch does not list the given manufacturer value.
     */
    private RouterWebAccess routerWebAccess = null;
    /**
     * Whether a login is believed to be active. It decides whether invoke runs its login retry
     * loop before a call, and it is reset to false whenever a forwarded call throws.
     */
    private boolean logged = false;

    /**
     * Builds the target for whole-router types. The flavor checks inside the switch choose a
     * country-specific subclass for the same manufacturer value.
     */
    public RouterWebAccessInvocationHandler(RouterManufacturer routerManufacturer,
                                            String ipBase,
                                            String password,
                                            RouterIntegration integration)
            throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {

        // The password is trimmed before any implementation sees it, so surrounding whitespace
        // does not reach the router. A null password throws NullPointerException here.
        password = password.trim();

        switch (routerManufacturer) {

            case VDSL_MITRASTAR:
                routerWebAccess = new MitraStarVdslWebAccess(ipBase, password, integration);
                break;

            case VDSL_ASKEY:
                routerWebAccess = new AskeyVdslWebAccess(ipBase, password, integration);
                break;

            case HGU_MITRASTAR:
                // Brazil keeps the Brazilian web-access object as the target whether or not the
                // CLI-firmware probe succeeds.
                if(Flavor.isBrasil()){
                    MitrastarHguBrasilWebAccess mitrastarHgu = new MitrastarHguBrasilWebAccess(ipBase, password, integration);
                    if(mitrastarHgu.checkIsCliFw()) {
                        mitrastarHgu.getSecond5gBssid();
                        routerWebAccess = mitrastarHgu;
                    }else{
                        routerWebAccess = mitrastarHgu;
                    }
                }else if (Flavor.isColombia()){
                    MitraStarVdslHguColombiaWebAccess mitraStarHgu = new MitraStarVdslHguColombiaWebAccess(ipBase, password, integration);
                    // The probe pattern repeated below works like this: the web-access object asks
                    // the device whether it runs CLI firmware. If it does, the object reads the
                    // second 5 GHz BSSID, and a CLI-access object built with the same address,
                    // password and that BSSID becomes the target. Otherwise the probing object
                    // itself is kept.
                    if(mitraStarHgu.checkIsCliFw()) {
                        String bssid5Ghz = mitraStarHgu.getSecond5gBssid();
                        routerWebAccess = new MitraStarVdslHguColombiaCliAccess(ipBase, password, bssid5Ghz, integration);
                    }else{
                        routerWebAccess = mitraStarHgu;
                    }
                }else {
                    MitraStarHguWebAccess mitraStarHgu = new MitraStarHguWebAccess(ipBase, password, integration);
                    if (mitraStarHgu.checkIsCliFw()) {
                        String bssid5Ghz = mitraStarHgu.getSecond5gBssid();
                        routerWebAccess = new MitraStarHguCliAccess(ipBase, password, bssid5Ghz, integration);
                    } else {
                        routerWebAccess = mitraStarHgu;
                    }
                }
                break;

            case HGU_ASKEY:
                if(Flavor.isBrasil()){
                    AskeyHguBrasilWebAccess askeyHgu = new AskeyHguBrasilWebAccess(ipBase, password, integration);
                    if(askeyHgu.checkIsCliFw()){
                        String bssid5Ghz = askeyHgu.getSecond5gBssid();
                        routerWebAccess = new AskeyHguBrasilCliAccess(ipBase, password, bssid5Ghz, integration);
                    }else{
                        routerWebAccess = askeyHgu;
                    }
                }else {
                    AskeyHguWebAccess askeyHgu = new AskeyHguWebAccess(ipBase, password, integration);
                    if (askeyHgu.checkIsCliFw()) {
                        String bssid5Ghz = askeyHgu.getSecond5gBssid();
                        routerWebAccess = new AskeyHguCliAccess(ipBase, password, bssid5Ghz, integration);
                    } else {
                        routerWebAccess = askeyHgu;
                    }
                }
                break;

            case HGU_ASKEY_N23:
                routerWebAccess = new AskeyHguBrasilN23WebAccess(ipBase, password, integration);
                break;

            case NO_ROUTER:
                routerWebAccess = new NoRouterWebAccess(integration);
                break;

            case HGU_ASKEY_ECONET:
                // Argentina and Brazil share one Econet variant; every other flavor uses the
                // generic Askey Econet classes.
                if(Flavor.isArgentina()|| Flavor.isBrasil()){
                    AskeyHguEconetArgentinaBrasilWebAccess ecoTmp = new AskeyHguEconetArgentinaBrasilWebAccess(ipBase, password, integration);
                    if (ecoTmp.checkIsCliFw()){
                        String bssid5Ghz = ecoTmp.getSecond5gBssid();
                        routerWebAccess = new AskeyHguEconetArgentinaBrasilCliAccess(ipBase, password, bssid5Ghz, integration);
                    }else {
                        routerWebAccess = ecoTmp;
                    }
                }
                else {
                    AskeyHguEconetWebAccess ecoTmp = new AskeyHguEconetWebAccess(ipBase, password, integration);
                    if (ecoTmp.checkIsCliFw()) {
                        String bssid5Ghz = ecoTmp.getSecond5gBssid();
                        routerWebAccess = new AskeyHguEconetCliAccess(ipBase, password, bssid5Ghz, integration);
                    } else {
                        routerWebAccess = ecoTmp;
                    }
                }
                break;

            case MITRASTAR_HPNA:
                routerWebAccess = new MitraStarVdslHguHpnaBrasilWebAccess(ipBase, password, integration);
                break;

            case HFC_ASKEY:
                routerWebAccess = new AskeyHfcWebAccess(ipBase, password, integration);
                break;
            case HFC_ASKEY_NEW:
            case HFC_ASKEY_NEW_PLUS:
                // Both new Askey HFC types use the same class, built with a fixed port of 443 and
                // a true flag.
                routerWebAccess = new AskeyHfcNewWebAccess(ipBase, password, 443, true, integration);
                break;

            // Both Hitron HFC types map to the same implementation.
            case HFC_HITRON:
            case HFC_HITRON_V22:
                routerWebAccess = new HitronHfcWebAccess(ipBase, password, integration);
                break;

            case VDSL_MITRASTAR_CO_V2:
                routerWebAccess = new MitraStarVdslNewColombiaV2WebAccess(ipBase, password, integration);
                break;

            case VDSL_MITRASTAR_NEW:
            case VDSL_MITRASTAR_NEW_PLUS:
            case VDSL_MITRASTAR_E1C:
                // For these three VDSL types only the Colombia flavor probes for CLI firmware.
                // Every other flavor always gets the web-access class.
                if (Flavor.isColombia()){
                    MitraStarVdslNewWebAccess mitraStarVdslNewWA =
                            new MitraStarVdslNewWebAccess(ipBase, password, integration);
                    if(mitraStarVdslNewWA.checkIsCliFw()){
                        String bssid = mitraStarVdslNewWA.getSecond5gBssid();
                        routerWebAccess = new MitraStarVdslNewCliAccess(ipBase, password, bssid, integration);
                    }else{
                        routerWebAccess = mitraStarVdslNewWA;
                    }
                } else {
                    routerWebAccess = new MitraStarVdslNewWebAccess(ipBase, password, integration);
                }
                break;
            case HGU_MITRA_ECONET:
                // The Brazil flavor reuses the HPNA class that MITRASTAR_HPNA also maps to, and
                // Peru has its own class. Only Chile and Argentina probe for CLI firmware, and any
                // other flavor gets the plain Econet web access.
                if(Flavor.isBrasil()) {
                    routerWebAccess = new MitraStarVdslHguHpnaBrasilWebAccess(ipBase, password, integration);
                }else if (Flavor.isPeru()) {
                    routerWebAccess = new MitrastarVdslHguEconetPeruWebAccess(ipBase, password, integration);
                }else if (Flavor.isChile() || Flavor.isArgentina()) {
                    MitraStarVdslHguEconetWebAccess ecoTmp = new MitraStarVdslHguEconetWebAccess(ipBase, password, integration);
                    if (ecoTmp.checkIsCliFw()){
                        String bssid5Ghz = ecoTmp.getSecond5gBssid();
                        routerWebAccess = new MitraStarVdslHguEconetCliAccess(ipBase, password, bssid5Ghz, integration);
                    }else {
                        routerWebAccess = ecoTmp;
                    }
                }else{
                    routerWebAccess = new MitraStarVdslHguEconetWebAccess(ipBase, password, integration);
                }
                break;
            case HGU_MITRA_FAKE_VDSL:
                // This type has no flavor check: every flavor probes the same way and either keeps
                // this object or switches to the CLI variant.
                HguMitrastarFakeVdsl fakeTmp = new HguMitrastarFakeVdsl(ipBase, password, integration);
                if (fakeTmp.checkIsCliFw()){
                    String bssid5Ghz = fakeTmp.getSecond5gBssid();
                    routerWebAccess = new HguMitraStarFakeVdslCliAccess(ipBase, password, bssid5Ghz, integration);
                }else {
                    routerWebAccess = fakeTmp;
                }
                break;
        }
    }

    /**
     * Builds the target for types that are reached through a BasePort, with the port handed on to
     * the implementation. Manufacturer values outside these five leave routerWebAccess null.
     * Unlike the other constructor, this one declares no checked login exceptions.
     */
    public RouterWebAccessInvocationHandler(RouterManufacturer routerManufacturer,
                                            String ipBase,
                                            String password,
                                            BasePort port,
                                            RouterIntegration integration) {
        password = password.trim();

        switch (routerManufacturer) {
            case AMPLI_MITRASTAR_V2:
                routerWebAccess = new MitraStarBasePortV2SshCli(ipBase, password, port, integration);
                break;
            case AMPLI_ASKEY_V2:
                routerWebAccess = new AskeyBasePortV2SshCli(ipBase, password, port, integration);
                break;
            case AMPLI_MITRASTAR:
                routerWebAccess = new MitraStarPortWebAccess(ipBase, password, port, integration);
                break;
            case AMPLI_MITRASTAR_B24:
                routerWebAccess = new MitraStarB24PortWebAccess(ipBase, password, port, integration);
                break;
            case AMPLI_MITRASTAR_CLI:
                routerWebAccess = new MitraStarBasePortV1SshCli(ipBase, password, port, integration);
                break;
        }
    }

    /**
     * Returns the wrapped implementation itself, so calls made on it directly skip the login
     * handling in invoke.
     */
    public RouterWebAccess getRouterClass() {
        return routerWebAccess;
    }

    /**
     * Returns the LOG_TAG field of whichever abstract base class the target extends. The result is
     * "" when the target is null, extends neither base class, or the lookup throws.
     */
    public String getRouterClassName() {
        try {
            if (routerWebAccess != null) {
                if (routerWebAccess instanceof AbstractRouterWebAccess) {
                    return ((AbstractRouterWebAccess) routerWebAccess).LOG_TAG;
                } else if (routerWebAccess instanceof AbstractRouterCliAccess) {
                    return ((AbstractRouterCliAccess) routerWebAccess).LOG_TAG;
                }
            }
        } catch (Exception e) {
            //do nothing
        }
        return "";
    }

    /**
     * Every call made on the proxy arrives here. The path is chosen in this order: a call named
     * login, then calls that need no login, then SSH implementation classes, and finally the
     * login-managed path. Only the last two paths reach the timing log at the end.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        long start = 0L, end = 0L;
        start = System.currentTimeMillis();
        Object ret = null;

        // The method name and each non-null argument are logged through toString, so any argument
        // value, the password included when passed, goes to the debug log.
        Log.d("RouterHandler - METHOD", method.getName());
        if (args != null) {
            for (Object o : args) {
                if (o != null) {
                    Log.d("RouterHandler - PARAM: ", o.toString());
                }
            }
        }

        // Calls named login go straight through and mark the session as logged in. A failure here
        // is unwrapped, as below, so callers see the login exception itself; logged stays unchanged.
        if (method.getName().equals("login")) {
            Log.d(LOG_TAG,"Login");
            try {
                ret = method.invoke(routerWebAccess, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            logged = true;
            return ret;
        } else if ((method.isAnnotationPresent(NoLoginRequired.class)
                || routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(Ssh.class)
                || routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(NoLoginRequired.class))) {
            // This branch is taken when the interface method carries NoLoginRequired, or when the
            // implementation's own method carries Ssh or NoLoginRequired. getMethod looks up the
            // public method with the same name and parameter types on the concrete class, so
            // annotations placed only on the implementation count. If no such public method exists
            // there, it throws NoSuchMethodException. The result is returned at once, without the
            // timing log.
            Log.d("RouterHandler - SSH ", "Do not login");
            return method.invoke(routerWebAccess, args);
        } else if (routerWebAccess.getClass().isAnnotationPresent(Ssh.class)
                || routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(Ssh.class)) {
            // Only a class-level Ssh annotation reaches this branch, because a method-level Ssh on
            // the implementation already took the branch above. The call runs without any login.
            Log.d("RouterHandler - SSH", "Do not login");
            ret = method.invoke(routerWebAccess, args);
            Log.d("RouterHandler - RETURN", ret != null ? ret.toString() : "null");
        } else {
            int i = 0;

            // These two port classes call login before every call, whatever the logged flag says.
            // The code below may then log in again.
            if (routerWebAccess instanceof MitraStarPortWebAccess || routerWebAccess instanceof MitraStarB24PortWebAccess) {
                routerWebAccess.login();
            }

            // When LoginRequired is present, exactly one attempt is made through tryLogin(1), even
            // if logged is already true. A LoginFailedException from that attempt is swallowed and
            // the call goes ahead anyway.
            if (method.isAnnotationPresent(LoginRequired.class)
                    || routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(LoginRequired.class)) {
                tryLogin(1);
            } else {
                // Without LoginRequired, the loop keeps trying until a login succeeds. With logged
                // already true it does nothing. Traced for a router that keeps rejecting: attempts
                // i=1, 2 and 3 swallow LoginFailedException, and attempt i=4 throws it wrapped in
                // a RuntimeException, so there are at most four tries. Password-error and
                // too-many-fails exceptions stop the loop on the first try.
                while (!logged) {
                    i++;
                    tryLogin(i);
                }
            }

            // Method.invoke wraps anything the target throws in InvocationTargetException. That is
            // why the real cause is read through getTargetException below.
            try {
                ret = method.invoke(routerWebAccess, args);
                Log.d("RouterHandler - RESULT", ret != null ? ret.toString() : "NULL");
            } catch (InvocationTargetException e) {
                Log.e(LOG_TAG, " - Exception: " + e.toString());
                // Any failure clears the flag, so the next login-managed call that has no
                // LoginRequired annotation runs the login loop again.
                logged = false;
                // An expired session gets exactly one fresh login and one retry of the same call
                // with the same arguments. If the login itself fails, its exception propagates.
                if (e.getTargetException() instanceof LoginExpiredException) {
                    Log.w("LoginExpired", "Login again");
                    routerWebAccess.login();
                    logged = true;
                    ret = method.invoke(routerWebAccess, args);
                    Log.d("RouterHandler - RESULT", ret != null ? ret.toString() : "NULL");
                } else {
                    // Any other cause is rethrown unwrapped, so callers of the proxy see the
                    // implementation's own exception type.
                    throw e.getTargetException();
                }
            }
        }
        end = System.currentTimeMillis();
        // The elapsed wall-clock time in milliseconds covers the annotation checks, any login
        // attempts and the forwarded call.
        Log.d("Performance", "Time: " + (end - start));
        return ret;
    }

    /**
     * This method makes one login attempt and sets logged only when login returns normally. The
     * argument is the attempt number the caller has reached: it decides whether a failure is
     * tolerated or ends the retries. Exceptions other than LoginFailedException pass straight
     * through to the caller.
     */
    private void tryLogin(int i)
            throws LoginFailedPasswordErrorException, TooManyFailsException {
        try {
            routerWebAccess.login();
            logged = true;
        } catch (LoginFailedException e) {
            // Failures on attempts 1 to 3 are ignored, leaving logged false so that the caller's
            // loop tries again. From attempt 4 on, the failure is wrapped in an unchecked
            // exception, which ends the loop in invoke.
            if (i > 3) {
                throw new RuntimeException(e);
            }
        }
    }
}
