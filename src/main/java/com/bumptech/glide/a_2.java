/*
 * Holds one OptionsMap and makes equality and hashing follow that map: equals delegates to b,
 * which compares the two maps with ObjectUtils.areEqual, and hashCode delegates to c.
 */
package com.bumptech.glide;

import options.OptionsMap;

import util.ObjectUtils;

public final class a_2 implements java.lang.Cloneable {
  public OptionsMap a;

  @Override
  public final a_2 clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares this instance's OptionsMap
      // rather than copying it.
      return ((a_2) super.clone());
    } catch (java.lang.CloneNotSupportedException e) {
      throw new java.lang.RuntimeException(e);
    }
  }

  public final boolean b(final java.lang.Object other) {
    if (other instanceof a_2) {
      return ObjectUtils.areEqual(a, ((a_2) other).a);
    }
    return false;
  }

  public final int c() {
    final OptionsMap current = a;
    // A null map hashes to 0.
    return current != null ? current.hashCode() : 0;
  }

  @Override
  public final boolean equals(final java.lang.Object other) {
    return other instanceof a_2 && b(other);
  }

  @Override
  public final int hashCode() {
    return c();
  }
}
