package com.lordalin.es.miwifi.router.models.types;

/** The optical line's state, from the received power. */
public enum FiberStatus {
    GREAT,
    PROBLEM,
    DISCONNECTED
}
