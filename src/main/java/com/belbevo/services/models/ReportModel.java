/*
 * Holds the result of parsing a report JSON object with Gson. @SerializedName binds the keys
 * category_array and visitor_array to a list of strings and a list of ReportData, where each
 * ReportData pairs a name with its own list of string values. Any key missing from the JSON leaves
 * its field null.
 */
package com.belbevo.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportModel {

        @SerializedName("category_array")
        private List<String> category_array;

        @SerializedName("visitor_array")
        private List<ReportData> visitor_array;

        public List<String> getCategory_array() {
            return category_array;
        }

        public void setCategory_array(List<String> category_array) {
            this.category_array = category_array;
        }

        public List<ReportData> getVisitor_array() {
            return visitor_array;
        }

        public void setVisitor_array(List<ReportData> visitor_array) {
            this.visitor_array = visitor_array;
        }

        /**
         * This is a non-static inner class, so every instance keeps a reference to an enclosing
         * ReportModel.
         */
        public class ReportData{
            @SerializedName("data")
            private List<String> data;
            @SerializedName("name")
            private String name;

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
