package dordetra.view;

/**
 * Holds the title of a frame.
 */
public class DordeTraFrameComp {

    private String title = "DordeTra Frame";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
