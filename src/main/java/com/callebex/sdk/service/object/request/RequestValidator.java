/*
 * One-method contract implemented by builders such as OtaSessionRequest.AccessDeviceBuilder.
 */
package com.callebex.sdk.service.object.request;

/** A request builder that can tell whether it holds what the request needs. */
public interface RequestValidator {
    boolean isValid();
}
