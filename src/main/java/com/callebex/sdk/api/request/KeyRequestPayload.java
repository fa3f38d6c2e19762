/*
 * Builds the JSON body for a key request. The constructor copies its fields from an OtaKeyRequest,
 * and callers then attach synthesis records with setSyntheses before Gson writes the body.
 */
package com.callebex.sdk.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.Synthesis2;
import com.callebex.sdk.service.object.request.OtaKeyRequest;

import java.util.List;
import org.joda.time.DateTime;

public class KeyRequestPayload {

    @Expose
    @SerializedName("syntheses")
    private List<Synthesis2> syntheses;

    @Expose
    @SerializedName("beginDate")
    private DateTime beginDate;

    @Expose
    @SerializedName("endDate")
    private DateTime endDate;

    @Expose
    @SerializedName("extId")
    private String extId;

    /**
     * The Java name is otaId, but the JSON key is id; getOtaId reads this same value.
     */
    @Expose
    @SerializedName("id")
    private Long otaId;

    @Expose
    @SerializedName("vehicleExtId")
    private String vehicleExtId;

    @Expose
    @SerializedName("vehicleId")
    private Long vehicleId;

    @Expose
    @SerializedName("enableNow")
    private Boolean enableNow;

    @Expose
    @SerializedName("security")
    private String security;

    /**
     * Boxed Integer, so a missing token count can stay null instead of becoming 0.
     */
    @Expose
    @SerializedName("tokenNbr")
    private Integer tokenNbr;

    @Expose
    @SerializedName("singleShotSecurity")
    private Boolean singleShotSecurity;


    /**
     * A null request returns early and leaves every field null, so the body then carries no key
     * data.
     */
    public KeyRequestPayload(OtaKeyRequest keyRequest){
        if ( keyRequest == null ) return;
        this.beginDate = keyRequest.getBeginDate();
        this.endDate = keyRequest.getEndDate();
        this.extId = keyRequest.getExtId();
        this.otaId = keyRequest.getOtaId();
        this.vehicleExtId = keyRequest.getVehicleExtId();
        this.vehicleId = keyRequest.getVehicleId();
        this.enableNow = keyRequest.isEnableNow();
        this.security = keyRequest.getSecurity();
        this.tokenNbr = keyRequest.getTokenNbr();
        this.singleShotSecurity = keyRequest.isSingleShotSecurity();
    }


    /**
     * Has to be called separately, because the constructor never sets syntheses; the list
     * reference is stored, not copied.
     */
    public void setSyntheses(List<Synthesis2> syntheses) {
        this.syntheses = syntheses;
    }

    public String getExtId() {
        return extId;
    }

    public Long getOtaId() {
        return otaId;
    }
}
