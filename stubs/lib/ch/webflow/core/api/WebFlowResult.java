package ch.webflow.core.api;

/**
 * Stand-in for the web flow SDK (not served here): how a flow ended.
 */
public enum WebFlowResult {
    SUCCESS,
    ERROR,
    CANCEL
}
