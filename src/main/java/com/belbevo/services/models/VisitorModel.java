/*
 * Gson maps the visitor-list response onto visitor_array, one VisitorData per visitor. Each entry
 * exposes its fields read-only because there are no setters. Every value, including intime and
 * otp, stays as the JSON's string. A response without visitor_array leaves the list null, so
 * callers must check it before iterating.
 */
package com.belbevo.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for today's visitor list on the visitor-out screen.
 */
public class VisitorModel {

    @SerializedName("visitor_array")
    private List<VisitorData> visitor_array;

    public List<VisitorData> getVisitor_array() {
        return visitor_array;
    }

    /**
     * The class is static so Gson can build instances without an enclosing VisitorModel.
     */
    public static class VisitorData {
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("name")
        private String name;
        @SerializedName("mobileno")
        private String mobileno;
        @SerializedName("intime")
        private String intime;
        /**
         * The code the visitor shows at the gate; the OTP filter compares it exactly.
         */
        @SerializedName("otp")
        private String otp;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getIntime() {
            return intime;
        }

        public String getOtp() {
            return otp;
        }
    }
}
