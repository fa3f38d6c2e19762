/*
 * Mutable settings object of one payment: public setters store the app's choices, package-private
 * getters hand them to the SDK, and the remaining getters return fixed values, null for objects
 * and false for flags. The properties map is created once per Options and returned itself, never
 * replaced.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The merchant's settings of a payment. The app sets the alias request, the settlement and its
 * callback scheme; a Google Pay or Samsung Pay payment needs the merchant's settings for it. The
 * other settings keep their defaults, as nothing in the tree sets them.
 */
public final class Options {
    /**
     * Final and created here, so every getProperties call returns the same map and writes through
     * it stay.
     */
    private final Map<String, String> properties = new HashMap<String, String>();
    private boolean registrationEnabled;
    private boolean autoSettlement;
    private String appCallbackScheme;
    /**
     * Written through setServerFlag; no getter here reads it back.
     */
    private boolean serverFlag;
    private GooglePayConfig googlePayConfig;
    private CustomerInfo samsungPayConfig;

    /** Asks the server for an alias of the card, and keeps the paid card as the result. */
    public void setRegistrationEnabled(boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    /** Settles the payment together with its authorization; no line of the tree reads it. */
    public void setAutoSettlement(boolean autoSettlement) {
        this.autoSettlement = autoSettlement;
    }

    /** The scheme under which payment apps return to the app. */
    public void setAppCallbackScheme(String appCallbackScheme) {
        this.appCallbackScheme = appCallbackScheme;
    }

    /** The merchant's Google Pay settings, which a Google Pay payment needs. */
    public void setGooglePayConfig(GooglePayConfig googlePayConfig) {
        this.googlePayConfig = googlePayConfig;
    }

    /** The merchant's Samsung Pay settings, which a Samsung Pay payment needs. */
    public void setSamsungPayConfig(CustomerInfo samsungPayConfig) {
        this.samsungPayConfig = samsungPayConfig;
    }

    boolean isRegistrationEnabled() {
        // False unless the app enabled registration.
        return registrationEnabled;
    }

    String getAppCallbackScheme() {
        // Null until the app sets a scheme.
        return appCallbackScheme;
    }

    /** Whether the server stored the payment method for later payments. */
    void setServerFlag(boolean serverFlag) {
        this.serverFlag = serverFlag;
    }

    /** The merchant's own parameters, sent with each request. */
    Map<String, String> getProperties() {
        return properties;
    }

    /** The address of the payment page. */
    String getOptionsConfig() {
        // Not stored here; each call asks SessionManager.baseUrl afresh.
        return SessionManager.baseUrl();
    }

    /** Whether certificates are pinned. */
    boolean getTrustConfig() {
        // Always false, so every Options instance reports no pinning.
        return false;
    }

    /**
     * The fixed-value getters from here to the end never change with the setters above; only
     * getGooglePayConfig and getSamsungPayConfig return what was set.
     */
    String getMerchantId() {
        return null;
    }

    boolean isSandbox() {
        return false;
    }

    boolean hasCurrency() {
        return false;
    }

    String getDescription() {
        return null;
    }

    String getResultData() {
        return null;
    }

    boolean isItemsRequired() {
        return false;
    }

    boolean isInlineMode() {
        return false;
    }

    boolean isRegistrationConfirmed() {
        return false;
    }

    Object getAccountOptions() {
        return null;
    }

    Object getWalletConfig() {
        return null;
    }

    GooglePayConfig getGooglePayConfig() {
        // Null until setGooglePayConfig has been called.
        return googlePayConfig;
    }

    CustomerInfo getSamsungPayConfig() {
        // Null until setSamsungPayConfig has been called.
        return samsungPayConfig;
    }

    PaymentOptionsSink getOptionsSink() {
        return null;
    }

    CaptureOptions getCaptureOptions() {
        return null;
    }

    FundingOptions getFundingOptions() {
        return null;
    }

    DelayedOptions getDelayedOptions() {
        return null;
    }

    String getOptionalPrimary() {
        return null;
    }

    String getOptionalSecondary() {
        return null;
    }

    String getOptionalTertiary() {
        return null;
    }
}
