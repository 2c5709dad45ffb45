/*
 * A checked exception with no members; callers tell it apart by its type alone.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginFailedPasswordErrorException extends Exception {
}
