// Stand-in for Play services' GoogleSignInOptions (sign-in service, not rebuilt): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {
  public static final Scope o = new Scope("email");
  public static final Scope p = new Scope("openid");
  public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
  public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");

  /** The default sign-in: the user's profile. */
  public static final GoogleSignInOptions n = new GoogleSignInOptions(3, new ArrayList<>(List.of(new Scope("profile"))),
      null, false, false, false, null, null, new HashMap<>(), null);

  public final Collection<Scope> e;
  public final Account f;
  public final boolean g; // id token requested
  public final boolean h; // server auth code requested
  public final boolean i; // force code for refresh token
  public final String j;  // server client id
  public final String k;  // hosted domain
  public final Map<Integer, Object> l; // extensions by type
  public final String m;  // log session id

  /**
   * version is not kept here, unlike Play services' GoogleSignInOptions, which stores it as its
   * version code.
   */
  public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
      boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
      Map<Integer, Object> extensions, String logSessionId) {
    this.e = scopes;
    this.f = account;
    this.g = idTokenRequested;
    this.h = serverAuthCodeRequested;
    this.i = forceCodeForRefreshToken;
    this.j = serverClientId;
    this.k = hostedDomain;
    this.l = extensions;
    this.m = logSessionId;
  }

  public static HashMap<Integer, Object> n(Map<Integer, Object> extensions) {
    return new HashMap<>(extensions);
  }
}
