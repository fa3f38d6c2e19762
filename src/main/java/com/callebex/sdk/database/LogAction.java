package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.callebex.sdk.service.object.SyncState;

import java.util.Date;

/** One SDK operation kept until the key server has received it in an action log. */
@Table(name = "LogActions")
public class LogAction extends Model {

    @Column(name = "SyncState")
    private SyncState syncState;

    @Column(name = "Date")
    private Date date;

    @Column(name = "Method")
    private String method;

    @Column(name = "Source")
    private String source;

    @Column(name = "InputParams")
    private String inputParams;

    @Column(name = "Result")
    private String result;

    @Column(name = "Notes")
    private String notes;

    @Column(name = "OtaId")
    private Long otaId;

    @Column(name = "Success")
    private Boolean success;

    public SyncState getSyncState() {
        return syncState;
    }

    public void setSyncState(SyncState syncState) {
        this.syncState = syncState;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInputParams() {
        return inputParams;
    }

    public void setInputParams(String inputParams) {
        this.inputParams = inputParams;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getOtaId() {
        return otaId;
    }

    public void setOtaId(Long otaId) {
        this.otaId = otaId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
