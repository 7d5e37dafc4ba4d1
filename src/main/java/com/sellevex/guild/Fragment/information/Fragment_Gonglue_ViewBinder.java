/*
 * Butter Knife entry point for Fragment_Gonglue: each bind call returns a new
 * Fragment_Gonglue_ViewBinding that sets the fragment's view fields from source.
 */
package com.sellevex.guild.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Gonglue_ViewBinder implements ViewBinder<Fragment_Gonglue> {
  @Override public Unbinder bind(Finder finder, Fragment_Gonglue target, Object source) {
    return new Fragment_Gonglue_ViewBinding<>(target, finder, source);
  }
}
