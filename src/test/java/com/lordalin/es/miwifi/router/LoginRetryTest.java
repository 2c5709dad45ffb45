/*
 * Tests how RouterWebAccessInvocationHandler treats login failures by placing a fake
 * RouterWebAccess behind it. The fake is a dynamic proxy whose login throws a chosen list of
 * exceptions, one per call, and then returns normally. Reflection puts the fake into the handler's
 * private routerWebAccess field, and the handler itself is then exposed as a second
 * RouterWebAccess proxy, so every call passes through the handler's retry logic. The shared logins
 * counter records how often the fake's login ran and must be reset before each new router is
 * built.
 */
package com.lordalin.es.miwifi.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccessInvocationHandler;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The handler's login rule: up to three LoginFailedException are swallowed, the other two pass at once. */
@RunWith(RobolectricTestRunner.class)
public class LoginRetryTest {

    /**
     * Counts the calls to the fake login. The lambda also reads it to pick which failure to throw,
     * so it must be 0 whenever a router is built.
     */
    private int logins;

    /** A router proxy whose login throws the given failures in turn, then succeeds. */
    private RouterWebAccess router(Exception... failures) throws Exception {
        RouterWebAccess target = (RouterWebAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RouterWebAccess.class}, (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        // Post-increment means call n (counting from 1) throws failures[n-1] while
                        // n is at most failures.length. For example, with three failures, calls 1
                        // to 3 throw and call 4 returns null.
                        if (logins++ < failures.length) throw failures[logins - 1];
                        return null;
                    }
                    // Every other method returns an empty ArrayList, which is what
                    // getNetworkDevicesFromMap yields once login has passed.
                    return new ArrayList<>();
                });
        // Whatever the handler holds in routerWebAccess after construction is overwritten just
        // below with the fake.
        RouterWebAccessInvocationHandler handler = new RouterWebAccessInvocationHandler(
                RouterManufacturer.NO_ROUTER, "127.0.0.2", "pw", null, null);
        // The field is looked up by its name as a string, so renaming it in the handler breaks
        // this test at run time, not at compile time.
        Field field = RouterWebAccessInvocationHandler.class.getDeclaredField("routerWebAccess");
        field.setAccessible(true);
        field.set(handler, target);
        return (RouterWebAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RouterWebAccess.class}, handler);
    }

    @Test
    public void threeLoginFailuresAreRetriedAndTheFourthIsRaised() throws Exception {
        LoginFailedException failed = new LoginFailedException("x");
        // Three failures and then a success: the call returns the fake's empty list, and the fake
        // login has run four times.
        assertEquals(Collections.emptyList(), router(failed, failed, failed).getNetworkDevicesFromMap());
        assertEquals(4, logins);

        logins = 0;
        try {
            // With four failures the fourth reaches the caller, inside a RuntimeException whose
            // cause is that very exception object.
            router(failed, failed, failed, failed).getNetworkDevicesFromMap();
            fail();
        } catch (RuntimeException e) {
            assertSame(failed, e.getCause());
        }
    }

    @Test
    public void wrongPasswordAndLockoutAreRaisedAtOnce() throws Exception {
        // Each exception is tried through a method that doesn't declare it and through login
        // itself. The counter is reset before each fresh router.
        for (Exception e : new Exception[]{new LoginFailedPasswordErrorException(), new TooManyFailsException()}) {
            logins = 0;
            try {
                router(e).getNetworkDevicesFromMap();
                fail();
            } catch (UndeclaredThrowableException raised) {
                // getNetworkDevicesFromMap doesn't declare them: the proxy wraps them unchanged
                assertSame(e, raised.getCause());
                // Only one login ran, so neither exception is retried.
                assertEquals(1, logins);
            }
            logins = 0;
            try {
                router(e).login();
                fail();
            } catch (Exception raised) {
                // login declares them: they reach the caller themselves
                assertSame(e, raised);
            }
        }
    }
}
