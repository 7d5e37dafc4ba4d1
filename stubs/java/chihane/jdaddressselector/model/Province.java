// Stand-in for the Province model of the JD-style address selector library, written from the app's calls.
package chihane.jdaddressselector.model;

public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
