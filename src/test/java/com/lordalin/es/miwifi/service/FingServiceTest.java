package com.lordalin.es.miwifi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import fing.api.ApiClient;
import fing.api.ApiException;
import fing.api.LicenseServiceStandIn;

import java.util.Arrays;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recognition service is licensed and its stand-in refuses every licence: the screens get no device info. */
@RunWith(RobolectricTestRunner.class)
public class FingServiceTest {
    private final LicenseServiceStandIn service;
    /**
     * Read when the test object is built, before the test changes the property, so tearDown can
     * restore it.
     */
    private final String savedUrl = System.getProperty(FingService.URL_PROPERTY);

    public FingServiceTest() throws Exception {
        service = new LicenseServiceStandIn();
    }

    @After
    public void tearDown() {
        service.close();
        if (savedUrl == null) {
            System.clearProperty(FingService.URL_PROPERTY);
        } else {
            System.setProperty(FingService.URL_PROPERTY, savedUrl);
        }
    }

    @Test
    public void refusedLicenceGivesNoDeviceInfo() {
        HttpUrl base = HttpUrl.get(service.url());
        ApiClient client = new ApiClient("1.0", builder -> builder.addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().url(chain.request().url().newBuilder().scheme("http").host(base.host()).port(base.port())
                        .build()).build())));
        // The arguments are all null; the refusal is expected regardless.
        ApiException refusal = assertThrows(ApiException.class, () -> client.verifyLicense(null, null, null, null));
        assertEquals(ApiException.Kind.AUTH_ERROR, refusal.getKind());

        System.setProperty(FingService.URL_PROPERTY, service.url());
        // A refused licence makes the lookup return null rather than throw. The recorded paths
        // then hold two licence checks: one from the client call above and one from this lookup.
        assertNull(FingService.getInstance().getFingInfoForDevice("AA:BB:CC:DD:EE:FF"));
        // the lookup stopped at the licence check: no network of the account was asked for
        assertEquals(Arrays.asList("/1/kitVerifyLicense", "/1/kitVerifyLicense"), service.paths);
    }
}
