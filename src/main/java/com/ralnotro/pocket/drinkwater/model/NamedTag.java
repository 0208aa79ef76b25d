/*
 * Holds a name and a tag, both starting as empty strings, and can be cloned or passed through a
 * Parcel. Equality compares the name exactly and the tag ignoring case. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.ralnotro.pocket.drinkwater.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NamedTag implements Parcelable, Cloneable {
    public static final Creator<NamedTag> CREATOR = new NamedTagParcelCreator();
    private String name = "";
    private String tag = "";

    public NamedTag() {
    }

    protected NamedTag(Parcel in) {
        this.name = in.readString();
        this.tag = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public NamedTag clone() {
        NamedTag clone = null;
        try {
            // super.clone copies both String references, and since Strings are immutable the copy
            // can share them.
            clone = (NamedTag) super.clone();
        }catch(CloneNotSupportedException ne){
            ne.printStackTrace();
        }
        return clone;
    }

    public String getName() {
        return name;
    }

    public int describeContents() {
        return 0;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof NamedTag) {
            final NamedTag other = (NamedTag) obj;

            // For example, name Tea with tag CUP equals name Tea with tag cup, but not name tea
            // with tag cup.
            return (name.equals(other.name)
                    && tag.equalsIgnoreCase(other.tag));
        } else {
            return false;
        }
    }

    public boolean isEmpty() {
        // True only when both name and tag are null or empty, so a name alone makes the tag
        // non-empty.
        return TextUtils.isEmpty(this.name) && TextUtils.isEmpty(this.tag);
    }

    @Override
    public int hashCode() {
        // The tag is hashed in lower case, since equals ignores its case.
        return java.util.Arrays.hashCode(new Object[]{this.name, this.tag == null ? null : this.tag.toLowerCase()});
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.tag);
    }
}
