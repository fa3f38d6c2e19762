/*
 * Wraps a list of AuditLog entries under the JSON key actions for upload; the setter stores the
 * given list reference without copying it.
 */
package com.callebex.sdk.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.AuditLog;

import java.util.List;

public class ActionListRequest {

    @Expose
    @SerializedName("actions")
    private List<AuditLog> actions;


    public void setActions(List<AuditLog> actions) {
        this.actions = actions;
    }
}
