package dordetra.util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import visualizationbasics.util.PropertiesManager;
import visualizationbasics.util.filter.AbstractFilter;

/**
 * Open dialog that starts in the folder last used with a filter and remembers the chosen file.
 */
public class ProjectionOpenDialog {

    private static String filename;

    /**
     * Opens a file chooser over parent with the filter, in the folder kept under the filter's key.
     * On approval the chosen file is kept for getFilename() and its folder is stored under that key.
     *
     * @return the chooser's answer
     */
    public static int showOpenDialog(PropertiesManager spm, AbstractFilter filter, Component parent) {
        JFileChooser chooser = new JFileChooser();
        String directory = spm.getProperty(filter.getProperty());
        if (directory != null) {
            chooser.setCurrentDirectory(new File(directory));
        }
        chooser.setFileFilter(filter);
        int result = chooser.showOpenDialog(parent);
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile().getAbsoluteFile();
            filename = file.getPath();
            spm.setProperty(filter.getProperty(), file.getParent());
        }
        return result;
    }

    public static String getFilename() {
        return filename;
    }
}
