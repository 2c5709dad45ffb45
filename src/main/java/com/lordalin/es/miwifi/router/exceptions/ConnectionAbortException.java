/*
 * Checked exception that only wraps a cause, with no message of its own.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class ConnectionAbortException extends Exception {

  public ConnectionAbortException(Throwable cause) {
    super(cause);
  }

}
