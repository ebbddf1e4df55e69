// Stand-in for Play services' GoogleSignInAccount (sign-in service, not rebuilt): the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds and parcels only four strings, while Play services' account also carries an ID token, auth
 * code and scopes.
 */
public final class GoogleSignInAccount implements Parcelable {
  public final String e; // id
  public final String g; // email
  public final String h; // display name
  public final String i; // photo url

  public GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
    this.e = id;
    this.g = email;
    this.h = displayName;
    this.i = photoUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(e);
    dest.writeString(g);
    dest.writeString(h);
    dest.writeString(i);
  }

  public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel source) {
      return new GoogleSignInAccount(source.readString(), source.readString(), source.readString(), source.readString());
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
      return new GoogleSignInAccount[size];
    }
  };
}
