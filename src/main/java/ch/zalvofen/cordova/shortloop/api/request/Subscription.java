/*
 * Reads the integer "subscriptionId" from a request. A missing or non-numeric value raises
 * InvalidArgumentsException instead of a JSONException.
 */
package ch.zalvofen.cordova.shortloop.api.request;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscription data object.
 */
public class Subscription {

    private int subscriptionId;

    public Subscription(JSONObject data) throws InvalidArgumentsException {
        try {
            subscriptionId = data.getInt("subscriptionId");
        } catch (JSONException e) {
            throw new InvalidArgumentsException(e);
        }
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }
}
