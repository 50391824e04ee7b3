/*
 * Plain data holder with package-private fields for an id, a file name, a class name, a Float
 * color and a Boolean option. Note that the constructor takes option before color.
 */
package dordetra.util;

public class PseudoClass {

    int id;
    String originalFile;
    String oldClass;
    Float color;
    Boolean option;

    public PseudoClass() {
    }

    public PseudoClass(int id, String originalFile, String oldClass, Boolean option, Float color) {
        this.id = id;
        this.originalFile = originalFile;
        this.oldClass = oldClass;
        this.color = color;
        this.option = option;
    }

}
