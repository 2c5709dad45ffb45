package com.lordalin.es.miwifi.router.models.types;

/** The router (or base port) model family; it picks the class that talks to the device. */
public enum RouterManufacturer {
    VDSL_MITRASTAR,
    VDSL_ASKEY,
    HGU_MITRASTAR,
    HGU_ASKEY,
    HGU_ASKEY_N23,
    NO_ROUTER,
    HGU_ASKEY_ECONET,
    MITRASTAR_HPNA,
    HFC_ASKEY,
    HFC_ASKEY_NEW,
    HFC_ASKEY_NEW_PLUS,
    HFC_HITRON,
    HFC_HITRON_V22,
    VDSL_MITRASTAR_CO_V2,
    VDSL_MITRASTAR_NEW,
    VDSL_MITRASTAR_NEW_PLUS,
    VDSL_MITRASTAR_E1C,
    HGU_MITRA_ECONET,
    HGU_MITRA_FAKE_VDSL,
    AMPLI_MITRASTAR_V2,
    AMPLI_ASKEY_V2,
    AMPLI_MITRASTAR,
    AMPLI_MITRASTAR_B24,
    AMPLI_MITRASTAR_CLI
}
