/*
 * Runs shell commands on a remote host over SSH using JSch, in two ways. connect opens a
 * password-authenticated session and prepares a shell channel joined to two pipe pairs;
 * sendCommand writes a command into that shell, reads the reply through SSHClientHelper and
 * retries when the reply signals a lock or a failed call, keeping the count in the tries field.
 * executeCommand instead opens a one-off exec channel and returns its numbered output lines.
 * disconnect ends the session and then closes the shell channel.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ConnectException;

public class JSCHClientImpl implements SSHClient {
    public final String LOG_TAG = this.getClass().getSimpleName();
    private static final String ENTER_KEY = "\n\n";
    private Session session;
    private Channel channel;
    private PipedInputStream in;
    private PipedOutputStream out;
    private PipedOutputStream pin;
    private PipedInputStream pout;
    private int tries = 0;

    @Override
    public void connect(String username, String password, String host, int port, int tryLimit) throws Exception, IllegalAccessException {
        // A second session is refused while one is connected; a session that exists but has
        // dropped is replaced.
        if (session != null && session.isConnected()) {
            throw new IllegalAccessException("Sesion SSH ya iniciada.");
        }
        JSch jSch = new JSch();
        session = jSch.getSession(username, host, port);
        session.setPassword(password);
        // Host key checking is turned off, so an unknown host key does not stop the connection.
        session.setConfig("StrictHostKeyChecking", "no");

        try {
            Log.d(LOG_TAG, "Username: " + username);
            // Waits up to 25000 ms; the shell channel is then opened but not connected, which
            // sendCommand does on first use.
            session.connect(25000);

            openShellChannel();
        } catch (JSchException ex) {
            Log.e(LOG_TAG, "Problem in SSH connection thread during authentication", ex);
            throw new ConnectException(ex.toString());
        }
    }

    @Override
    public String sendCommand(String command) throws Exception {
        // A session that exists but has dropped is reconnected first; after disconnect the session
        // is null, so this is skipped and the next check throws.
        if (session != null && !session.isConnected()) {
            try {
                session.connect(25000);
            } catch (JSchException e) {
                throw new ConnectException(e.toString());
            }
        }

        if (session == null || !session.isConnected()) {
            throw new IllegalAccessException("No existe sesion SSH iniciada.");
        }

        // The shell reads from in, which receives what is written to pin, and writes to out, which
        // the method reads back through pout.
        channel.setInputStream(in);
        channel.setOutputStream(out);

        try {
            if (!channel.isConnected()) {
                channel.connect(25000);
            }
        } catch (JSchException e) {
            throw new ConnectException(e.toString());
        }

        Log.d(LOG_TAG, String.format("Command request: %s", command));
        // The command is followed by two newlines so the shell runs it.
        pin.write((command + ENTER_KEY).getBytes());

        BufferedReader reader = new BufferedReader(new InputStreamReader(pout));
        String response = SSHClientHelper.readUntil(session.getHost(), reader, command);

        // Retry up to three times when the router reports a lock or a failed call
        if (SSHClientHelper.checkLockFailure(response) && tries < 3) {
            // Each retry discards the current shell channel and opens a new unconnected one with
            // fresh pipes, which the recursive call then connects.
            closeChannel(channel, pin);
            openShellChannel();
            int numberSeconds = SSHClientHelper.getSeconds(response);
            Log.w(LOG_TAG, String.format("Lock failure: Waiting: %s seconds...", numberSeconds));
            uncheckedSleep(numberSeconds * 1000);
            // tries is a field, so the count spans the recursive calls: after three retries, four
            // attempts in all, the last reply is returned as is and tries goes back to 0. A call
            // failure waits a fixed 10 seconds, i.e. 10000 ms.
            tries++;
            return sendCommand(command);
        } else if (SSHClientHelper.checkCallFailed(response) && tries < 3) {
            closeChannel(channel, pin);
            openShellChannel();
            int numberSeconds = 10;
            Log.w(LOG_TAG, String.format("Call Failed: Waiting: %s seconds...", numberSeconds));
            uncheckedSleep(numberSeconds * 1000);
            tries++;
            return sendCommand(command);
        } else {
            tries = 0;
        }
        return response;
    }

    private void openShellChannel() throws Exception {
        // The channel is only opened here; connecting it is left to sendCommand.
        channel = session.openChannel("shell");
        in = new PipedInputStream();
        out = new PipedOutputStream();
        pin = new PipedOutputStream(in);
        pout = new PipedInputStream(out);
    }

    /**
     * Sends exit to the shell through its pipe, then disconnects the channel; both steps swallow
     * exceptions, so a null or already closed channel or pipe does not throw.
     */
    private void closeChannel(Channel channel, PipedOutputStream pin){
        try {
            Log.d(LOG_TAG, "exit");
            pin.write(("exit" + ENTER_KEY).getBytes());
        } catch (Exception ignored) {
        } finally {
            try {
                channel.disconnect();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses a separate exec channel for each call, independent of the shell channel, and numbers
     * output lines from 1: two lines "a" and "b" give "1 : a\n2 : b\n", and no output gives an
     * empty string. A read error is logged and rethrown, and the exec channel is disconnected in
     * finally either way.
     */
    @Override
    public String executeCommand(String command) throws Exception {
        String result = "";

        if (session == null || !session.isConnected()) {
            throw new IllegalAccessException("No existe sesion SSH iniciada.");
        }

        ChannelExec exec = (ChannelExec) session.openChannel("exec");
        InputStream in = exec.getInputStream();
        exec.setCommand(command);
        exec.connect(25000);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            int index = 0;
            StringBuilder strBuilder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                index++;
                strBuilder.append(index).append(" : ").append(line).append("\n");
                System.out.println(index + " : " + line);
            }
            result = strBuilder.toString();

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error: " + e);
            throw e;

        } finally {
            exec.disconnect();
            Log.d(LOG_TAG, "Done!");
        }

        return result;
    }

    @Override
    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    @Override
    public void disconnect() {
        if (session != null) {
            // The session is cleared before the channel is closed, so isConnected already reports
            // false.
            session.disconnect();
            session = null;
            closeChannel(channel, pin);
        }
    }

    /**
     * Sleeps without throwing; an interrupt ends the wait early and is dropped.
     */
    private void uncheckedSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {
        }
    }
}
