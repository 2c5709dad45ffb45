package com.lordalin.es.miwifi.router.clients;

/** SSH to a router or base port CLI: {@link JSCHClientImpl} (JSch) and {@link SSH2ClientImpl} (Trilead SSH2). */
public interface SSHClient {
    void connect(String user, String password, String host, int port, int tries) throws Exception;

    /** Sends a command to the interactive shell and returns its reply. */
    String sendCommand(String command) throws Exception;

    /** Runs a command on its own channel and returns its output. */
    String executeCommand(String command) throws Exception;

    boolean isConnected();

    void disconnect();
}
