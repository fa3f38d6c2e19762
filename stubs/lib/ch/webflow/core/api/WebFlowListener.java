package ch.webflow.core.api;

/**
 * Stand-in for the web flow SDK (not served here): told how a flow ended.
 */
public interface WebFlowListener {
    void onResult(WebFlowResult result);
}
