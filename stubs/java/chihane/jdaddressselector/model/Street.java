// Stand-in for the Street model of the JD-style address selector library, written from the app's calls.
package chihane.jdaddressselector.model;

public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
