/*
 * Checked exception built from either a cause or a message string.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginExpiredException extends Exception {

  public LoginExpiredException(Throwable cause) {
    super(cause);
  }

  public LoginExpiredException(String string) {
    super(string);
  }

}
