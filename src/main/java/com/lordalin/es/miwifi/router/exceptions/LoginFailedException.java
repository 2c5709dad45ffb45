/*
 * Checked exception built from either a message or a wrapped exception cause.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginFailedException extends Exception {
  public LoginFailedException(final String message) {
    super(message);
  }

  public LoginFailedException(final Exception cause) {
    super(cause);
  }

}
