/*
 * Checked exception that wraps either a throwable cause or a plain message.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class RouterException extends Exception{

  public RouterException(Throwable e) {
    super(e);
  }

  public RouterException(String message) {
    super(message);
  }
}
