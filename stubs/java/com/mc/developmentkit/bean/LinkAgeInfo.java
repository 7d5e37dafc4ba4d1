// Stand-in for the game bean of the maker's development kit, written from the app's calls.
package com.mc.developmentkit.bean;

public class LinkAgeInfo {
    public int id;
    public String name;
}
