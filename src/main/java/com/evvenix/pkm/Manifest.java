package com.evvenix.pkm;

public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name built from this app's package name com.evvenix.pkm.
     */
    public static final String pkm = "getui.permission.GetuiService.com.evvenix.pkm";
  }
}
