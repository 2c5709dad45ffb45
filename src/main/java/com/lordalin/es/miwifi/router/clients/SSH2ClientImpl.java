/*
 * Runs commands over password-authenticated SSH through the trilead library, using one connection
 * held in instance fields. connect must succeed first, because sendCommand throws
 * IllegalAccessException while the connection is null or the connected flag is false, and
 * disconnect clears both. Each sendCommand opens a fresh shell session, writes the command, passes
 * a reader to SSHClientHelper.readUntil to collect the output, then closes the session. When the
 * helper reports a lock or call failure in the response, sendCommand waits and calls itself again,
 * and the tries field counts these retries across the nested calls.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.trilead.ssh2.Connection;
import com.trilead.ssh2.ExtendedServerHostKeyVerifier;
import com.trilead.ssh2.Session;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class SSH2ClientImpl implements SSHClient {

	public final String LOG_TAG = this.getClass().getSimpleName();

	/**
	 * Appended to every command, so each request sends the shell two line feeds.
	 */
	private static final String ENTER_KEY = "\n\n";

	private Connection connection;

	private boolean connected = false;
	/**
	 * Retry count shared by the recursive sendCommand calls; it goes back to zero only on the path
	 * that returns a response.
	 */
	private int tries = 0;

	@Override
	public void connect(String user, String password, String host, int port, int maxTries)
			throws Exception {
		if (connection != null && connected) {
			throw new IllegalAccessException("Sesion SSH ya iniciada.");
		}
		connection = new Connection(host, port);
		try {
			connection.connect(new HostKeyVerifier());
			// Counts password attempts: with maxTries 2 it tries twice, then on the third pass
			// closes the connection and returns without throwing, so isConnected stays false; with
			// maxTries 0 it makes no attempt.
			int modCounter = 0;
			while (!(connection.isAuthenticationComplete())) {
				if (modCounter++ >= maxTries) {
					connection.close();
					connection = null;
					return;
				}
				Log.d(LOG_TAG, "Username: " + user);
				Log.d(LOG_TAG, "Connection tries: " + modCounter);
                if (connection.authenticateWithPassword(user, password)) {
                    connected = true;
                } else {
                    Log.d(LOG_TAG, "Sleeping for 1 second");
                    // A failed attempt waits one second before the next; an interrupt during the
                    // wait reaches the catch below and becomes a ConnectException.
                    Thread.sleep(1000);
                    FirebaseCrashlytics.getInstance().log("SSH2 couldn't login on first attempt");
                }
			}
		} catch (Exception e) {
			// Any failure while connecting or authenticating drops the connection so the next
			// connect starts fresh, and is rethrown as a ConnectException that keeps only the
			// original's text.
			connection.close();
			connection = null;
			Log.e(LOG_TAG, "Problem in SSH connection thread during authentication", e);
			throw new ConnectException(e.toString());
		}
	}

	@Override
	public String sendCommand(String request) throws Exception {
		if (connection == null || !connected) {
			throw new IllegalAccessException("No existe sesion SSH iniciada.");
		}
		Session sess = null;
		try {
			// Opens a new shell session for each command; if opening or starting it fails, the
			// half-open session is closed and the error comes back as a ConnectException.
			sess = connection.openSession();
			sess.startShell();
		} catch (Exception e) {
			if (sess != null) {
				sess.close();
			}
			throw new ConnectException(e.toString());
		}
		OutputStream inputToConsole = sess.getStdin();
		InputStream consoleOutput = sess.getStdout();

		String response;

		try {
			Log.d(LOG_TAG, String.format("Command request: %s", request));
			inputToConsole.write((request + ENTER_KEY).getBytes());
			BufferedReader reader = new BufferedReader(new InputStreamReader(consoleOutput));
			// The helper picks a reading strategy from the hostname and router type and stops at a
			// later shell prompt.
			response = SSHClientHelper.readUntil(connection.getHostname(), reader, request);
			// Allows at most three retries: at tries 0, 1 and 2 a failure response triggers
			// another call, and at 3 the failure text itself is returned. A lock failure waits the
			// seconds parsed from the response (10 if none are found), and a call failure always
			// waits 10.
			if (SSHClientHelper.checkLockFailure(response) && tries < 3) {
				closeSession(sess, inputToConsole);
				int secondsToWait = SSHClientHelper.getSeconds(response);
				Log.w(LOG_TAG, String.format(
						"Lock failure: Waiting: %s seconds...", secondsToWait));
				uncheckedSleep(secondsToWait * 1000);
				tries++;
				return sendCommand(request);
			} else if (SSHClientHelper.checkCallFailed(response) && tries < 3) {
				closeSession(sess, inputToConsole);
				int secondsToWait = 10;
				Log.w(LOG_TAG, String.format(
						"Call Failed: Waiting: %s seconds...", secondsToWait));
				uncheckedSleep(secondsToWait * 1000);
				tries++;
				return sendCommand(request);
			}
			// Whether the command succeeded or retries ran out, the counter is reset for the next
			// command.
			tries = 0;
			return response;
		} finally {
			// Runs on every path, including after a retry branch has already closed this same
			// session.
			closeSession(sess, inputToConsole);
		}
	}

	/**
	 * Sends exit up to five times to end the shell, stopping at the first write error, then closes
	 * the session regardless and ignores any error from close.
	 */
	private void closeSession(Session session, OutputStream inputToConsole) {
		try {
			for (int i = 0; i < 5; i++) {
				try {
					Log.d(LOG_TAG, "exit");
					inputToConsole.write("exit\n\n".getBytes());
				} catch (Exception e) {
					break;
				}
			}
		} finally {
			try {
				session.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public boolean isConnected() {
		return connection != null && connected;
	}

	@Override
	public void disconnect() {
		// The flag is cleared even when no connection exists, so isConnected is false afterwards
		// either way.
		connected = false;
		if (connection != null) {
			connection.close();
			Log.d(LOG_TAG, "Connection closed");
			connection = null;
		}
	}

	private void uncheckedSleep(long milis) {
		try {
			Thread.sleep(milis);
		} catch (Exception e) {
		}
	}

	@Override
	public String executeCommand(String commandLine) throws Exception {
		return "";
	}

	public static class HostKeyVerifier extends ExtendedServerHostKeyVerifier {

		@Override
		public List<String> getKnownKeyAlgorithmsForHost(String hostname, int port) {
			return new ArrayList<>();
		}

		@Override
		public void addServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
		}

		@Override
		public void removeServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
		}

		@Override
		public boolean verifyServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
			return true;
		}
	}
}
