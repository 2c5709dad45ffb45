/*
 * A checked exception without members or a message, recognised only by its class.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class TooManyFailsException extends Exception {
}
