package com.lordalin.es.miwifi;

/**
 * The build flavour: the operator's country. It picks the router ports, login users and parser
 * branches. The build sets it through the system property {@code miwifi.flavor} (CHILE when unset).
 */
public enum Flavor {
    SPAIN, BRASIL, PERU, COLOMBIA, CHILE, ARGENTINA;

    public static final String PROPERTY = "miwifi.flavor";

    public static Flavor currentFlavor() {
        return valueOf(System.getProperty(PROPERTY, CHILE.name()));
    }

    public static boolean isSpain() {
        return currentFlavor() == SPAIN;
    }

    public static boolean isBrasil() {
        return currentFlavor() == BRASIL;
    }

    public static boolean isPeru() {
        return currentFlavor() == PERU;
    }

    public static boolean isColombia() {
        return currentFlavor() == COLOMBIA;
    }

    public static boolean isChile() {
        return currentFlavor() == CHILE;
    }

    public static boolean isArgentina() {
        return currentFlavor() == ARGENTINA;
    }
}
