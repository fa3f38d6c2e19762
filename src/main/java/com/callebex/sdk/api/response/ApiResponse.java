/*
 * A generic wrapper for server replies that holds an optional error, server information and a
 * typed result.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.ServerError;
import com.callebex.sdk.api.model.ServerInformation;

/**
 * Because E is erased at runtime, Gson needs the full parameterized type to build result as the
 * right class.
 */
public class ApiResponse<E> {

    @Expose
    @SerializedName("serverError")
    private ServerError serverError;

    @Expose
    @SerializedName("serverInformation")
    private ServerInformation serverInformation;

    @Expose
    @SerializedName("result")
    private E result;


    public E getResult() {
        return result;
    }

    public ServerError getServerError() {
        return serverError;
    }

    public ServerInformation getServerInformation() {
        return serverInformation;
    }
}
