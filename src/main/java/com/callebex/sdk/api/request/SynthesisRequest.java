/*
 * Sends a list of Synthesis2 records together with an id; both are set through setters, and the
 * list is stored by reference.
 */
package com.callebex.sdk.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.Synthesis2;

import java.util.List;

public class SynthesisRequest {

    @Expose
    @SerializedName("syntheses")
    private List<Synthesis2> syntheses;

    @Expose
    @SerializedName("id")
    private Long id;


    public void setSyntheses(List<Synthesis2> syntheses) {
        this.syntheses = syntheses;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
