/*
 * Gson fills the private fields through their SerializedName keys without setters; the nested type
 * object maps to UserTypeData.
 */
package com.belbevo.domains;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the user-type check, for example
 * {"valid":"success","user_type":{"type":"gate_keeper"}}.
 */
public class UserType {

    @SerializedName("valid")
    private String valid;
    @SerializedName("user_type")
    private UserTypeData user_type;

    public String getValid() {
        return valid;
    }

    /**
     * Null when the JSON has no user_type key, so check it before calling getType.
     */
    public UserTypeData getUser_type() {
        return user_type;
    }

    public static class UserTypeData {
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }
}
