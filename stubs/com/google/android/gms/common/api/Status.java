// Stand-in for Play services' Status (sign-in service, not rebuilt): e is the status code, 0 for success.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
  public static final Status i = new Status(0);
  public static final Status k = new Status(8);

  public final int e;

  public Status(int code) {
    this.e = code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the code is parcelled, unlike Play services' Status, which also carries a message and a
    // resolution.
    dest.writeInt(e);
  }

  public static final Creator<Status> CREATOR = new Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel source) {
      return new Status(source.readInt());
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };
}
