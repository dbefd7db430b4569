/*
 * Holds one visitor record that Gson fills from JSON, using the keys given in the @SerializedName
 * annotations, and that can be passed between Android components as a Parcelable. VisitorData and
 * its nested InfoData carry the same fifteen string fields and two IdProofData file descriptors.
 * VisitorData also holds a list of further VisitorData entries, so one record can contain others
 * of its own type. Each class writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order, and its CREATOR lets the platform rebuild instances. Getters and
 * setters give direct access to the fields with no checks or copies.
 */
package com.belbevo.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so outside parcelling, instances come from Gson or from
 * code that has a Parcel to read.
 */
public class VisitorData implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("class_section")
    private String class_section;
    @SerializedName("address")
    private String address;
    @SerializedName("imagepath")
    private String imagepath;
    @SerializedName("studentname")
    private String studentname;
    @SerializedName("organization")
    private String organization;
    @SerializedName("name")
    private String name;
    @SerializedName("visitor_profileid")
    private String visitor_profileid;
    @SerializedName("studentprofileid")
    private String studentprofileid;
    @SerializedName("guardianid")
    private String guardianid;
    @SerializedName("academicyearid")
    private String academicyearid;
    @SerializedName("sectionid")
    private String sectionid;
    @SerializedName("meetingTo")
    private String meetingTo;
    @SerializedName("purpose")
    private String purpose;
    @SerializedName("mobileno")
    private String mobileno;

    /**
     * Stored as a nested Parcelable. writeParcelable records null as a marker and readParcelable
     * returns null for it, so an absent id proof survives a round trip as null.
     */
    @SerializedName("id_proof_json")
    private InfoData.IdProofData id_proof_json;

    /**
     * Uses the same IdProofData shape as id_proof_json, so both are described by content type,
     * stored names and URLs.
     */
    @SerializedName("visitor_image_data")
    private InfoData.IdProofData visitor_image_data;


    /**
     * Each entry is a full VisitorData, including its own multi_student_array, so nesting can go
     * to any depth. A null list is written by writeTypedList as length -1 and read back as null,
     * not as an empty list.
     */
    @SerializedName("multi_student_array")
    private ArrayList<VisitorData> multi_student_array;

    /**
     * The reads must match writeToParcel one for one and in the same order. Parcel data carries no
     * field names, so an inserted or reordered read shifts every later value into the wrong field.
     */
    protected VisitorData(Parcel in) {
        id = in.readString();
        class_section = in.readString();
        address = in.readString();
        imagepath = in.readString();
        studentname = in.readString();
        organization = in.readString();
        name = in.readString();
        visitor_profileid = in.readString();
        studentprofileid = in.readString();
        guardianid = in.readString();
        academicyearid = in.readString();
        sectionid = in.readString();
        meetingTo = in.readString();
        purpose = in.readString();
        mobileno = in.readString();
        // Passes the class loader of IdProofData so the platform can resolve the class name that
        // writeParcelable stored in front of the object.
        id_proof_json = in.readParcelable(InfoData.IdProofData.class.getClassLoader());
        visitor_image_data = in.readParcelable(InfoData.IdProofData.class.getClassLoader());
        // Reads with this class's own CREATOR, so each list entry is rebuilt through this
        // constructor, recursing once for each level of nesting.
        multi_student_array = in.createTypedArrayList(CREATOR);
    }

    /**
     * The platform finds this through the public static field named CREATOR. Renaming it or making
     * it non-static breaks unparcelling of VisitorData and of every list that holds it.
     */
    public static final Creator<VisitorData> CREATOR = new Creator<VisitorData>() {
        @Override
        public VisitorData createFromParcel(Parcel in) {
            return new VisitorData(in);
        }

        @Override
        public VisitorData[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills it.
            return new VisitorData[size];
        }
    };

    /**
     * Zero means the flattened form holds no file descriptors; every field is written as strings
     * or nested Parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor above reads. The
     * fifteen strings come first, then the two IdProofData objects, then the list. Adding a field
     * means adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(class_section);
        dest.writeString(address);
        dest.writeString(imagepath);
        dest.writeString(studentname);
        dest.writeString(organization);
        dest.writeString(name);
        dest.writeString(visitor_profileid);
        dest.writeString(studentprofileid);
        dest.writeString(guardianid);
        dest.writeString(academicyearid);
        dest.writeString(sectionid);
        dest.writeString(meetingTo);
        dest.writeString(purpose);
        dest.writeString(mobileno);
        // Forwards the caller's flags so nested objects are written under the same parcelling mode
        // as this one.
        dest.writeParcelable(id_proof_json, flags);
        dest.writeParcelable(visitor_image_data, flags);
        // writeTypedList writes the list length and then each element's fields without its class
        // name. This is why the reading side must supply CREATOR rather than a class loader.
        dest.writeTypedList(multi_student_array);
    }


    /**
     * Getters and setters return and store references directly; there is no validation or
     * defensive copying.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_section() {
        return class_section;
    }

    public void setClass_section(String class_section) {
        this.class_section = class_section;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisitor_profileid() {
        return visitor_profileid;
    }

    public void setVisitor_profileid(String visitor_profileid) {
        this.visitor_profileid = visitor_profileid;
    }

    public String getStudentprofileid() {
        return studentprofileid;
    }

    public void setStudentprofileid(String studentprofileid) {
        this.studentprofileid = studentprofileid;
    }

    public String getGuardianid() {
        return guardianid;
    }

    public void setGuardianid(String guardianid) {
        this.guardianid = guardianid;
    }

    public String getAcademicyearid() {
        return academicyearid;
    }

    public void setAcademicyearid(String academicyearid) {
        this.academicyearid = academicyearid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getMeetingTo() {
        return meetingTo;
    }

    public void setMeetingTo(String meetingTo) {
        this.meetingTo = meetingTo;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * Returns the same IdProofData instance held by this record, so changes made through it show
     * up here.
     */
    public InfoData.IdProofData getId_proof_json() {
        return id_proof_json;
    }

    public void setId_proof_json(InfoData.IdProofData id_proof_json) {
        this.id_proof_json = id_proof_json;
    }

    public InfoData.IdProofData getVisitor_image_data() {
        return visitor_image_data;
    }

    public void setVisitor_image_data(InfoData.IdProofData visitor_image_data) {
        this.visitor_image_data = visitor_image_data;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes what
     * writeToParcel will write for this record.
     */
    public ArrayList<VisitorData> getMulti_student_array() {
        return multi_student_array;
    }

    /**
     * Stores the given list reference as is; null is allowed and is preserved through parcelling.
     */
    public void setMulti_student_array(ArrayList<VisitorData> multi_student_array) {
        this.multi_student_array = multi_student_array;
    }

    /**
     * Carries the same fifteen keyed strings and two IdProofData fields as VisitorData but no
     * nested list, so its parcel ends after visitor_image_data.
     */
    public static class InfoData implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("class_section")
        private String class_section;
        @SerializedName("address")
        private String address;
        @SerializedName("imagepath")
        private String imagepath;
        @SerializedName("studentname")
        private String studentname;
        @SerializedName("organization")
        private String organization;
        @SerializedName("name")
        private String name;
        @SerializedName("visitor_profileid")
        private String visitor_profileid;
        @SerializedName("studentprofileid")
        private String studentprofileid;
        @SerializedName("guardianid")
        private String guardianid;
        @SerializedName("academicyearid")
        private String academicyearid;
        @SerializedName("sectionid")
        private String sectionid;
        @SerializedName("meetingTo")
        private String meetingTo;
        @SerializedName("purpose")
        private String purpose;
        @SerializedName("mobileno")
        private String mobileno;
        /**
         * IdProofData is nested inside this class, which is why VisitorData refers to it as
         * InfoData.IdProofData.
         */
        @SerializedName("id_proof_json")
        private IdProofData id_proof_json;
        @SerializedName("visitor_image_data")
        private IdProofData visitor_image_data;

        /**
         * Reads in the same order that writeToParcel of this class writes. The last two reads pass
         * IdProofData's class loader to resolve the stored class name.
         */
        protected InfoData(Parcel in) {
            id = in.readString();
            class_section = in.readString();
            address = in.readString();
            imagepath = in.readString();
            studentname = in.readString();
            organization = in.readString();
            name = in.readString();
            visitor_profileid = in.readString();
            studentprofileid = in.readString();
            guardianid = in.readString();
            academicyearid = in.readString();
            sectionid = in.readString();
            meetingTo = in.readString();
            purpose = in.readString();
            mobileno = in.readString();
            id_proof_json = in.readParcelable(IdProofData.class.getClassLoader());
            visitor_image_data = in.readParcelable(IdProofData.class.getClassLoader());
        }

        /**
         * Required by the platform to rebuild InfoData instances and arrays of them from a Parcel.
         */
        public static final Creator<InfoData> CREATOR = new Creator<InfoData>() {
            @Override
            public InfoData createFromParcel(Parcel in) {
                return new InfoData(in);
            }

            @Override
            public InfoData[] newArray(int size) {
                return new InfoData[size];
            }
        };

        /**
         * Returns the held IdProofData reference directly; it may be null if the JSON or the
         * parcel had none.
         */
        public IdProofData getId_proof_json() {
            return id_proof_json;
        }

        public void setId_proof_json(IdProofData id_proof_json) {
            this.id_proof_json = id_proof_json;
        }

        public IdProofData getVisitor_image_data() {
            return visitor_image_data;
        }

        public void setVisitor_image_data(IdProofData visitor_image_data) {
            this.visitor_image_data = visitor_image_data;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClass_section() {
            return class_section;
        }

        public void setClass_section(String class_section) {
            this.class_section = class_section;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVisitor_profileid() {
            return visitor_profileid;
        }

        public void setVisitor_profileid(String visitor_profileid) {
            this.visitor_profileid = visitor_profileid;
        }

        public String getStudentprofileid() {
            return studentprofileid;
        }

        public void setStudentprofileid(String studentprofileid) {
            this.studentprofileid = studentprofileid;
        }

        public String getGuardianid() {
            return guardianid;
        }

        public void setGuardianid(String guardianid) {
            this.guardianid = guardianid;
        }

        public String getAcademicyearid() {
            return academicyearid;
        }

        public void setAcademicyearid(String academicyearid) {
            this.academicyearid = academicyearid;
        }

        public String getSectionid() {
            return sectionid;
        }

        public void setSectionid(String sectionid) {
            this.sectionid = sectionid;
        }

        public String getMeetingTo() {
            return meetingTo;
        }

        public void setMeetingTo(String meetingTo) {
            this.meetingTo = meetingTo;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        /**
         * Mirrors the read order of the InfoData Parcel constructor. A change to either method
         * without the other misaligns every later field on unparcelling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(class_section);
            dest.writeString(address);
            dest.writeString(imagepath);
            dest.writeString(studentname);
            dest.writeString(organization);
            dest.writeString(name);
            dest.writeString(visitor_profileid);
            dest.writeString(studentprofileid);
            dest.writeString(guardianid);
            dest.writeString(academicyearid);
            dest.writeString(sectionid);
            dest.writeString(meetingTo);
            dest.writeString(purpose);
            dest.writeString(mobileno);
            // Each nested object is written together with its class name, so the reader can
            // rebuild it through IdProofData.CREATOR after resolving that name.
            dest.writeParcelable(id_proof_json, flags);
            dest.writeParcelable(visitor_image_data, flags);
        }

        /**
         * Zero because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Describes one stored file through six keyed strings: content type, creation value,
         * download path, original and saved file names, and serving URL. It is used both for id
         * proof and for visitor image data.
         */
        public static class IdProofData implements Parcelable {

            /**
             * Like the other fields, each value is kept as the raw JSON string, with no parsing
             * into dates, types or URLs.
             */
            @SerializedName("content_type")
            private String content_type;
            @SerializedName("created_on")
            private String created_on;
            @SerializedName("download_file_path")
            private String download_file_path;

            @SerializedName("filename")
            private String filename;
            @SerializedName("savefilename")
            private String savefilename;
            @SerializedName("servingUrl")
            private String servingUrl;

            public String getContent_type() {
                return content_type;
            }

            public void setContent_type(String content_type) {
                this.content_type = content_type;
            }

            public String getCreated_on() {
                return created_on;
            }

            public void setCreated_on(String created_on) {
                this.created_on = created_on;
            }

            public String getDownload_file_path() {
                return download_file_path;
            }

            public void setDownload_file_path(String download_file_path) {
                this.download_file_path = download_file_path;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getSavefilename() {
                return savefilename;
            }

            public void setSavefilename(String savefilename) {
                this.savefilename = savefilename;
            }

            public String getServingUrl() {
                return servingUrl;
            }

            public void setServingUrl(String servingUrl) {
                this.servingUrl = servingUrl;
            }

            /**
             * Lets VisitorData and InfoData rebuild their nested IdProofData fields through
             * readParcelable.
             */
            public static final Creator<IdProofData> CREATOR = new Creator<IdProofData>() {
                @Override
                public IdProofData createFromParcel(Parcel in) {
                    return new IdProofData(in);
                }

                @Override
                public IdProofData[] newArray(int size) {
                    return new IdProofData[size];
                }
            };

            /**
             * Reads the six strings in the order used by writeToParcel below; any null written
             * comes back as null.
             */
            protected IdProofData(Parcel in) {
                content_type = in.readString();
                created_on = in.readString();
                download_file_path = in.readString();
                filename = in.readString();
                savefilename = in.readString();
                servingUrl = in.readString();
            }


            /**
             * Zero because only strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Fixes the six-string layout read by the Parcel constructor above, so both must
             * change together.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content_type);
                dest.writeString(created_on);
                dest.writeString(download_file_path);
                dest.writeString(filename);
                dest.writeString(savefilename);
                dest.writeString(servingUrl);
            }
        }
    }


}
