/*
 * Serializable holder for one key as a response object, filled through plain getters and setters
 * with no checks or derived values. It holds the validity window, a mileage limit, the linked
 * OtaVehicle, the key's numeric and external ids, enabled and used flags, and two argument
 * strings.
 */
package com.callebex.sdk.service.object.response;

import java.io.Serializable;

import org.joda.time.DateTime;

public class OtaKey implements Serializable {

    private DateTime beginDate;
    private DateTime endDate;
    /**
     * A primitive, so an unset limit reads as 0, the same as an explicit 0.
     */
    private int mileageLimit;

    private OtaVehicle vehicle;

    private Long otaId;
    private String extId;

    private boolean isEnabled;
    private boolean isUsed;

    private String keyArgs;
    private String keySensitiveArgs;

    public DateTime getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(DateTime beginDate) {
        this.beginDate = beginDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public int getMileageLimit() {
        return mileageLimit;
    }

    public void setMileageLimit(int mileageLimit) {
        this.mileageLimit = mileageLimit;
    }

    public OtaVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(OtaVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Long getOtaId() {
        return otaId;
    }

    public void setOtaId(Long otaId) {
        this.otaId = otaId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * setEnabled and setIsEnabled below both write the same field, so either one changes what
     * isEnabled() returns.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * isUsed starts false until this setter is called.
     */
    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getKeyArgs() {
        return keyArgs;
    }

    public void setKeyArgs(String keyArgs) {
        this.keyArgs = keyArgs;
    }

    public String getKeySensitiveArgs() {
        return keySensitiveArgs;
    }

    public void setKeySensitiveArgs(String keySensitiveArgs) {
        this.keySensitiveArgs = keySensitiveArgs;
    }
}
