package app.network;

/**
 * The TokenNetworkTaskHandler is class used for handling network request with the GET_TOKEN call type.
 *
 */
public class TokenNetworkTaskHandler extends NetworkTaskHandler
{
    /**
     * Adds nothing to NetworkTaskHandler; used for the GET_TOKEN branch.
     */
    public TokenNetworkTaskHandler(RequestData... requests)
    {
        super(requests);
    }
}
