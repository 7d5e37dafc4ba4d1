// Stand-in for the County model of the JD-style address selector library, written from the app's calls.
package chihane.jdaddressselector.model;

public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
