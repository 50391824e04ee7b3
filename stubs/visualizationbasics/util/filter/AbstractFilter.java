/*
 * Stand-in for the visualization library's AbstractFilter, which is not available here: only the
 * members that this project calls.
 */
package visualizationbasics.util.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter for one extension, with the key under which its last folder is kept.
 */
public abstract class AbstractFilter extends FileFilter {

    public abstract String getProperty();

    public abstract String getFileExtension();

    /**
     * Accepts folders and files whose name ends with "." and the extension, in any case.
     */
    @Override
    public boolean accept(File f) {
        return f.isDirectory()
                || f.getName().toLowerCase().endsWith("." + getFileExtension().toLowerCase());
    }
}
