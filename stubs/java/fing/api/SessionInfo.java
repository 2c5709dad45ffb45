// Stand-in for the network-recognition cloud SDK's SessionInfo (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: one network stored in the service.
package fing.api;

public class SessionInfo {
    private final String sessionId;
    private final long sequence;
    private final String fileBase;

    public SessionInfo(String sessionId, long sequence, String fileBase) {
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.fileBase = fileBase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSequence() {
        return sequence;
    }

    public String getFileBase() {
        return fileBase;
    }
}
