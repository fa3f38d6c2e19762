/*
 * Request value for key operations. Its private constructor means only the nested builders create
 * it, and there are no setters, so a request never changes once built. Each builder gathers the
 * fields its operation uses, passes null for the others, and on create() stores its own isValid()
 * result in the request. Callers check request.isValid() for that stored result. create() builds a
 * request even when that result is false and throws nothing for missing fields.
 */
package com.callebex.sdk.service.object.request;

import org.joda.time.DateTime;

public class OtaKeyRequest {

    private Long vehicleId;
    private String vehicleExtId;
    private DateTime beginDate;
    private DateTime endDate;

    private Long otaId;
    private String extId;

    private Boolean enableNow;
    private String security;
    private Integer tokenNbr;
    /**
     * Set once by the builder's create(); later builder changes do not reach a request that
     * already exists.
     */
    private boolean isValid;
    private Boolean singleShotSecurity;

    /**
     * Positional parameters, several of them with the same type (two DateTimes, three Strings, two
     * Longs), and the order differs from the field order. Check each builder's call carefully when
     * adding an argument, because swapped arguments still compile.
     */
    private OtaKeyRequest(DateTime endDate, String vehicleExtId, DateTime beginDate,
                          Long otaId, String extId, Boolean enableNow, String security, Long vehicleId
            , Integer tokenNb, boolean isValid, Boolean singleShotSecurity) {

        this.endDate = endDate;
        this.vehicleExtId = vehicleExtId;
        this.beginDate = beginDate;
        this.extId = extId;
        this.otaId = otaId;
        this.enableNow = enableNow;
        this.security = security;
        this.vehicleId = vehicleId;
        this.isValid = isValid;
        this.tokenNbr = tokenNb;
        this.singleShotSecurity = singleShotSecurity;
    }

    /**
     * Only CreateKeyBuilder.setTokenNumber sets this, to TRUE. Every other request holds null
     * here, so unboxing the result to boolean throws NullPointerException.
     */
    public Boolean isSingleShotSecurity() {
        return singleShotSecurity;
    }

    public boolean isValid() {
        return isValid;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public String getVehicleExtId() {
        return vehicleExtId;
    }

    public DateTime getBeginDate() {
        return beginDate;
    }

    public String getExtId() {
        return extId;
    }

    public Long getOtaId() {
        return otaId;
    }

    /**
     * Null unless the builder's setEnableNow was called. UpdateKeyBuilder accepts null explicitly,
     * and CreateKeyBuilder boxes its primitive argument.
     */
    public Boolean isEnableNow() {
        return enableNow;
    }

    public String getSecurity() {
        return security;
    }

    public Integer getTokenNbr() {
        return tokenNbr;
    }

    public static class UpdateKeyBuilder implements RequestValidator {
        private DateTime _beginDate;
        private DateTime _endDate;
        private Long _otaId;

        private Boolean _enableNow;
        private String _security;
        private Integer _tokenNbr;

        public UpdateKeyBuilder(Long otaId, DateTime beginDate, DateTime endDate) {
            _otaId = otaId;
            _beginDate = beginDate;
            _endDate = endDate;
        }

        public UpdateKeyBuilder setEnableNow(Boolean enableNow) {
            _enableNow = enableNow;
            return this;
        }

        public UpdateKeyBuilder setSecurity(String security) {
            _security = security;
            return this;
        }

        public UpdateKeyBuilder setTokenNumber(Integer tokenNumber) {
            _tokenNbr = tokenNumber;
            return this;
        }

        public OtaKeyRequest create() {
            // An update carries the key id, both dates and the optional enable, security and token
            // values. The vehicle ids, extId and single-shot flag stay null.
            return new OtaKeyRequest(_endDate, null, _beginDate, _otaId, null, _enableNow, _security, null, _tokenNbr, isValid(), null);
        }

        @Override
        public boolean isValid() {
            // All three constructor arguments must be non-null. For example, new
            // UpdateKeyBuilder(5L, begin, null) yields a request with isValid() false.
            return _otaId != null && _endDate != null && _beginDate != null;

        }
    }


    //CREATE KEY
    public static class CreateKeyBuilder implements RequestValidator {
        private DateTime _beginDate;
        private DateTime _endDate;
        private String _vehicleExtId;
        private Long _vehicleId;

        private String _extId;
        private Boolean _enableNow;
        private String _security;
        private Integer _tokenNbr;
        private Boolean _singleShotToken;

        /**
         * Only the end date is required up front. A vehicle reference has to be added through
         * setVehicleId or setVehicleExtId before the request counts as valid.
         */
        public CreateKeyBuilder(DateTime endDate) {
            _endDate = endDate;
        }

        public CreateKeyBuilder setVehicleId(Long vehicleId) {
            _vehicleId = vehicleId;
            return this;
        }

        public CreateKeyBuilder setVehicleExtId(String vehicleExtId) {
            _vehicleExtId = vehicleExtId;
            return this;
        }

        /**
         * Setting a token count also marks the key as single-shot. No setter clears that mark, so
         * a later call with null keeps the mark TRUE.
         */
        public CreateKeyBuilder setTokenNumber(Integer tokenNumber) {
            _tokenNbr = tokenNumber;
            _singleShotToken = Boolean.TRUE;
            return this;
        }

        public CreateKeyBuilder setBeginDate(DateTime beginDate) {
            _beginDate = beginDate;
            return this;
        }

        public CreateKeyBuilder setExtId(String extId) {
            _extId = extId;
            return this;
        }

        public CreateKeyBuilder setEnableNow(boolean enableNow) {
            _enableNow = enableNow;
            return this;
        }

        public CreateKeyBuilder setSecurity(String security) {
            _security = security;
            return this;
        }

        public OtaKeyRequest create() {
            return new OtaKeyRequest(_endDate, _vehicleExtId, _beginDate, null, _extId, _enableNow, _security, _vehicleId, _tokenNbr, isValid(), _singleShotToken);
        }

        @Override
        public boolean isValid() {
            // Needs the end date plus at least one vehicle reference. new
            // CreateKeyBuilder(end).setVehicleExtId("x") is valid, while new
            // CreateKeyBuilder(null).setVehicleId(5L) is not, because the end date is missing.
            return ((_vehicleExtId != null) || (_vehicleId != null)) && (_endDate != null);
        }
    }


    //END KEY
    public static class EndKeyBuilder implements RequestValidator {
        private Long _otaId;

        public EndKeyBuilder(Long otaId) {
            _otaId = otaId;
        }

        public OtaKeyRequest create() {
            // Ending a key only needs its id, so every other field in the request is null.
            return new OtaKeyRequest(null, null, null, _otaId, null, null, null, null, null, isValid(), null);
        }

        @Override
        public boolean isValid() {
            return _otaId != null;

        }
    }

    //ENABLE KEY
    public static class EnableKeyBuilder implements RequestValidator {
        private Long _otaId;
        private String _security;
        private Integer _tokenNbr;

        public EnableKeyBuilder(Long otaId) {
            _otaId = otaId;
        }


        public EnableKeyBuilder setSecurity(String security) {
            _security = security;
            return this;
        }

        public EnableKeyBuilder setTokenNumber(Integer tokenNumber) {
            _tokenNbr = tokenNumber;
            return this;
        }

        public OtaKeyRequest create() {
            // Enabling carries the key id plus optional security and token count. enableNow and
            // the dates stay null.
            return new OtaKeyRequest(null, null, null, _otaId, null, null, _security, null, _tokenNbr, isValid(), null);
        }

        @Override
        public boolean isValid() {
            return _otaId != null;

        }
    }

    //GENERATE VIRTUAL
    public static class GenerateVirtualKeys implements RequestValidator {
        private Long _otaId;
        private String _extId;

        private Integer _tokenNbr;

        /**
         * The token count is a primitive int, so it is never null. That lets isValid unbox
         * _tokenNbr without a null check.
         */
        public GenerateVirtualKeys(Long otaId, int tokenNumber) {
            _otaId = otaId;
            _tokenNbr = tokenNumber;
        }

        public GenerateVirtualKeys setExtId(String extId) {
            _extId = extId;
            return this;
        }

        public OtaKeyRequest create() {
            return new OtaKeyRequest(null, null, null, _otaId, _extId, null, null, null, _tokenNbr, isValid(), null);
        }

        @Override
        public boolean isValid() {
            // The count must be strictly positive: new GenerateVirtualKeys(7L, 0) gives isValid()
            // false, while (7L, 3) gives true.
            return _otaId != null && _tokenNbr > 0;

        }
    }


    //GET KEY
    public static class GetKeyBuilder implements RequestValidator {
        private Long _otaId;
        private String _extId;

        /**
         * This builder has no required arguments. Either identifier may be set, and setting both
         * puts both in the request.
         */
        public GetKeyBuilder setOtaId(Long otaId) {
            _otaId = otaId;
            return this;
        }

        public GetKeyBuilder setExtId(String extId) {
            _extId = extId;
            return this;
        }

        public OtaKeyRequest create() {
            return new OtaKeyRequest(null, null, null, _otaId, _extId, null, null, null, null, isValid(), null);
        }

        @Override
        public boolean isValid() {
            // One identifier is enough. A builder with neither set still creates a request, with
            // isValid() false and all fields null.
            return _extId != null || _otaId != null;

        }
    }
}
