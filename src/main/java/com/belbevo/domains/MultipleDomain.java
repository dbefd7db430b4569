/*
 * Carries a list of Domain rows and a size value, filled by Gson from the domains and domain_size
 * keys, and can be passed between Android components as a Parcelable or a Serializable.
 */
package com.belbevo.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.domains.tables.Domain;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultipleDomain implements Parcelable, Serializable {

    @SerializedName("domains")
    private List<Domain> domains = new ArrayList<>();
    @SerializedName("domain_size")
    private int domain_size;

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MultipleDomain createFromParcel(Parcel source) {
            return new MultipleDomain(source);
        }

        @Override
        public MultipleDomain[] newArray(int size) {
            return new MultipleDomain[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes, the list first and then the int; changing
     * the order on one side only makes the other misread the parcel.
     */
    private MultipleDomain(Parcel in) {
        domains = in.readArrayList(null);
        domain_size = in.readInt();
    }


    public List<Domain> getDomains() {
        return domains;
    }

    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }

    public int getDomain_size() {
        return domain_size;
    }

    public void setDomain_size(int domain_size) {
        this.domain_size = domain_size;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(domains);
        dest.writeInt(domain_size);

    }
}
