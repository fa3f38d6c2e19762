/*
 * Holder for four wallet settings that the app builds with the public constructor and the SDK
 * reads through package-private getters.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * The merchant's Samsung Pay settings: the service id Samsung Pay knows the app by, the merchant
 * id and name shown on the payment sheet and the card brands it accepts.
 */
public final class CustomerInfo {
    private final String serviceId;
    private final String merchantId;
    private final String merchantName;
    private final List<PaymentFlag> allowedBrands;

    public CustomerInfo(String serviceId, String merchantId, String merchantName, List<PaymentFlag> allowedBrands) {
        this.serviceId = serviceId;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getAllowedBrands.
        this.allowedBrands = allowedBrands;
    }

    String getServiceId() {
        return serviceId;
    }

    String getMerchantId() {
        return merchantId;
    }

    String getMerchantName() {
        return merchantName;
    }

    List<PaymentFlag> getAllowedBrands() {
        return allowedBrands;
    }
}
