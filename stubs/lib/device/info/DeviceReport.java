package device.info;

/**
 * Stand-in for the device report SDK (not served by any registry): what a signed report is about,
 * the merchant, the reference and the amount.
 */
public class DeviceReport {
    public String merchantId;
    public String reference;
    public long amount;
}
