// Stand-in for the network-recognition cloud SDK's NetworkList (outside code no registry serves),
// written from its callers (fing/api/ApiClient.java, service/FingService.kt): the networks of the account.
package fing.api;

import java.util.List;

public class NetworkList {
    private final List<SessionInfo> sessions;

    public NetworkList(List<SessionInfo> sessions) {
        this.sessions = sessions;
    }

    public List<SessionInfo> getSessions() {
        return sessions;
    }
}
