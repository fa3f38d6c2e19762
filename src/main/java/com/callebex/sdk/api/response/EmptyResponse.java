/*
 * Has no fields, so any JSON body parsed into it is discarded.
 */
package com.callebex.sdk.api.response;

public class EmptyResponse {

}
