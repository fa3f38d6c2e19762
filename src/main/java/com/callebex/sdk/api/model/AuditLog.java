/*
 * Holds one audit entry that is sent to the server as JSON. Callers fill it through the setters,
 * and it has no getters, so its values are read back only when Gson writes the exposed fields
 * under their @SerializedName keys. ActionListRequest carries these entries in bulk.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

public class AuditLog {

    @Expose
    @SerializedName("datetime")
    private DateTime datetime;

    @Expose
    @SerializedName("sender")
    private String sender;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("inputParams")
    private String inputParams;

    @Expose
    @SerializedName("result")
    private String result;

    /**
     * Boxed, so it can stay null; with Gson's default settings a null key id is left out of the
     * JSON.
     */
    @Expose
    @SerializedName("keyId")
    private Long keyId;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Primitive, so it defaults to false and is always written, even when never set.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("logId")
    private Long logId;


    public void setDatetime(DateTime datetime) {
        this.datetime = datetime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setInputParams(String inputParams) {
        this.inputParams = inputParams;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }
}
