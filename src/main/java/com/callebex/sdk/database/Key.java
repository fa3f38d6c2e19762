package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * Stored key. keyId is the key server's id (the app's otaId); a key is enabled once the server
 * handed it a virtual key, and active while it is the key the SDK uses.
 */
@Table(name = "Keys")
public class Key extends Model {

    @Column(name = "KeyId")
    private Long keyId;

    @Column(name = "ExtId")
    private String extId;

    @Column(name = "KeyNumber")
    private Long keyNumber;

    @Column(name = "BeginDate")
    private Date beginDate;

    @Column(name = "EndDate")
    private Date endDate;

    @Column(name = "KeyArgs")
    private String keyArgs;

    @Column(name = "KeySensitiveArgs")
    private String keySensitiveArgs;

    @Column(name = "SingleShotSecurity")
    private boolean singleShotSecurity;

    @Column(name = "Enabled")
    private boolean enabled;

    @Column(name = "Active")
    private boolean active;

    @Column(name = "Vehicle")
    private Vehicle vehicle;

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public Long getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(Long keyNumber) {
        this.keyNumber = keyNumber;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public void setSingleShotSecurity(boolean singleShotSecurity) {
        this.singleShotSecurity = singleShotSecurity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
