/*
 * Rebuilds NamedTag objects from a Parcel through its protected constructor, and supplies arrays
 * of nulls of a requested size for Parcelable support.
 */
package com.ralnotro.pocket.drinkwater.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NamedTagParcelCreator implements Parcelable.Creator<NamedTag> {
    @Override
    public NamedTag createFromParcel(Parcel source) {
        return new NamedTag(source);
    }

    @Override
    public NamedTag[] newArray(int size) {
        return new NamedTag[size];
    }
}
