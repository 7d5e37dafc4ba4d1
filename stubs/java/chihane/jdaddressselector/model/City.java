// Stand-in for the City model of the JD-style address selector library, written from the app's calls.
package chihane.jdaddressselector.model;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
