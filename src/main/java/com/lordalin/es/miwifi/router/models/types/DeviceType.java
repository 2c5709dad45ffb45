package com.lordalin.es.miwifi.router.models.types;

/**
 * The type a user gives a device. The screens read the declaration order: the icons of the
 * OTHER types go by ordinal (12 speaker, 14 printer, 15 phone, 17, 18 and 20 to 26 domotic), and
 * the type picker offers all but the last constant in Chile and all but the last three elsewhere.
 */
public enum DeviceType {
    LAPTOP(GenericDeviceType.COMPUTER),
    DESKTOP(GenericDeviceType.COMPUTER),
    NAS(GenericDeviceType.COMPUTER),
    SMARTPHONE(GenericDeviceType.PHONE),
    TABLET(GenericDeviceType.PHONE),
    SMARTWATCH(GenericDeviceType.PHONE),
    CONSOLE(GenericDeviceType.VIDEOGAMES),
    GAMING_DEVICE(GenericDeviceType.VIDEOGAMES),
    SMART_TV(GenericDeviceType.TV),
    APPLE_TV(GenericDeviceType.TV),
    CHROMECAST(GenericDeviceType.TV),
    DECODER(GenericDeviceType.TV),
    SPEAKER(GenericDeviceType.OTHER),
    CAMERA(GenericDeviceType.OTHER),
    PRINTER(GenericDeviceType.OTHER),
    PHONE(GenericDeviceType.OTHER),
    HEADSET(GenericDeviceType.OTHER),
    LIGHTS(GenericDeviceType.DOMOTIC),
    REFRIGERATOR(GenericDeviceType.DOMOTIC),
    OTHER(GenericDeviceType.OTHER),
    WASHING_MACHINE(GenericDeviceType.DOMOTIC),
    ALARM(GenericDeviceType.DOMOTIC),
    THERMOSTAT(GenericDeviceType.DOMOTIC),
    SECURITY_CAMERA(GenericDeviceType.DOMOTIC),
    BLIND(GenericDeviceType.DOMOTIC),
    SMART_LOCK(GenericDeviceType.DOMOTIC),
    ROBOT_VACUUM(GenericDeviceType.DOMOTIC),
    SMART_PLUG(GenericDeviceType.DOMOTIC),
    VIRTUAL_ASSISTANT(GenericDeviceType.DOMOTIC),
    UNKNOWN(GenericDeviceType.OTHER);

    private final GenericDeviceType genericDeviceType;

    DeviceType(GenericDeviceType genericDeviceType) {
        this.genericDeviceType = genericDeviceType;
    }

    public GenericDeviceType getGenericDeviceType() {
        return genericDeviceType;
    }

    /** The categories of the network map. */
    public enum GenericDeviceType {
        COMPUTER, PHONE, TV, VIDEOGAMES, DOMOTIC, OTHER
    }
}
