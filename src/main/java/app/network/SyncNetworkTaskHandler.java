package app.network;

/**
 * The SyncNetworkTaskHandler is class used for handling network request with the RECEIVE_MESSAGE call type.
 *
 */
public class SyncNetworkTaskHandler extends NetworkTaskHandler
{
    /**
     * Adds nothing to NetworkTaskHandler; used for the RECEIVE_MESSAGE branch.
     */
    public SyncNetworkTaskHandler(RequestData... requests)
    {
        super(requests);
    }
}
